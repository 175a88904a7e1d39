/*
 * Base type for the health-report comparison block, exposing its compare container and a bindable
 * HealthReportViewModel whose setter the concrete subclass implements.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutShareHealthReportCompareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout compareContainer;

  /**
   * Read back by getViewModel; the subclass reads LiveData values from it to fill the texts of the
   * block.
   */
  @Bindable
  protected com.ixdelix.app.activity.healthReport.HealthReportViewModel mViewModel;

  protected LayoutShareHealthReportCompareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout compareContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareContainer = compareContainer;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.activity.healthReport.HealthReportViewModel viewModel);

  @Nullable
  public com.ixdelix.app.activity.healthReport.HealthReportViewModel getViewModel() {
    return mViewModel;
  }
}
