/*
 * Declares the sleepText handle and a bindable sleep value for a sleep summary row. The concrete
 * subclass implements setSleep to store the value and redraw sleepText with the hours and minutes
 * it holds.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleDiabetesFunctionsItemSleepBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sleepText;

  /**
   * Read back by getSleep. It is written only through the subclass setter, which also schedules
   * the rebind.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepResp mSleep;

  protected HomeModuleDiabetesFunctionsItemSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView sleepText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepText = sleepText;
  }

  public abstract void setSleep(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepResp sleep);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepResp getSleep() {
    return mSleep;
  }
}
