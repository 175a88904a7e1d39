/*
 * Connects BloodSugarFormFragment's fields to views in its inflated layout and sends taps on the
 * two date fields to its onViewClicked. The constructor looks up each view by id and casts it to
 * the field's type; a missing or wrongly typed view fails right there, with a message that names
 * the field. unbind reverses all of this and may run only once for each binding.
 */
package com.ixdelix.tangba.activity.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.widget.LoadingEmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BloodSugarFormFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second call is detected.
     */
    private BloodSugarFormFragment target;

    /**
     * The two clickable date views are kept so that unbind can remove their listeners.
     */
    private View viewDateLeft;
    private View viewDateRight;

    @UiThread
    public BloodSugarFormFragment_ViewBinding(final BloodSugarFormFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_date_left, "field 'mTvDateLeft' and method 'onViewClicked'");
        target.mTvDateLeft = Utils.castView(view, R.id.tv_date_left, "field 'mTvDateLeft'", TextView.class);
        viewDateLeft = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a double
        // tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_right, "field 'mTvDateRight' and method 'onViewClicked'");
        target.mTvDateRight = Utils.castView(view, R.id.tv_date_right, "field 'mTvDateRight'", TextView.class);
        viewDateRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views need no listeners and are only looked up and cast.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadingEmptyRecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mTvLowNum = Utils.findRequiredViewAsType(source, R.id.tv_low_num, "field 'mTvLowNum'", TextView.class);
        target.mTvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_num, "field 'mTvNormalNum'", TextView.class);
        target.mTvHighNum = Utils.findRequiredViewAsType(source, R.id.tv_high_num, "field 'mTvHighNum'", TextView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'mEmptyView'");
        target.mIdLoadingView = Utils.findRequiredView(source, R.id.id_loading_view, "field 'mIdLoadingView'");
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second call throws instead of clearing twice.
        // Afterwards the fragment's view fields are null, and the date views no longer hold
        // listeners that point back to the fragment.
        BloodSugarFormFragment bound = target; if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        bound.mTvDateLeft = null;
        bound.mTvDateRight = null;
        bound.mRecyclerView = null;
        bound.mSmartRefreshLayout = null;
        bound.mTvLowNum = null;
        bound.mTvNormalNum = null;
        bound.mTvHighNum = null;
        bound.mEmptyView = null;
        bound.mIdLoadingView = null;
        bound.mRootView = null;
        bound.mCoordinatorLayout = null;
        viewDateLeft.setOnClickListener(null); viewDateLeft = null;
        viewDateRight.setOnClickListener(null); viewDateRight = null;
    }
}
