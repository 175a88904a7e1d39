/*
 * Declares the abstract data binding for a group's title row. It exposes six text views: group
 * name, suggested calorie, total label, total value, gl hint and gl total. It also holds the
 * FoodAdvice, checked and group bean variables, which its generated subclass binds through the
 * three abstract setters.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CalorieItemRecordTitlePartContentBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSuggestCalorie;

  @NonNull
  public final TextView tvGroupTotalLabel;

  @NonNull
  public final TextView tvGroupTotalCalorie;

  @NonNull
  public final TextView tvHintGl;

  @NonNull
  public final TextView tvGlTotal;

  @Bindable
  protected com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice mSugarItem;

  /**
   * The checked flag is boxed so null is allowed; the subclass turns null into false with
   * safeUnbox.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean mGroupBean;

  protected CalorieItemRecordTitlePartContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvGroupName, TextView tvSuggestCalorie,
      TextView tvGroupTotalLabel, TextView tvGroupTotalCalorie, TextView tvGl, TextView tvHintGl,
      TextView tvGlTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroupName = tvGroupName;
    this.tvSuggestCalorie = tvSuggestCalorie;
    this.tvGroupTotalLabel = tvGroupTotalLabel;
    this.tvGroupTotalCalorie = tvGroupTotalCalorie;
    this.tvHintGl = tvHintGl;
    this.tvGlTotal = tvGlTotal;
  }

  public abstract void setSugarItem(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice sugarLoadBean);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setGroupBean(@Nullable com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean groupBean);
}
