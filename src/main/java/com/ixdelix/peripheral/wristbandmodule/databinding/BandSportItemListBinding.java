/*
 * Holds direct references to seven views: tvTime, tvSportDuration, tvCalories, tvRate and the
 * three RoundTextView state badges. Callers fill these views from code. The class declares no
 * bindable variables, so data binding updates none of them.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class BandSportItemListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final RoundTextView tvCalorieState;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final RoundTextView tvRateState;

  @NonNull
  public final TextView tvSportDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RoundTextView tvTimeState;

  /**
   * The constructor only stores the views it is given. The parameter order must match the casts in
   * BandSportItemListBindingImpl, or views would land in the wrong fields.
   */
  protected BandSportItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCalories, RoundTextView tvCalorieState, TextView tvRate, RoundTextView tvRateState,
      TextView tvSportDuration, TextView tvTime, RoundTextView tvTimeState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCalories = tvCalories;
    this.tvCalorieState = tvCalorieState;
    this.tvRate = tvRate;
    this.tvRateState = tvRateState;
    this.tvSportDuration = tvSportDuration;
    this.tvTime = tvTime;
    this.tvTimeState = tvTimeState;
  }
}
