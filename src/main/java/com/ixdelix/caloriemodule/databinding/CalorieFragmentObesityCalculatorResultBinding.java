/*
 * Abstract data-binding base for the obesity calculator result screen, typed to the same
 * SugarLoadCalculatorResultsVm as the diabetes screen. The constructor receives every mapped view
 * from a generated subclass but keeps only some as public fields. It also registers the included
 * results-value binding as a child. Binding logic and the view model setter are left to the
 * subclass.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsVm;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CalorieFragmentObesityCalculatorResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView calorieText;

  @NonNull
  public final ConstraintLayout carbohydrateText;

  @NonNull
  public final TextView energyCaptionText;

  @NonNull
  public final RoundedImageView foodImage;

  @NonNull
  public final TextView fatText;

  /**
   * Holds the binding of the included results-value layout rather than a view; its views are
   * reached through that binding.
   */
  @NonNull
  public final FoodSugarLoadViewCalculatorResultsValueBinding fatCalorieBinding;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView glBinding;

  @NonNull
  public final TextView giBinding;

  @Bindable
  protected SugarLoadCalculatorResultsVm viewModel;

  /**
   * The parameter order must match the order in which the subclass passes views from its bindings
   * array. Views that have no field here are accepted and dropped.
   */
  protected CalorieFragmentObesityCalculatorResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView calorieBottomText, TextView calorieText,
      ConstraintLayout carbohydrateText, ShadowFrameLayout caloriesShadowLayout,
      ShadowFrameLayout detailShadowLayout, TextView fatBottomText, TextView energyCaptionText,
      RoundedImageView foodImage, TextView fatText, ConstraintLayout foodNameContainer,
      ShadowFrameLayout foodShadowLayout, FoodSugarLoadViewCalculatorResultsValueBinding fatCalorieBinding,
      ConstraintLayout noDataLayout, TextView proteinBottomText, TextView weightText, TextView glBinding,
      TextView levelText, RoundTextView levelTagView, TextView giBinding, TextView adviceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calorieText = calorieText;
    this.carbohydrateText = carbohydrateText;
    this.energyCaptionText = energyCaptionText;
    this.foodImage = foodImage;
    this.fatText = fatText;
    this.fatCalorieBinding = fatCalorieBinding;
    // setContainedBinding makes the included binding a child of this one, so its rebind requests
    // are handled through this binding.
    setContainedBinding(this.fatCalorieBinding);
    this.weightText = weightText;
    this.glBinding = glBinding;
    this.giBinding = giBinding;
  }

  public abstract void setViewModel(@Nullable SugarLoadCalculatorResultsVm viewModel);
}
