/*
 * Declares the views and bindable variables of a sleep-card layout for a concrete binding class to
 * fill. The constructor passes the slot count to ViewDataBinding and stores the mapped views in
 * public final fields. Subclasses implement the two abstract setters for the protected mViewModel
 * and mBraceletIndex fields.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LyCardSleepBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.ixdelix.peripheral.wristbandmodule.baseview.PercentChartView percentChart;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @NonNull
    public final android.widget.TextView tvPrimaryValue;
    @NonNull
    public final android.widget.TextView tvSecondaryValue;
    @NonNull
    public final com.dratavan.android.lib.widget.FunctionTextView functionText;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvCaption;
    // variables
    @Bindable
    protected com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel mViewModel;
    @Bindable
    protected com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean mBraceletIndex;

    /**
     * tvApprove and mboundView7 are accepted but not stored in any field here.
     */
    protected LyCardSleepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvApprove, com.ixdelix.peripheral.wristbandmodule.baseview.PercentChartView percentChart
        , android.widget.ImageView mboundView7, androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , android.widget.TextView tvPrimaryValue, android.widget.TextView tvSecondaryValue
        , com.dratavan.android.lib.widget.FunctionTextView functionText, android.widget.TextView tvHint
        , android.widget.TextView tvLabel, android.widget.TextView tvTitle
        ) {
        // _localFieldCount sets how many observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.percentChart = percentChart;
        this.cardLayout = cardLayout;
        this.tvPrimaryValue = tvPrimaryValue;
        this.tvSecondaryValue = tvSecondaryValue;
        this.functionText = functionText;
        this.tvHint = tvHint;
        this.tvLabel = tvLabel;
        // The tvTitle argument is stored under the name tvCaption.
        this.tvCaption = tvTitle;
    }
    /**
     * Both setters are left to the concrete binding, which decides the dirty bits and rebinding
     * for each variable.
     */
    public abstract void setViewModel(@Nullable com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel ViewModel);
    public abstract void setBraceletIndex(@Nullable com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean BraceletIndex);
}
