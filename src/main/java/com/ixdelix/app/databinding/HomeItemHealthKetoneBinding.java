package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.HomeRecordViewModel;
import com.dratavan.android.lib.widget.roundview.RoundFrameLayout;

public abstract class HomeItemHealthKetoneBinding extends ViewDataBinding {
  @Bindable
  protected HomeRecordViewModel mViewModel;

  @NonNull
  public final HomeItemRecordBinding recordBinding;

  @NonNull
  public final RoundFrameLayout roundFrame;

  @NonNull
  public final TextView titleText;

  protected HomeItemHealthKetoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeItemRecordBinding recordBinding, RoundFrameLayout roundFrame, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBinding = recordBinding;
    setContainedBinding(this.recordBinding);
    this.roundFrame = roundFrame;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable HomeRecordViewModel viewModel);
}
