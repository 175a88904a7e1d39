/*
 * Declares the binding contract for a sugar load calculator screen: public final references to the
 * views callers use, a bindable view model and a bindable food item. A generated subclass resolves
 * every view in the layout and passes them to the protected constructor, which keeps only the
 * subset that has fields here. The food item has a concrete getter that reads mFoodItem, while
 * both setters are abstract so the subclass decides how storing a value triggers a rebind.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.caloriemodule.bean.CalorySearchBean;
import com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculateViewModel;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.cytaro.rulerview.RulerView;

public abstract class ActivitySugarLoadCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView b16;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c2;

  @NonNull
  public final TextView c3;

  @NonNull
  public final TextView sugarLoadTv;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RoundConstraintLayout roundContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView foodListRv;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final TextView foodTagNameView;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView foodWeightTv;

  @NonNull
  public final RulerView weightRuler;

  @NonNull
  public final TextView glView;

  @NonNull
  public final TextView tvTittle;

  @Bindable
  protected SugarLoadCalculateViewModel mViewModel;

  /**
   * Follows the same pattern for the food item. getFoodItem returns it unchanged, and it is null
   * until a value has been set.
   */
  @Bindable
  protected CalorySearchBean.DataBean.FoodItemListBean mFoodItem;

  protected ActivitySugarLoadCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, TextView b1, TextView b16, TextView b2,
      TextView c1, TextView c16, TextView c2, TextView c3, TextView sugarLoadTv,
      LinearLayout topContainer, TextView foodNameTv, LinearLayout foodSelectedContainer,
      RoundConstraintLayout roundContainer, LinearLayout bottomContainer,
      RecyclerView foodListRv, TextView finishTv, TextView foodTagTitle,
      TextView foodTagNameView, RecyclerView tagRv, RoundConstraintLayout foodWeightContainer,
      ImageView foodWeightIcon, TextView foodWeightTv, TextView foodWeightTitle,
      RulerView weightRuler, LinearLayout glDescContainer, TextView glView,
      RelativeLayout topLayout, TextView tvTittle, TextView infoTv, View view) {
    // _localFieldCount comes from the subclass and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.b16 = b16;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.sugarLoadTv = sugarLoadTv;
    this.topContainer = topContainer;
    this.roundContainer = roundContainer;
    this.bottomContainer = bottomContainer;
    this.foodListRv = foodListRv;
    this.finishTv = finishTv;
    this.foodTagNameView = foodTagNameView;
    this.tagRv = tagRv;
    this.foodWeightTv = foodWeightTv;
    this.weightRuler = weightRuler;
    this.glView = glView;
    this.tvTittle = tvTittle;
  }

  public abstract void setViewModel(@Nullable SugarLoadCalculateViewModel viewModel);

  @Nullable
  public CalorySearchBean.DataBean.FoodItemListBean getFoodItem() {
    return mFoodItem;
  }

  /**
   * Implementations must store the item in mFoodItem for getFoodItem to see it.
   */
  public abstract void setFoodItem(@Nullable CalorySearchBean.DataBean.FoodItemListBean foodItem);
}
