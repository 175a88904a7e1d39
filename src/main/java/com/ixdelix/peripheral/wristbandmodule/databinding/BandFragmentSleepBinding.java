/*
 * Declares the typed view handles and the two view-model variables for the sleep screen layout,
 * and leaves the setters to a concrete subclass. A subclass hands every view found in the layout
 * to the constructor. The constructor keeps only the views the screen code or bindings read and
 * drops the rest. The included find-doctor layout arrives as its own binding and is registered as
 * contained, so rebinding and lifecycle changes of this binding reach it too. Callers set the
 * sleep and calendar view models through the abstract setters before the views can show data.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.peripheral.wristbandmodule.baseview.PercentChartView;
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;
import com.ixdelix.peripheral.wristbandmodule.ui.sleep.BandSleepViewModel;

public abstract class BandFragmentSleepBinding extends ViewDataBinding {

    @Bindable
    protected BandSleepViewModel mSleepViewModel;
    @Bindable
    protected BandCalendarViewModel mCalendarViewModel;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final BandItemToFindDoctorGreenBinding findDoctorBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final PercentChartView sleepChart;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvRateMax;
    @NonNull
    public final TextView tvRateMean;
    @NonNull
    public final TextView tvRateMin;
    @NonNull
    public final TextView tvSleepEnd;
    @NonNull
    public final TextView tvSleepStart;

    /**
     * Receives each view by position from the subclass. Several parameters, such as the images,
     * labels and vertical guides, are accepted only to keep that order and are not stored.
     */
    protected BandFragmentSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView bandImageview3, ImageView bandImageview4, TextView dateText,
                                       TextView bandTextview11, TextView bandTextview12,
                                       TextView bandTextview15, BandItemToFindDoctorGreenBinding findDoctor,
                                       RecyclerView recycler, NestedScrollView scroll,
                                       PercentChartView sleepChart, TextView tvExercise,
                                       TextView tvHour, TextView hourValue,
                                       TextView tvMinute, TextView minuteValue,
                                       TextView rateMaxValue, TextView tvRateAvegLabel,
                                       TextView rateMeanValue, TextView tvRateMaxLabel,
                                       TextView rateMinValue, TextView tvRateMinLabel,
                                       TextView tvSleepEnd, TextView tvSleepStart,
                                       View vVerticalEnd, View vVerticalStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.findDoctorBinding = findDoctor;
        // Registering the include ties its pending bindings and its lifecycle owner to this parent
        // binding.
        setContainedBinding(this.findDoctorBinding);
        this.recyclerView = recycler;
        this.scrollView = scroll;
        this.sleepChart = sleepChart;
        // The hour and minute fields take the hourValue and minuteValue arguments, not the tvHour
        // and tvMinute ones. The rate fields likewise take the value views rather than their
        // labels.
        this.tvHour = hourValue;
        this.tvMinute = minuteValue;
        this.tvRateMax = rateMaxValue;
        this.tvRateMean = rateMeanValue;
        this.tvRateMin = rateMinValue;
        this.tvSleepEnd = tvSleepEnd;
        this.tvSleepStart = tvSleepStart;
    }

    public abstract void setCalendarViewModel(@Nullable BandCalendarViewModel calendarViewModel);

    public abstract void setSleepViewModel(@Nullable BandSleepViewModel sleepViewModel);
}
