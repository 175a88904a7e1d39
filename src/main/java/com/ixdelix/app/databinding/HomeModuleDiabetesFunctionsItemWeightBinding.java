/*
 * Declares the weightText handle and a bindable monitorWeight value, a weight entry of the daily
 * monitor data, for a weight row. The concrete subclass implements setMonitorWeight to store the
 * value and redraw weightText from it.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleDiabetesFunctionsItemWeightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView weightText;

  /**
   * Read back by getMonitorWeight. Only the subclass setter writes it, and that setter also
   * schedules a rebind.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorWeight mMonitorWeight;

  protected HomeModuleDiabetesFunctionsItemWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView weightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weightText = weightText;
  }

  public abstract void setMonitorWeight(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorWeight monitorWeight);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorWeight getMonitorWeight() {
    return mMonitorWeight;
  }
}
