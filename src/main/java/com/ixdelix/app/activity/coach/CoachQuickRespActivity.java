/*
 * Lists the user's quick reply phrases and lets them be added, edited and deleted, serving as the
 * view for `QuickRespPresenter`. The presenter loads the data and calls back `setData`,
 * `updateData`, `deleteData` and `AddData` to change the adapter, and the `showContent*` methods
 * to switch the `PageWrapper`. Item taps store the tapped item and its position in fields, then
 * open `InputMessageActivity` for a result; `onActivityResult` hands those fields to the
 * presenter. The right title text toggles the adapter between normal and delete mode.
 */
package com.ixdelix.app.activity.coach;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.activity.IQuickRespView;
import com.ixdelix.app.activity.InputMessageActivity;
import com.ixdelix.app.adapter.QuickRespAdapter;
import com.ixdelix.app.presenter.QuickRespPresenter;
import com.ixdelix.commonlibrary.base.BaseMVPActivity;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper;
import com.ixdelix.dataserviceslibrary.domain.QuickRespData;
import com.hyphenate.easeui.R;

import java.util.List;

public class CoachQuickRespActivity extends BaseMVPActivity<IQuickRespView, QuickRespPresenter> implements IQuickRespView, View.OnClickListener, QuickRespAdapter.OnItemClickListener {

    public static final String EXTRA_REQUEST = "EXTRA_REQUEST";
    /**
     * Request code under which a calling fragment receives this screen's result.
     */
    public static final int REQUEST_CODE = 199;

    private RecyclerView mRecycler_view;
    private QuickRespAdapter mAdapter;

    /**
     * Started from a fragment so that the result is delivered to that fragment's
     * `onActivityResult`.
     */
    public static void startQuickRespForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), CoachQuickRespActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    protected void init() {

    }

    
    @Override
    public int initLayout() {
        return com.hyphenate.easeui.R.layout.activity_coach_quick_resp;
    }

    private TextView mTv_right_btn;

    @Override
    protected void initData() {
        // The adapter is created here, and `initEvent` registers the item listener on it, so that
        // call relies on this method having run first.
        mAdapter = new QuickRespAdapter(mRecycler_view);
        mRecycler_view.setAdapter(mAdapter);

        mPresenter.loadQuickResps();
    }

    @Override
    protected void initEvent() {
        findViewById(com.hyphenate.easeui.R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
        mTv_right_btn.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0);
        findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);
        ((TextView)(findViewById(R.id.tittle_bar_text_tittle))).setText("常用语");

        mTv_right_btn = findViewById(R.id.tittle_bar_right_text);
        mTv_right_btn.setText("编辑");
        mTv_right_btn.setVisibility(View.VISIBLE);
        mRecycler_view = findViewById(R.id.recycler_view);
        mRecycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Wraps the container so that the presenter can show loading, error or content; retry
        // reloads the list.
        PageWrapper.Builder pageWrapperBuilder = PageWrapper.Companion.with(findViewById(com.yalantis.ucrop.R.id.container));
        pageWrapperBuilder.onRetry(() -> {
            mPresenter.loadQuickResps();
            return null;
        });
        pageWrapper = pageWrapperBuilder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from both adding and editing arrive here; `position` and `mQuickRespData` hold
        // whatever the last item tap stored, which may be an earlier item or null when adding.
        mPresenter.onActivityResult(requestCode, resultCode, data, position, mQuickRespData);
    }

    @Override
    protected IQuickRespView attachView() {
        return this;
    }
    PageWrapper pageWrapper;

    @Override
    public QuickRespPresenter initPresenter() {
        return new QuickRespPresenter();
    }

    @Override
    public void onBackPressed() {
        // Every way back, including the title back image, reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tittle_bar_left_image:
                onBackPressed();
                break;
            case R.id.tittle_bar_right_text:
                // The label itself holds the mode: "完成" means delete mode is on. Each tap flips
                // both the label and the adapter's delete state.
                if ("完成".equals(mTv_right_btn.getText().toString().trim())) {
                    mTv_right_btn.setText("编辑");
                    mAdapter.notifyDeleteState(false);
                } else if ("编辑".equals(mTv_right_btn.getText().toString().trim())) {
                    mTv_right_btn.setText("完成");
                    mAdapter.notifyDeleteState(true);
                }
                break;
            case com.hyphenate.easeui.R.id.btn_add:
                // Adding uses the overload without a request code, while editing passes 101
                // explicitly.
                InputMessageActivity.startInputMessageForResult(this, "方便您沟通用户的常用语都可以在这里添加哦 ! ", "", 80, "新增常用语");
                break;
        }
    }

    private QuickRespData mQuickRespData;
    private int position;

    @Override
    public void onItemClicked(QuickRespData quickRespData, int position) {
        this.position = position;
        this.mQuickRespData = quickRespData;
        InputMessageActivity.startInputMessageForResult(this, 101, "方便您沟通用户的常用语都可以在这里添加哦 ! ", quickRespData.getQuickReply(), 80, "编辑常用语");

    }


    @Override
    public void onItemLongClicked(QuickRespData quickRespData, int position) {
    }

    @Override
    public void onItemImageClicked(QuickRespData quickRespData, int position, boolean deleteState) {
        // In delete mode the item image deletes the entry through the presenter; otherwise it
        // opens the editor just like an item tap.
        if (deleteState) {
            mPresenter.deleteQuickResp(quickRespData, position);
        } else {
            this.position = position;
            this.mQuickRespData = quickRespData;
            InputMessageActivity.startInputMessageForResult(this, 101, "方便您沟通用户的常用语都可以在这里添加哦 ! ", quickRespData.getQuickReply(), 80, "编辑常用语");
        }
    }

    @Override
    public void setData(List<QuickRespData> list) {
        mAdapter.setData(list);
    }

    @Override
    public void updateData(QuickRespData quickRespData, int position) {
        mAdapter.updateData(quickRespData, position);
    }

    @Override
    public void deleteData(QuickRespData quickRespData, int position) {
        mAdapter.deleteData(quickRespData, position);
    }

    @Override
    public void AddData(QuickRespData quickRespData) {
        mAdapter.addData(quickRespData);
    }

    @Override
    public void showContent() {
        pageWrapper.showContent();
    }

    @Override
    public void showContentError() {
        pageWrapper.showError();
    }

    @Override
    public void showContentLoading() {
        pageWrapper.showLoading();
    }
}
