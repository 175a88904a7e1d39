/*
 * Finds the empty view, loading view, list and refresh layout in a BloodSugarListFragment's
 * inflated layout and stores them in its fields. unbind clears those fields, so the fragment keeps
 * no views after its layout is gone.
 */
package com.ixdelix.tangba.activity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.widget.LoadingEmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BloodSugarListFragment_ViewBinding implements Unbinder {
  private BloodSugarListFragment target;

  @UiThread
  public BloodSugarListFragment_ViewBinding(BloodSugarListFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in source, so a layout without any one of these
    // views fails here at bind time instead of later.
    target.mIdEmptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'mIdEmptyView'");
    target.mIdLoadingView = Utils.findRequiredView(source, R.id.id_loading_view, "field 'mIdLoadingView'");
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", LoadingEmptyRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodSugarListFragment target = this.target;
    // target is nulled by the first unbind, so a second call always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdEmptyView = null;
    target.mIdLoadingView = null;
    target.mSwipeTarget = null;
    target.mSmartRefreshLayout = null;
  }
}
