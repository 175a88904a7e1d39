/*
 * Declares the view handles and the SleepDuration variable for one row of the sleep-stage list. A
 * subclass implements setSleepDuration and fills the views from that value. The constructor stores
 * all five views it receives, two rounded text views and three plain ones, so row code can reach
 * them directly.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.band.SleepDuration;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class BandFragmentSleepItemBinding extends ViewDataBinding {

    /**
     * Row data read by the subclass on each rebind; it may be null.
     */
    @Bindable
    protected SleepDuration mSleepDuration;
    @NonNull
    public final RoundTextView timeText;
    @NonNull
    public final RoundTextView typeBadge;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView durationText;

    protected BandFragmentSleepItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RoundTextView timeText, RoundTextView typeBadge,
                                           TextView statusText, TextView percentText, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.typeBadge = typeBadge;
        this.statusText = statusText;
        this.percentText = percentText;
        this.durationText = durationText;
    }

    public abstract void setSleepDuration(@Nullable SleepDuration sleepDuration);
}
