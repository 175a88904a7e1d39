/*
 * Declares the view handles and two variables, a BloodPressureAdapter and a
 * BloodPressureListViewModel, for a layout with a RecyclerView, a back button, a no-data text and
 * a SmartRefreshLayout container. The concrete subclass implements both setters. The getters
 * return whatever was last set, possibly null.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.activity.bloodPressure.BloodPressureListViewModel;
import com.ixdelix.app.activity.bloodPressure.result.BloodPressureAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBloodPressureListBinding extends ViewDataBinding {
  @Bindable
  protected BloodPressureAdapter mAdapter;

  @Bindable
  protected BloodPressureListViewModel mViewModel;

  @NonNull
  public final RecyclerView bloodListShowRv;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView noDataTextTv;

  @NonNull
  public final SmartRefreshLayout refreshContainer;

  /**
   * Receives seven views but stores four; ivRefreshImage, rlTopWrap and tvTitle are accepted and
   * dropped.
   */
  protected ActivityBloodPressureListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bloodListShowRv, ImageButton btnBack,
      LinearLayout ivRefreshImage, TextView noDataTextTv, SmartRefreshLayout refreshContainer,
      RelativeLayout rlTopWrap, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodListShowRv = bloodListShowRv;
    this.btnBack = btnBack;
    this.noDataTextTv = noDataTextTv;
    this.refreshContainer = refreshContainer;
  }

  /**
   * The concrete subclass's setVariable routes variable id 79 here.
   */
  public abstract void setViewModel(@Nullable BloodPressureListViewModel viewModel);

  /**
   * The concrete subclass's setVariable routes variable id 3 here.
   */
  public abstract void setAdapter(@Nullable BloodPressureAdapter adapter);

  @Nullable
  public BloodPressureListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public BloodPressureAdapter getAdapter() {
    return mAdapter;
  }
}
