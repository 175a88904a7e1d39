/*
 * Abstract binding for the heart-rate screen that holds a bindable RateInfo and two text views. Of
 * the six views the constructor receives, only rateCurrent and rateMax are kept, as tvValue1 and
 * tvValue2, and the subclass writes formatted rates into them.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.ixdelix.peripheral.wristbandmodule.beans.RateInfo;

public abstract class ActivityRateBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected RateInfo mRateInfo;
    @NonNull
    public final android.widget.TextView tvValue1;
    @NonNull
    public final android.widget.TextView tvValue2;

    protected ActivityRateBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, android.widget.TextView dateOfRate,
            android.widget.TextView rateCurrent, android.widget.TextView rateMax,
            android.widget.ImageView rateBack,
            com.github.mikephil.charting.charts.LineChart rateChart,
            android.widget.ImageView rateShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvValue1 = rateCurrent;
        this.tvValue2 = rateMax;
    }
}
