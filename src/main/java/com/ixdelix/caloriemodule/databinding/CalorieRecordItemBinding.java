/*
 * Defines the binding surface for a calorie record list item. The constructor keeps three view
 * references as public final fields. The abstract setters take a group bean, a food advice item
 * and a checked flag, which a subclass must push into the views.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean;
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice;
import com.dratavan.android.lib.widget.ShadowFrameLayout;

public abstract class CalorieRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final View childView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShadowFrameLayout shadowLayout;

  @Bindable
  protected CalorieDetailGroupBean mBean;

  @Bindable
  protected FoodAdvice mSugarLoadItem;

  @Bindable
  protected Boolean mChecked;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding
   * before it stores the view references.
   */
  protected CalorieRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIv, View childView, LinearLayout contentLayout,
      ShadowFrameLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childView = childView;
    this.contentLayout = contentLayout;
    this.shadowLayout = shadowLayout;
  }

  public abstract void setBean(@Nullable CalorieDetailGroupBean bean);

  public abstract void setSugarLoadItem(@Nullable FoodAdvice sugarLoadItem);

  public abstract void setChecked(@Nullable Boolean checked);
}
