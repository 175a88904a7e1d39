/*
 * Declares the binding type for a step page, exposing the root ConstraintLayout and seven step
 * rows as public fields. It also holds the bound ServeStepViewModel, and a subclass supplies
 * setViewModel.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.serve.ServeStepViewModel;

public abstract class ServeModuleStepServiceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clServeStep;

  @NonNull
  public final ConstraintLayout stepLayout1;

  @NonNull
  public final ConstraintLayout stepLayout2;

  @NonNull
  public final ConstraintLayout stepLayout3;

  @NonNull
  public final ConstraintLayout stepLayout4;

  @NonNull
  public final ConstraintLayout stepLayout5;

  @NonNull
  public final ConstraintLayout stepLayout6;

  @NonNull
  public final ConstraintLayout stepLayout7;

  @Bindable
  protected ServeStepViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass will
   * use.
   */
  protected ServeModuleStepServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout stepLayout1, ConstraintLayout stepLayout2, ConstraintLayout stepLayout3,
      ConstraintLayout stepLayout4, ConstraintLayout stepLayout5, ConstraintLayout stepLayout6,
      ConstraintLayout stepLayout7, Guideline guideline1, Guideline vertical, View view1, View view2,
      View view3, View view4, View viewReport, TextView title1, TextView title2, TextView title3,
      TextView title4, TextView title5, TextView title6, TextView title7, TextView number1,
      TextView number2, TextView number3, TextView number4, TextView number5, TextView number6,
      TextView number7,
      androidx.constraintlayout.widget.ConstraintLayout clServeStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clServeStep = clServeStep;
    this.stepLayout1 = stepLayout1;
    this.stepLayout2 = stepLayout2;
    this.stepLayout3 = stepLayout3;
    this.stepLayout4 = stepLayout4;
    this.stepLayout5 = stepLayout5;
    this.stepLayout6 = stepLayout6;
    this.stepLayout7 = stepLayout7;
  }

  /**
   * Declared abstract so each subclass decides how a new model reaches its views; null is allowed.
   */
  public abstract void setViewModel(@Nullable ServeStepViewModel viewModel);

  @Nullable
  public ServeStepViewModel getViewModel() {
    return mViewModel;
  }
}
