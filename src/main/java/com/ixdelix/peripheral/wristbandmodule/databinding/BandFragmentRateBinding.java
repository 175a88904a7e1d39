/*
 * Declares the views shared by rate screen bindings: two label texts, an included
 * BandItemToFindDoctorGreenBinding, an icon, value and info texts, a LineChart and a scroll view.
 * It also holds the bindable BandRateViewModel and BandCalendarViewModel that a concrete binding
 * reads. The constructor stores these fields and registers the included binding as a child, and
 * the two abstract setters are how the view models are supplied.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;
import com.ixdelix.peripheral.wristbandmodule.ui.sport.rate.BandRateViewModel;
import com.github.mikephil.charting.charts.LineChart;

public abstract class BandFragmentRateBinding extends ViewDataBinding {
    /**
     * Assigned through setRateViewModel and read by the concrete binding.
     */
    @Bindable
    protected BandRateViewModel mRateViewModel;
    /**
     * Assigned through setCalendarViewModel.
     */
    @Bindable
    protected BandCalendarViewModel mCalendarViewModel;
    @NonNull
    public final TextView bandTextview7;

    @NonNull
    public final TextView bandTextview8;

    @NonNull
    public final BandItemToFindDoctorGreenBinding doctor;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final ScrollView scroll;

    protected BandFragmentRateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView1, ImageView imageView2, TextView textView1, TextView textView2, TextView bandTextview7, TextView textView3, TextView textView4, View extraView, TextView bandTextview8, BandItemToFindDoctorGreenBinding doctor, ImageView iconImage, LinearLayout inc, TextView valueText, TextView infoText, LineChart lineChart, ScrollView scroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bandTextview7 = bandTextview7;
        this.bandTextview8 = bandTextview8;
        this.doctor = doctor;
        // Registers the included binding as a child, so a rebind it requests goes through this
        // binding.
        setContainedBinding(this.doctor);
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.infoText = infoText;
        this.lineChart = lineChart;
        this.scroll = scroll;
    }

    /**
     * Abstract: the concrete binding decides how the rate view model is stored and applied.
     */
    public abstract void setRateViewModel(@Nullable BandRateViewModel rateViewModel);

    /**
     * Abstract: the concrete binding decides how the calendar view model is stored and applied.
     */
    public abstract void setCalendarViewModel(@Nullable BandCalendarViewModel calendarViewModel);

}
