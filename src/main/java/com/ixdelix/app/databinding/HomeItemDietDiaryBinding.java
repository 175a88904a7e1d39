package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dratavan.android.lib.widget.roundview.RoundFrameLayout;

public abstract class HomeItemDietDiaryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final HomeItemRecordBinding recordBinding;
    @NonNull
    public final RoundFrameLayout roundFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    protected HomeItemDietDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout, HomeItemRecordBinding recordBinding, RoundFrameLayout roundFrame, TextView titleText, TextView valueText, TextView tvNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recordBinding = recordBinding;
        setContainedBinding(this.recordBinding);
        this.roundFrame = roundFrame;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
