/*
 * Declares the data-binding base for a sugar-load calculator result layout. It gives typed access
 * to the header, food, result and info views, plus three nested value bindings. A bindable
 * SugarLoadCalculatorResultsVm is set through setViewModel, which subclasses implement to drive
 * the views. The constructor first hands the binding component, root and observed-field count to
 * ViewDataBinding. It then stores each view reference and registers the three nested bindings as
 * contained in this one.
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
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CalorieFragmentDiabetesCalculatorResultBinding extends ViewDataBinding {
  @Bindable
  protected SugarLoadCalculatorResultsVm mViewModel;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final TextView headerSubtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShadowFrameLayout resultCard;

  @NonNull
  public final TextView foodNameText;

  @NonNull
  public final RoundedImageView foodImage;

  @NonNull
  public final TextView foodDescText;

  /**
   * Each of the three value fields is a separate binding object for an included view, and the
   * constructor registers all three with setContainedBinding.
   */
  @NonNull
  public final FoodSugarLoadViewCalculatorResultsValueBinding firstResultValue;

  @NonNull
  public final FoodSugarLoadViewCalculatorResultsValueBinding secondResultValue;

  @NonNull
  public final FoodSugarLoadViewCalculatorResultsValueBinding thirdResultValue;

  @NonNull
  public final TextView resultTitleText;

  @NonNull
  public final RoundTextView firstActionButton;

  @NonNull
  public final RoundTextView secondActionButton;

  @NonNull
  public final TextView firstInfoText;

  @NonNull
  public final TextView secondInfoText;

  @NonNull
  public final TextView thirdInfoText;

  @NonNull
  public final TextView fourthInfoText;

  @NonNull
  public final TextView fifthInfoText;

  /**
   * ViewDataBinding's constructor has to run first, so the final fields are assigned after super
   * and each is set exactly once here.
   */
  protected CalorieFragmentDiabetesCalculatorResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerLabel, TextView headerTitleText,
      TextView subtitleLabel, TextView headerSubtitleText, ConstraintLayout contentLayout,
      ShadowFrameLayout resultCard, ShadowFrameLayout headerCard, TextView foodLabel,
      TextView foodNameText, RoundedImageView foodImage, TextView foodDescText,
      ConstraintLayout foodLayout, ShadowFrameLayout valueCard,
      FoodSugarLoadViewCalculatorResultsValueBinding firstResultValue,
      FoodSugarLoadViewCalculatorResultsValueBinding secondResultValue,
      FoodSugarLoadViewCalculatorResultsValueBinding thirdResultValue,
      RoundConstraintLayout actionLayout, TextView resultLabel, TextView resultTitleText,
      RoundTextView firstActionButton, RoundTextView secondActionButton, TextView firstInfoText,
      TextView secondInfoText, TextView thirdInfoText, TextView fourthInfoText,
      TextView fifthInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitleText = headerTitleText;
    this.headerSubtitleText = headerSubtitleText;
    this.contentLayout = contentLayout;
    this.resultCard = resultCard;
    this.foodNameText = foodNameText;
    this.foodImage = foodImage;
    this.foodDescText = foodDescText;
    this.firstResultValue = firstResultValue;
    // Registering a nested binding as contained sends its rebind requests through this binding, so
    // the nested views update in the same pass as the outer ones.
    setContainedBinding(this.firstResultValue);
    this.secondResultValue = secondResultValue;
    setContainedBinding(this.secondResultValue);
    this.thirdResultValue = thirdResultValue;
    setContainedBinding(this.thirdResultValue);
    this.resultTitleText = resultTitleText;
    this.firstActionButton = firstActionButton;
    this.secondActionButton = secondActionButton;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.thirdInfoText = thirdInfoText;
    this.fourthInfoText = fourthInfoText;
    this.fifthInfoText = fifthInfoText;
  }

  /**
   * Kept abstract so callers can set the model through this type, while the subclass decides which
   * views the model updates.
   */
  public abstract void setViewModel(@Nullable SugarLoadCalculatorResultsVm viewModel);
}
