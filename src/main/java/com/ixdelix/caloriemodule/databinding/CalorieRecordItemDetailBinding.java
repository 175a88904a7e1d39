/*
 * Declares the binding for a food record detail row. It holds five view references, one of them an
 * included part-content binding, and two bindable variables: an AbsFoodRecordBean and a FoodAdvice
 * item, whose abstract setters a subclass implements.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice;
import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;

public abstract class CalorieRecordItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final View detailLine;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  /**
   * Nested binding for the included part-content layout; the implementing subclass feeds it the
   * record bean and the FoodAdvice item as formatter.
   */
  @NonNull
  public final CalorieItemDailyRecordDetailPartContentBinding partContentBinding;

  @Bindable
  protected AbsFoodRecordBean mBean;

  @Bindable
  protected FoodAdvice mSugarLoadItem;

  protected CalorieRecordItemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deleteText, ConstraintLayout detailLayout, View detailLine,
      SwipeMenuLayout swipeMenu, CalorieItemDailyRecordDetailPartContentBinding partContentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteText = deleteText;
    this.detailLayout = detailLayout;
    this.detailLine = detailLine;
    this.swipeMenu = swipeMenu;
    this.partContentBinding = partContentBinding;
    // Marks the included binding as contained in this one, so its pending bindings are driven from
    // here.
    setContainedBinding(partContentBinding);
  }

  public abstract void setBean(@Nullable AbsFoodRecordBean bean);

  public abstract void setSugarLoadItem(@Nullable FoodAdvice sugarLoadItem);
}
