/*
 * Abstract binding for a food-record item with a CircleBarView, a calorie text view and a bindable
 * DailyMonitorBean.MonitorDiet. A subclass supplies both views through the constructor and
 * implements setMonitorDiet. getMonitorDiet returns the stored value, which is null until it is
 * set.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleDiabetesFunctionsItemFoodRecordBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdelix.commonlibrary.widget.CircleBarView progressView;

  @NonNull
  public final android.widget.TextView calorieText;

  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorDiet mMonitorDiet;

  /**
   * progressView and calorieText are assigned in the order of the parameter list.
   */
  protected HomeModuleDiabetesFunctionsItemFoodRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdelix.commonlibrary.widget.CircleBarView progressView,
      android.widget.TextView calorieText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.calorieText = calorieText;
  }

  public abstract void setMonitorDiet(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorDiet monitorDiet);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorDiet getMonitorDiet() {
    return mMonitorDiet;
  }
}
