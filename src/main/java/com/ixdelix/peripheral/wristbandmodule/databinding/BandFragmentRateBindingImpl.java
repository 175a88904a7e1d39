/*
 * Binds the heart-rate layout to a BandRateViewModel and a BandCalendarViewModel. The rate model's
 * beamLiveData fills mean, minimum and maximum text views and the suggestion of the included
 * doctor card, and the calendar model decides whether that card is shown for the current user.
 * Both LiveData are observed as local fields 0 and 1; setters and LiveData changes mark dirty bits
 * that executeBindings consumes.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixdelix.dataserviceslibrary.bean.band.ResBandHeartRateBeam;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;
import com.ixdelix.peripheral.wristbandmodule.ui.sport.rate.BandRateViewModel;

public class BandFragmentRateBindingImpl extends BandFragmentRateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 slots: root FrameLayout 0, content LinearLayout 1, texts 2 to 4, the doctor include 5,
        // and id-only views 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"band_item_to_find_doctor_green"},
            new int[] {5},
            new int[] {R.layout.band_item_to_find_doctor_green});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 6);
        sViewsWithIds.put(R.id.line_chart, 7);
        sViewsWithIds.put(R.id.scroll, 8);
    }

    public BandFragmentRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BandFragmentRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, beamLiveData and selectedDate.
        super(bindingComponent, root, 2
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[2]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[3]
            , (BandItemToFindDoctorGreenBinding) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , null
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.bandTextview7.setTag(null);
        this.bandTextview8.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, present in both masks 0x15 and 0x1a, so a full invalidate runs
                // every block.
                mDirtyFlags = 0x10L;
        }
        doctor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this layout or the doctor include has dirty bits.
        return doctor.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rateViewModel == variableId) {
            setRateViewModel((BandRateViewModel) variable);
        }
        else if (BR.calendarViewModel == variableId) {
            setCalendarViewModel((BandCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRateViewModel(@Nullable BandRateViewModel RateViewModel) {
        this.mRateViewModel = RateViewModel;
        synchronized(this) {
            // Flag 2 is only in mask 0x15: a new rate model re-reads the beam and texts, leaving
            // doctor visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rateViewModel);
        super.requestRebind();
    }
    @Override
    public void setCalendarViewModel(@Nullable BandCalendarViewModel CalendarViewModel) {
        this.mCalendarViewModel = CalendarViewModel;
        synchronized(this) {
            // Flag 3 is only in mask 0x1a, which re-evaluates just the doctor card visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.calendarViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        doctor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 sets 0x1 (texts, mask 0x15); field 1 sets 0x2 (visibility, mask 0x1a); any other
        // id is ignored.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BandRateViewModel rateViewModel = mRateViewModel;
        BandCalendarViewModel calendarViewModel = mCalendarViewModel;
        ResBandHeartRateBeam beam = null;
        boolean isCurrentUser = false;
        // beam stays null without a rate model or before the LiveData has a value, and then every
        // text is set to null.
        if ((dirtyFlags & 0x15L) != 0 && rateViewModel != null) {
            // read rateViewModel.beamLiveData
            LiveData<ResBandHeartRateBeam> beamData = rateViewModel.getBeamLiveData();
            updateLiveDataRegistration(0, beamData);
            beam = beamData.getValue();
        }
        if ((dirtyFlags & 0x1aL) != 0 && calendarViewModel != null) {
            // read calendarViewModel.selectedDate, calendarViewModel.isCurrentUser()
            updateLiveDataRegistration(1, calendarViewModel.getSelectedDate());
            isCurrentUser = calendarViewModel.isCurrentUser();
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Numbers are shown via String.valueOf, e.g. a mean of 72 displays as 72.
            TextViewBindingAdapter.setText(this.valueText, beam == null ? null : String.valueOf(beam.getMean_heart_rate()));
            TextViewBindingAdapter.setText(this.bandTextview7, beam == null ? null : String.valueOf(beam.getMin_heart_rate()));
            TextViewBindingAdapter.setText(this.bandTextview8, beam == null ? null : String.valueOf(beam.getMax_heart_rate()));
            this.doctor.setText(beam == null ? null : beam.getSuggest());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // isCurrentUser stays false when no calendar model is set, so false is passed.
            this.doctor.setVisible(isCurrentUser);
        }
        // Flushes the doctor include's own pending bindings in this pass.
        executeBindingsOn(doctor);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rateViewModel.beamLiveData
        flag 1 (0x2L): calendarViewModel.selectedDate
        flag 2 (0x4L): rateViewModel
        flag 3 (0x8L): calendarViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
