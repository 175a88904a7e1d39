/*
 * Declares the binding for a sugar-load result row. It holds three TextViews for value, unit and
 * hint as public fields, and one bindable SugarLoadResultValueBean set through an abstract setter.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SugarLoadResultValueBean;

public abstract class FoodSugarLoadViewCalculatorResultsValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView hintText;

  @Bindable
  protected SugarLoadResultValueBean mResultValue;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then stores the
   * three TextView references.
   */
  protected FoodSugarLoadViewCalculatorResultsValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView valueText, TextView unitText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.unitText = unitText;
    this.hintText = hintText;
  }

  public abstract void setResultValue(@Nullable SugarLoadResultValueBean resultValue);
}
