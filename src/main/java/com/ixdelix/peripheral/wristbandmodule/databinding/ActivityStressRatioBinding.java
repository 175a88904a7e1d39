/*
 * Abstract binding for the stress-ratio screen. It holds calendar, scroll, list, recycler, label
 * and text views plus an included find-doctor binding, and declares setters for stress-ratio data,
 * a calendar view model and a stress-ratio view model. The constructor stores several parameters
 * under different field names (labelTodayMin as labelValueLeft, scrollBody as scrollContent,
 * rlContainer as flContainer) and does not store cardTitle. mStressRatio and mCalendarViewModel
 * are bindable fields for a subclass to assign; no field here holds the third variable.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixdelix.dataserviceslibrary.bean.band.StressRatioBean;
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.StressRatioViewModel;

public abstract class ActivityStressRatioBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected StressRatioBean mStressRatio;
    @NonNull
    public final com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView labelValueLeft;
    @NonNull
    public final com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView labelValueRight;
    @NonNull
    public final com.haibin.calendarview.CalendarView calendarView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContent;
    @NonNull
    public final android.widget.TextView tvMonth;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecords;
    /**
     * Written by the subclass's setCalendarViewModel, like mStressRatio.
     */
    @Bindable
    protected BandCalendarViewModel mCalendarViewModel;
    /**
     * Included-layout binding, registered as contained in the constructor so it executes with this
     * binding.
     */
    @NonNull
    public final BandItemToFindDoctorGreenBinding findDoctorBinding;
    @NonNull
    public final ListView lvDetails;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSummary;

    /**
     * Assignment is positional, and a swap still compiles when types match. The two
     * BandLabelValueUnitTextView parameters, for example, would silently exchange the left and
     * right labels, and tvMonth, tvTitle and tvSummary are all TextView.
     */
    protected ActivityStressRatioBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount,
            com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView labelTodayMin,
            com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView labelTodayHigh,
            com.haibin.calendarview.CalendarView calendarView,
            androidx.constraintlayout.widget.ConstraintLayout layoutRoot,
            androidx.core.widget.NestedScrollView scrollBody, android.widget.TextView tvMonth,
            androidx.recyclerview.widget.RecyclerView rvRecords,
            BandItemToFindDoctorGreenBinding findDoctorBinding, ListView lvDetails,
            FrameLayout rlContainer, android.widget.TextView tvTitle,
            com.dratavan.android.lib.widget.ShadowFrameLayout cardTitle,
            android.widget.TextView tvSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelValueLeft = labelTodayMin;
        this.labelValueRight = labelTodayHigh;
        this.calendarView = calendarView;
        this.layoutRoot = layoutRoot;
        this.scrollContent = scrollBody;
        this.tvMonth = tvMonth;
        this.rvRecords = rvRecords;
        this.findDoctorBinding = findDoctorBinding;
        // Makes the find-doctor binding's pending updates run during this binding's
        // executeBindings.
        setContainedBinding(this.findDoctorBinding);
        this.lvDetails = lvDetails;
        this.flContainer = rlContainer;
        this.tvTitle = tvTitle;
        this.tvSummary = tvSummary;
    }
    public abstract void setStressRatio(@Nullable StressRatioBean StressRatio);
    public abstract void setCalendarViewModel(@Nullable BandCalendarViewModel CalendarViewModel);
    /**
     * No matching field is declared in this class; where the value is kept is left to the
     * subclass.
     */
    public abstract void setStressRatioViewModel(@Nullable StressRatioViewModel StressRatioViewModel);
}
