/*
 * Connects BloodPressureActivity's list, refresh layout, empty view and loading view fields to
 * views found by id under source. Each lookup is required, so a missing view or one of the wrong
 * type fails in the constructor. unbind sets the four fields to null and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.ixdelix.tangba.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weather.app.widget.EmptyRecyclerView;

public class BloodPressureActivity_ViewBinding implements Unbinder {
  private BloodPressureActivity target;

  @UiThread
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.activity_list_rv, "field 'mRv'", EmptyRecyclerView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.activity_list_refresh, "field 'mSr'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
    target.mIdLoadingView = Utils.findRequiredView(source, R.id.id_loading_view, "field 'mIdLoadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSr = null;
    target.emptyView = null;
    target.mIdLoadingView = null;
  }
}
