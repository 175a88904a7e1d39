/*
 * Abstract binding for a ketone item that keeps one text view and a bindable
 * DailyMonitorBean.MonitorKetone. The setter is abstract for a subclass to implement, and
 * getMonitorKetone returns the stored bean or null.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleDiabetesFunctionsItemKetoneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ketoneText;

  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorKetone mMonitorKetone;

  protected HomeModuleDiabetesFunctionsItemKetoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView ketoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ketoneText = ketoneText;
  }

  public abstract void setMonitorKetone(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorKetone monitorKetone);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorKetone getMonitorKetone() {
    return mMonitorKetone;
  }
}
