/*
 * Connects a CoachBloodFormFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's field, and routes clicks on both date labels to onViewClicked.
 * unbind undoes this and can be called only once per binding.
 */
package com.ixdelix.tangba.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.widget.LoadingEmptyRecyclerView;
import com.ixdelix.tangba.widget.NoScrollFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoachBloodFormFragment_ViewBinding implements Unbinder {
  private CoachBloodFormFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View dateLeftView;

  private View dateRightView;

  @UiThread
  public CoachBloodFormFragment_ViewBinding(final CoachBloodFormFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the layout lacks the id or the view has
    // the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadingEmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_left, "field 'mTvDateLeft' and method 'onViewClicked'");
    target.mTvDateLeft = Utils.castView(view, R.id.tv_date_left, "field 'mTvDateLeft'", TextView.class);
    dateLeftView = view;
    // A debounced listener, so a burst of taps results in one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_right, "field 'mTvDateRight' and method 'onViewClicked'");
    target.mTvDateRight = Utils.castView(view, R.id.tv_date_right, "field 'mTvDateRight'", TextView.class);
    dateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvLowNum = Utils.findRequiredViewAsType(source, R.id.tv_low_num, "field 'mTvLowNum'", TextView.class);
    target.mTvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_num, "field 'mTvNormalNum'", TextView.class);
    target.mTvHighNum = Utils.findRequiredViewAsType(source, R.id.tv_high_num, "field 'mTvHighNum'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'mEmptyView'");
    target.mIdLoadingView = Utils.findRequiredView(source, R.id.id_loading_view, "field 'mIdLoadingView'");
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", NoScrollFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachBloodFormFragment target = this.target;
    // A second call finds target already null and throws, since the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is destroyed.
    target.mRecyclerView = null;
    target.mTvDateLeft = null;
    target.mTvDateRight = null;
    target.mSmartRefreshLayout = null;
    target.mTvLowNum = null;
    target.mTvNormalNum = null;
    target.mTvHighNum = null;
    target.mEmptyView = null;
    target.mIdLoadingView = null;
    target.mRootView = null;

    // Listeners are removed from the saved label views so they no longer point back to the
    // fragment.
    dateLeftView.setOnClickListener(null);
    dateLeftView = null;
    dateRightView.setOnClickListener(null);
    dateRightView = null;
  }
}
