package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

import top.dratavan.flowlayout.FlowLayout;

public abstract class HomeModuleDiabetesFunctionsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final top.dratavan.flowlayout.FlowLayout flowLayout;

  @NonNull
  public final android.widget.FrameLayout frameOne;

  @NonNull
  public final android.widget.FrameLayout frameTwo;

  @NonNull
  public final android.widget.FrameLayout frameThree;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding recordOne;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding recordTwo;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding functionsOne;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding recordThree;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding functionsTwo;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding functionsThree;

  @NonNull
  public final com.dratavan.android.lib.widget.roundview.RoundTextView roundTextView;

  @NonNull
  public final com.dratavan.android.lib.widget.ShadowFrameLayout shadowOne;

  @NonNull
  public final com.dratavan.android.lib.widget.ShadowFrameLayout shadowTwo;

  @NonNull
  public final com.dratavan.android.lib.widget.ShadowFrameLayout shadowThree;

  @NonNull
  public final TextView titleText;

  protected HomeModuleDiabetesFunctionsBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, FlowLayout flowLayout, FrameLayout frameOne,
      FrameLayout frameTwo, FrameLayout frameThree, HomeModuleDiabetesRecordItemBinding recordOne,
      HomeModuleDiabetesRecordItemBinding recordTwo,
      HomeModuleDiabetesFunctionsItemBinding functionsOne,
      HomeModuleDiabetesRecordItemBinding recordThree,
      HomeModuleDiabetesFunctionsItemBinding functionsTwo,
      HomeModuleDiabetesFunctionsItemBinding functionsThree, RoundTextView roundTextView,
      ShadowFrameLayout shadowOne, ShadowFrameLayout shadowTwo, ShadowFrameLayout shadowThree,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.recordOne = recordOne;
    setContainedBinding(this.recordOne);
    this.recordTwo = recordTwo;
    setContainedBinding(this.recordTwo);
    this.functionsOne = functionsOne;
    setContainedBinding(this.functionsOne);
    this.recordThree = recordThree;
    setContainedBinding(this.recordThree);
    this.functionsTwo = functionsTwo;
    setContainedBinding(this.functionsTwo);
    this.functionsThree = functionsThree;
    setContainedBinding(this.functionsThree);
    this.roundTextView = roundTextView;
    this.shadowOne = shadowOne;
    this.shadowTwo = shadowTwo;
    this.shadowThree = shadowThree;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.HomeModuleDiabetesFunctionsViewModel viewModel);
}
