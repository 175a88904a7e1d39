/*
 * Declares the typed view handles and the calendar and sport view-model variables for the sport
 * screen layout, with the setters left to a subclass. The constructor receives every view of the
 * layout in a fixed order and keeps eight of them, including the bar chart, the list and the
 * scroll container. Labels and images it does not need are dropped. The included find-doctor
 * layout is registered as a contained binding, so it rebinds and follows the lifecycle along with
 * this one.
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

import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;
import com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel;
import com.github.mikephil.charting.charts.BarChart;

public abstract class BandFragmentSportBinding extends ViewDataBinding {

    @Bindable
    protected BandCalendarViewModel mCalendarViewModel;
    @Bindable
    protected BandSportViewModel mSportViewModel;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final BandItemToFindDoctorGreenBinding findDoctorBinding;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView textView7;

    /**
     * Parameters come in the order the subclass lists its views; the unused ones only keep that
     * order.
     */
    protected BandFragmentSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View close, TextView date, TextView hourText,
                                       BandItemToFindDoctorGreenBinding findDoctor, TextView hourTextView,
                                       TextView minuteText, TextView stepLabel, TextView stepText,
                                       ImageView imageView3, ImageView imageView, RecyclerView recycler,
                                       BarChart barChart,
                                       NestedScrollView scroll, TextView textView5,
                                       TextView textView6, TextView valueUnit, TextView textView7,
                                       TextView textView8, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = date;
        // Several fields take arguments with other names: totalText holds hourText, valueText
        // holds valueUnit, and textView7 holds the value argument rather than the textView7 one.
        this.totalText = hourText;
        this.findDoctorBinding = findDoctor;
        // Registering the include ties its pending bindings and lifecycle owner to this parent
        // binding.
        setContainedBinding(this.findDoctorBinding);
        this.imageView = imageView;
        this.recyclerView = recycler;
        this.barChart = barChart;
        this.scrollView = scroll;
        this.valueText = valueUnit;
        this.textView7 = value;
    }

    public abstract void setCalendarViewModel(@Nullable BandCalendarViewModel calendarViewModel);

    public abstract void setSportViewModel(@Nullable BandSportViewModel sportViewModel);
}
