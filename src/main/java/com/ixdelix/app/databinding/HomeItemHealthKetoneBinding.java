/*
 * Exposes the views of a home item with a ketone value, including the included record layout as
 * normal, and holds the HomeRecordViewModel it shows. The constructor stores the views handed in
 * by the subclass and links normal as a contained binding. setViewModel is left to the subclass,
 * and getViewModel returns the last value stored in mViewModel, or null if none was set.
 */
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
  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final com.dratavan.android.lib.widget.roundview.RoundTextView tvLabelNum;

  @Bindable
  protected HomeRecordViewModel mViewModel;

  @NonNull
  public final HomeItemRecordBinding normal;

  @NonNull
  public final RoundFrameLayout roundFrame;

  @NonNull
  public final TextView ketoneText;

  protected HomeItemHealthKetoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeItemRecordBinding normal, RoundFrameLayout roundFrame, TextView ketoneText,
      android.widget.TextView tvNum,
      com.dratavan.android.lib.widget.roundview.RoundTextView tvLabelNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNum = tvNum;
    this.tvLabelNum = tvLabelNum;
    this.normal = normal;
    // Linking normal as a contained binding routes its rebind requests through this binding;
    // normal must already be assigned when this runs.
    setContainedBinding(this.normal);
    this.roundFrame = roundFrame;
    this.ketoneText = ketoneText;
  }

  public abstract void setViewModel(@Nullable HomeRecordViewModel viewModel);

  @Nullable
  public HomeRecordViewModel getViewModel() {
    return mViewModel;
  }
}
