/*
 * Holds the views of the diet-diary home item as public fields, including the included record
 * layout as normal, so code can reach them without lookups. The subclass decides which inflated
 * view fills each constructor parameter. This class stores them and links normal to itself.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dratavan.android.lib.widget.roundview.RoundFrameLayout;

public abstract class HomeItemDietDiaryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInfo;

  @NonNull
  public final com.dratavan.android.lib.widget.roundview.RoundTextView rtvColor;

  @NonNull
  public final android.widget.TextView tvCalories;

  @NonNull
  public final android.widget.TextView tvHint;

    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final HomeItemRecordBinding normal;
    @NonNull
    public final RoundFrameLayout roundFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
     * fields.
     */
    protected HomeItemDietDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout, HomeItemRecordBinding normal, RoundFrameLayout roundFrame, TextView titleText, TextView valueText, TextView tvNotice,
      androidx.constraintlayout.widget.ConstraintLayout clInfo,
      com.dratavan.android.lib.widget.roundview.RoundTextView rtvColor,
      android.widget.TextView tvCalories,
      android.widget.TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.rtvColor = rtvColor;
    this.tvCalories = tvCalories;
    this.tvHint = tvHint;
        this.containerLayout = containerLayout;
        this.normal = normal;
        // Linking normal as a contained binding routes its rebind requests through this binding;
        // normal must already be assigned when this runs.
        setContainedBinding(this.normal);
        this.roundFrame = roundFrame;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
