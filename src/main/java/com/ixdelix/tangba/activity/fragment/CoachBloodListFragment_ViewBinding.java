/*
 * Binds the coach blood list fragment's views and two date-arrow click handlers, then releases
 * them in unbind. The constructor looks up each required view in source, casts it to the field's
 * type and assigns it to the target fragment. Both date text views forward clicks to the same
 * onViewClicked(View), so the fragment must tell them apart by the view it receives. unbind must
 * be called at most once; a second call throws.
 */
package com.ixdelix.tangba.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.widget.LoadingEmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoachBloodListFragment_ViewBinding implements Unbinder {
    private CoachBloodListFragment target;
    /**
     * The two date views are held here only so that unbind can detach the click listeners it
     * attached.
     */
    private View viewDateLeft;
    private View viewDateRight;

    @UiThread
    public CoachBloodListFragment_ViewBinding(final CoachBloodListFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadingEmptyRecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The left date view is looked up once, then used for both the field and the click
        // listener; the error text names both uses so a missing id reports each one.
        view = Utils.findRequiredView(source, R.id.tv_date_left, "field 'mTvDateLeft' and method 'onViewClicked'");
        target.mTvDateLeft = Utils.castView(view, R.id.tv_date_left, "field 'mTvDateLeft'", TextView.class);
        viewDateLeft = view;
        // Butter Knife's debouncing listener drops a click that arrives before the previous one
        // has been handled, which keeps rapid taps from opening onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_right, "field 'mTvDateRight' and method 'onViewClicked'");
        target.mTvDateRight = Utils.castView(view, R.id.tv_date_right, "field 'mTvDateRight'", TextView.class);
        viewDateRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEmptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'mEmptyView'");
        target.mIdLoadingView = Utils.findRequiredView(source, R.id.id_loading_view, "field 'mIdLoadingView'");
        target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachBloodListFragment target = this.target;
        // A null target means unbind already ran, so repeating it fails loudly instead of clearing
        // the views a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mTvDateLeft = null;
        target.mTvDateRight = null;
        target.mEmptyView = null;
        target.mIdLoadingView = null;
        target.mFl = null;

        // Removing the listeners stops the views from keeping the old fragment reachable through
        // the anonymous classes that capture target.
        viewDateLeft.setOnClickListener(null);
        viewDateLeft = null;
        viewDateRight.setOnClickListener(null);
        viewDateRight = null;
    }
}
