/*
 * Declares the blood pressure item binding, which holds a systolic and a diastolic text view and
 * the bound blood pressure monitor value; the subclass applies the value.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean;

public abstract class HomeModuleDiabetesFunctionsItemBloodPressureBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected DailyMonitorBean.MonitorBloodPressure mBloodPressure;

  @NonNull
  public final TextView systolicText;

  @NonNull
  public final TextView diastolicText;

  protected HomeModuleDiabetesFunctionsItemBloodPressureBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, TextView SystolicText, TextView DiastolicText,
      TextView oneLine, TextView twoLine, TextView systolicText, TextView diastolicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systolicText = systolicText;
    this.diastolicText = diastolicText;
  }

  public abstract void setBloodPressure(@Nullable DailyMonitorBean.MonitorBloodPressure bloodPressure);

  /**
   * Returns the last value set, or null if none was set.
   */
  @Nullable
  public DailyMonitorBean.MonitorBloodPressure getBloodPressure() {
    return mBloodPressure;
  }
}
