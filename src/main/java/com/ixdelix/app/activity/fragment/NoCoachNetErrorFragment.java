/*
 * Network-error screen shown inside NoCoachFragment: a title bar with a fixed title and hidden
 * side controls, a spacer sized to the status bar, and a refresh button that asks the parent to
 * load dealer info again.
 */
package com.ixdelix.app.activity.fragment;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelix.commonlibrary.base.BaseFragment;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.just.agentweb.R;

public class NoCoachNetErrorFragment extends BaseFragment implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_coach_net_error;
    }

    public static NoCoachNetErrorFragment newInstance() {
        return new NoCoachNetErrorFragment();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // Only the refresh text is clickable; onClick dispatches on its id.
        mRootView.findViewById(R.id.tv_refresh).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        //沉浸式
        View mSpaceView = mRootView.findViewById(R.id.space);
        // At KitKat and below the spacer is hidden; above it, the spacer is set to the status-bar
        // height with a white background.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            mSpaceView.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight());
            mSpaceView.setLayoutParams(layoutParams);
            mSpaceView.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // Both side controls of the title bar are hidden, so only the title text stays visible.
        mRootView.findViewById(com.hyphenate.easeui.R.id.tittle_bar_left_image).setVisibility(View.GONE);
        mRootView.findViewById(com.hyphenate.easeui.R.id.tittle_bar_right_layout).setVisibility(View.GONE);
        TextView mTvTittleBarTitle = mRootView.findViewById(com.hyphenate.easeui.R.id.tittle_bar_text_tittle);
        mTvTittleBarTitle.setText("发现管理师");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cast requires the parent to be a NoCoachFragment; calling loadFindDealerInfo
            // directly reloads regardless of the isRefresh flag.
            case R.id.tv_refresh:
                if (getParentFragment() != null) {
                    ((NoCoachFragment) getParentFragment()).loadFindDealerInfo();
                }
                break;
            default:
                break;
        }
    }
}
