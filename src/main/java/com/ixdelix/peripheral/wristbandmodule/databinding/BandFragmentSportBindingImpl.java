/*
 * Binds the sport-day screen: it reads step statistics from the sport view model's LiveData and
 * the selected date from the calendar view model, then writes them into the total, date, hour and
 * minute texts, the bar chart, the empty image and an included suggestion card. Setters and
 * LiveData callbacks only set bits in mDirtyFlags under the instance lock. Later, executeBindings
 * takes a snapshot of those bits, clears them and refreshes only the views whose bits are set.
 * Each pass re-registers the LiveData it read, so later value changes come back through
 * onFieldChange as new dirty bits. The included card binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.band.ResBandSportBean;
import com.ixdelix.dataserviceslibrary.bean.band.Statistics;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;
import com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel;

public class BandFragmentSportBindingImpl extends BandFragmentSportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout index 1, the ConstraintLayout, holds one include whose root lands in bindings
        // slot 8. The 21 is the total number of bound view slots and must match the count passed
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"band_item_to_find_doctor_green"},
            new int[] {8},
            new int[] {com.ixdelix.peripheral.wristbandmodule.R.layout.band_item_to_find_doctor_green});
        // Views that have an id but no binding expression get fixed slots 9 to 20, so the
        // superclass can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.scroll, 9);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_exercise, 10);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_hour, 11);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_minute, 12);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.band_layer, 13);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.item1, 14);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.item2, 15);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.item3, 16);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.item4, 17);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.iv_label_pic, 18);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_label_sport, 19);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.list, 20);
    }
    /**
     * These are the root FrameLayout in slot 0 and the ConstraintLayout holding the include in
     * slot 1; both have their tags cleared in the constructor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BandFragmentSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 21-slot array using the include and
        // id tables; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BandFragmentSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: ids 0 (selected date), 1 (included card)
        // and 2 (sport data), as dispatched in onFieldChange. Views are passed by position, so
        // this order must follow the superclass constructor exactly; swapping two TextView slots
        // would compile but bind the wrong view.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.ixdelix.peripheral.wristbandmodule.databinding.BandItemToFindDoctorGreenBinding) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.dateText.setTag(null);
        this.totalText.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.barChart.setTag(null);
        this.valueText.setTag(null);
        this.textView7.setTag(null);
        // setRootTag ties the root view back to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-pass bit and is part of every mask tested in executeBindings,
                // so the next pass rewrites every view. Assigning it instead of OR-ing it is
                // enough, because a full pass already covers each narrower bit.
                mDirtyFlags = 0x20L;
        }
        // The included card is invalidated too, since its pass runs through executeBindingsOn at
        // the end of executeBindings.
        findDoctorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here, because it executes as part of
        // this binding's pass.
        if (findDoctorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel and calendarViewModel ids are handled, and any other id returns
        // false. A value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setSportViewModel((com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel) variable);
        }
        else if (BR.calendarViewModel == variableId) {
            setCalendarViewModel((com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSportViewModel(@Nullable BandSportViewModel sportViewModel) {
        // 0x8 matches only the sport mask 0x2c in executeBindings, so the date text and the card
        // visibility are not recomputed.
        this.mSportViewModel = sportViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCalendarViewModel(@Nullable BandCalendarViewModel calendarViewModel) {
        // 0x10 matches the date mask 0x31 and the card-visibility mask 0x30, but not the sport
        // mask 0x2c.
        this.mCalendarViewModel = calendarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.calendarViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the included card's own LiveData observations follow the
        // same lifecycle.
        findDoctorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id under which the object was registered. Returning true tells the
        // superclass to schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onOverviewChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onFindDoctorChanged((com.ixdelix.peripheral.wristbandmodule.databinding.BandItemToFindDoctorGreenBinding) object, fieldId);
            case 2 :
                return onSportDataChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.band.ResBandSportBean>) object, fieldId);
        }
        return false;
    }
    private boolean onOverviewChanged(androidx.lifecycle.MutableLiveData<java.lang.String> OverviewItem, int fieldId) {
        // Only a whole-object change (BR._all) marks the date bit 0x1; other field ids are ignored
        // and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFindDoctorChanged(com.ixdelix.peripheral.wristbandmodule.databinding.BandItemToFindDoctorGreenBinding FindDoctorItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSportDataChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.band.ResBandSportBean> SportItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x4 belongs to mask 0x2c, so a sport data change refreshes only the step views
                // and the card text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so any change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at neutral defaults, so a missing view model or an empty LiveData still
        // binds consistently: zero steps, zero distance and null texts.
        BandSportViewModel sportViewModel = mSportViewModel;
        float distance = 0;
        BandCalendarViewModel calendarViewModel = mCalendarViewModel;
        boolean calendarViewModelShowEmpty = false;
        String suggestInString = null;
        String valueStepHour = null;
        String valueStepMinute = null;
        String overviewText = null;
        boolean hasSteps = false;
        boolean noSteps = false;
        String calendarViewModelCurrentDate = null;

        // sport data, sport view model or everything changed
        if ((dirtyFlags & 0x2cL) != 0) {
            LiveData<ResBandSportBean> sportViewModelSportLiveData = null;
            if (sportViewModel != null) {
                sportViewModelSportLiveData = sportViewModel.getSportLiveData();
            }
            // Registering on every pass moves the observer to the current LiveData after the view
            // model is replaced, and drops it when the view model is null.
            updateLiveDataRegistration(2, sportViewModelSportLiveData);

            ResBandSportBean sportDataValue = null;
            if (sportViewModelSportLiveData != null) {
                sportDataValue = sportViewModelSportLiveData.getValue();
            }

            Statistics statistics = null;
            if (sportDataValue != null) {
                suggestInString = sportDataValue.getSuggestInString();
                statistics = sportDataValue.getStatistics();
                valueStepHour = sportDataValue.stepHour();
                valueStepMinute = sportDataValue.stepMinute();
            }

            int statisticsTotal_step_num = 0;
            if (statistics != null) {
                distance = statistics.distance();
                statisticsTotal_step_num = statistics.getTotal_step_num();
            }

            // Example: total_step_num 5230 with distance 3.2 formats band_step_overview with 5230
            // and 3.2; with no data it formats 0 and 0.0 instead.
            overviewText = totalText.getResources().getString(R.string.band_step_overview,
                    Integer.valueOf(statisticsTotal_step_num), Float.valueOf(distance));
            // hasSteps and noSteps are always opposite, so exactly one of the bar chart and the
            // empty image receives true.
            hasSteps = statisticsTotal_step_num != 0;
            noSteps = statisticsTotal_step_num == 0;
        }
        // selected date, calendar view model or everything changed
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<String> calendarViewModelSelectedDate = null;
            if (calendarViewModel != null) {
                calendarViewModelSelectedDate = calendarViewModel.getSelectedDate();
            }
            updateLiveDataRegistration(0, calendarViewModelSelectedDate);

            if (calendarViewModelSelectedDate != null) {
                calendarViewModelCurrentDate = calendarViewModelSelectedDate.getValue();
            }

            // isCurrentUser is read only when the calendar view model changed or on a full pass. A
            // date-only change (0x1) leaves showEmpty false, but the visibility write below uses
            // the same 0x30 mask, so the card is not touched then.
            if ((dirtyFlags & 0x30L) != 0 && calendarViewModel != null) {
                calendarViewModelShowEmpty = calendarViewModel.isCurrentUser();
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // Mask 0x31 fires on a date change, a new calendar view model or a full pass; null is
            // passed when no date is available.
            TextViewBindingAdapter.setText(this.dateText, calendarViewModelCurrentDate);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Example: after setSportViewModel alone, dirtyFlags is 0x8. Since 0x8 & 0x2c is
            // nonzero, these six writes run, while 0x8 & 0x31 and 0x8 & 0x30 are zero, so the date
            // text and the card visibility keep their values.
            TextViewBindingAdapter.setText(this.totalText, overviewText);
            findDoctorBinding.setText(suggestInString);
            ViewBindingAdaptersKt.setViewVisible(imageView, noSteps);
            ViewBindingAdaptersKt.setViewVisible(barChart, hasSteps);
            TextViewBindingAdapter.setText(this.valueText, valueStepHour);
            TextViewBindingAdapter.setText(this.textView7, valueStepMinute);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            findDoctorBinding.setVisible(calendarViewModelShowEmpty);
        }
        // Runs the included card's pending bindings now, so the text and visibility just set on it
        // appear in the same pass.
        executeBindingsOn(findDoctorBinding);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
