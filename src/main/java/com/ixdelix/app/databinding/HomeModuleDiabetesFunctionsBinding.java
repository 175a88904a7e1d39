/*
 * Declares the fields and constructor for the diabetes functions module binding: a flow layout,
 * three frames, three shadow frames, a text view, a round text view and six included item
 * bindings. Three of the includes are built from the record item layout and three from the
 * functions item layout. The concrete subclass passes in the mapped views and decides how the view
 * model is applied.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

import top.dratavan.flowlayout.FlowLayout;

public abstract class HomeModuleDiabetesFunctionsBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.HomeModuleDiabetesFunctionsViewModel mViewModel;

  @NonNull
  public final top.dratavan.flowlayout.FlowLayout flowLayout;

  @NonNull
  public final android.widget.FrameLayout frameOne;

  @NonNull
  public final android.widget.FrameLayout frameTwo;

  @NonNull
  public final android.widget.FrameLayout frameThree;

  /**
   * A record item binding, unlike icWeight, icKetone and icSymptom, which use the functions item
   * layout.
   */
  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding icBloodPressure;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding icBloodSugar;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding icWeight;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding icLoadDetect;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding icKetone;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding icSymptom;

  @NonNull
  public final com.dratavan.android.lib.widget.roundview.RoundTextView rtvUpdate;

  @NonNull
  public final com.dratavan.android.lib.widget.ShadowFrameLayout shadowOne;

  @NonNull
  public final com.dratavan.android.lib.widget.ShadowFrameLayout shadowTwo;

  @NonNull
  public final com.dratavan.android.lib.widget.ShadowFrameLayout shadowThree;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of fields the subclass observes for changes; the subclass
   * passes 6, one for each included binding.
   */
  protected HomeModuleDiabetesFunctionsBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, FlowLayout flowLayout, FrameLayout frameOne,
      FrameLayout frameTwo, FrameLayout frameThree, HomeModuleDiabetesRecordItemBinding icBloodPressure,
      HomeModuleDiabetesRecordItemBinding icBloodSugar,
      HomeModuleDiabetesFunctionsItemBinding icWeight,
      HomeModuleDiabetesRecordItemBinding icLoadDetect,
      HomeModuleDiabetesFunctionsItemBinding icKetone,
      HomeModuleDiabetesFunctionsItemBinding icSymptom, RoundTextView rtvUpdate,
      ShadowFrameLayout shadowOne, ShadowFrameLayout shadowTwo, ShadowFrameLayout shadowThree,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.icBloodPressure = icBloodPressure;
    // Marks each included binding as contained in this one, so its rebind requests are routed
    // through this parent instead of being scheduled on their own.
    setContainedBinding(this.icBloodPressure);
    this.icBloodSugar = icBloodSugar;
    setContainedBinding(this.icBloodSugar);
    this.icWeight = icWeight;
    setContainedBinding(this.icWeight);
    this.icLoadDetect = icLoadDetect;
    setContainedBinding(this.icLoadDetect);
    this.icKetone = icKetone;
    setContainedBinding(this.icKetone);
    this.icSymptom = icSymptom;
    setContainedBinding(this.icSymptom);
    this.rtvUpdate = rtvUpdate;
    this.shadowOne = shadowOne;
    this.shadowTwo = shadowTwo;
    this.shadowThree = shadowThree;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass; callers set the model through this method instead of writing
   * mViewModel directly.
   */
  public abstract void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.HomeModuleDiabetesFunctionsViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null if none was set.
   */
  @Nullable
  public com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.HomeModuleDiabetesFunctionsViewModel getViewModel() {
    return mViewModel;
  }
}
