/*
 * Declares the views shared by calorie screen bindings: calorie texts, a BarChart, a date text, an
 * empty-state image, a scroll view and an included BandItemToFindDoctorGreenBinding. It also holds
 * the two bindable view models that a concrete binding reads. The constructor stores the views and
 * registers the included binding as a child, and the two abstract setters are how a
 * BandSportViewModel and a BandCalendarViewModel are supplied.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;
import com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel;
import com.github.mikephil.charting.charts.BarChart;

public abstract class BandFragmentCaloriesBinding extends ViewDataBinding {
    /**
     * Assigned through setViewModel and read by the concrete binding's executeBindings.
     */
    @Bindable
    protected BandSportViewModel mViewModel;
    /**
     * Assigned through setCalendarViewModel; supplies the selected date and the current-user flag.
     */
    @Bindable
    protected BandCalendarViewModel mCalendarViewModel;
    @NonNull
    public final TextView caloriesValue;

    @NonNull
    public final TextView totalCaloriesText;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final BandItemToFindDoctorGreenBinding doctor;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final ScrollView scroll;

    protected BandFragmentCaloriesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bandTextview3, TextView caloriesValue, TextView totalCaloriesText, TextView bandTextview7, BarChart barChart, TextView dateText, BandItemToFindDoctorGreenBinding doctor, ImageView emptyImage, ScrollView scroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caloriesValue = caloriesValue;
        this.totalCaloriesText = totalCaloriesText;
        this.barChart = barChart;
        this.dateText = dateText;
        this.doctor = doctor;
        // Registers the included binding as a child, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.doctor);
        this.emptyImage = emptyImage;
        this.scroll = scroll;
    }

    public abstract void setViewModel(@Nullable BandSportViewModel viewModel);

    public abstract void setCalendarViewModel(@Nullable BandCalendarViewModel calendarViewModel);

}
