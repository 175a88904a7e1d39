/*
 * Declares the binding for a time-tab title. Its three bindable variables are a TimesViewModel, a
 * tab index and a title string, set through abstract setters that a subclass implements.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculatorActivity;

public abstract class FoodItemSugarLoadTimeTitleBinding extends ViewDataBinding {
  @Bindable
  protected SugarLoadCalculatorActivity.TimesViewModel mTimesViewModel;

  @Bindable
  protected Integer mTimeIndex;

  @Bindable
  protected String mTimeTitle;

  protected FoodItemSugarLoadTimeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTimesViewModel(@Nullable SugarLoadCalculatorActivity.TimesViewModel timesViewModel);

  public abstract void setTimeIndex(@Nullable Integer timeIndex);

  public abstract void setTimeTitle(@Nullable String timeTitle);

  /**
   * Returns whatever mTimeIndex currently holds, null until an index is set; only this variable
   * has a getter.
   */
  @Nullable
  public Integer getTimeIndex() {
    return mTimeIndex;
  }
}
