/*
 * Concrete sleep-screen binding that looks up every view of the layout once. On each rebind it
 * pulls the selected date from the calendar view model and the sleep record from the sleep view
 * model, then writes them into the date, duration, heart-rate, status badge and find-doctor views.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose inputs
 * changed. The included find-doctor binding is driven from here: it gets its visibility, its
 * suggestion text, the lifecycle owner and invalidation, and it is executed at the end of each
 * pass.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.band.ResBandSleepBean;
import com.ixdelix.dataserviceslibrary.bean.band.SleepDuration;
import com.ixdelix.dataserviceslibrary.bean.band.SleepHeartRateBean;
import com.ixdelix.dataserviceslibrary.bean.band.SleepStatisticsBean;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.utils.BandDisplayHelper;
import com.ixdelix.peripheral.wristbandmodule.baseview.PercentChartView;
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;
import com.ixdelix.peripheral.wristbandmodule.ui.sleep.BandSleepViewModel;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public class BandFragmentSleepBindingImpl extends BandFragmentSleepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView00;
    @NonNull
    private final ConstraintLayout mboundView01;
    /**
     * Status badge in slot 5, whose text, visibility and background follow the total-sleep status.
     */
    @NonNull
    private final RoundTextView mboundView05;
    /**
     * Dirty bits, always written under the instance lock. The field starts with every bit set, and
     * the constructor's invalidateAll then replaces that with the full-refresh bit 32.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 1, the ConstraintLayout, holds the included find-doctor layout, whose binding lands
        // in slot 9 of the 28-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, new String[]{"band_item_to_find_doctor_green"}, new int[]{9},
                new int[]{R.layout.band_item_to_find_doctor_green});
        // Views without binding expressions are located by id and placed in slots 10 to 27. Slots
        // 0 to 8 are filled from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 10);
        sViewsWithIds.put(R.id.tv_exercise, 11);
        sViewsWithIds.put(R.id.tv_hour, 12);
        sViewsWithIds.put(R.id.tv_minute, 13);
        sViewsWithIds.put(R.id.sleepChart, 14);
        sViewsWithIds.put(R.id.v_vertical_start, 15);
        sViewsWithIds.put(R.id.tv_sleep_start, 16);
        sViewsWithIds.put(R.id.v_vertical_end, 17);
        sViewsWithIds.put(R.id.tv_sleep_end, 18);
        sViewsWithIds.put(R.id.recycler, 19);
        sViewsWithIds.put(R.id.band_imageview3, 20);
        sViewsWithIds.put(R.id.band_textview15, 21);
        sViewsWithIds.put(R.id.tv_rate_min_label, 22);
        sViewsWithIds.put(R.id.tv_rate_max_label, 23);
        sViewsWithIds.put(R.id.tv_rate_aveg_label, 24);
        sViewsWithIds.put(R.id.band_imageview4, 25);
        sViewsWithIds.put(R.id.band_textview11, 26);
        sViewsWithIds.put(R.id.band_textview12, 27);
    }

    public BandFragmentSleepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views and the included binding in slot
        // order, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private BandFragmentSleepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields are reserved, matching onFieldChange: 0 for the
        // selected-date LiveData, 1 for the sleep LiveData and 2 for the included binding.
        super(bindingComponent, root, 3, (ImageView) bindings[20], (ImageView) bindings[25], (TextView) bindings[2],
                (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[21],
                (BandItemToFindDoctorGreenBinding) bindings[9], (RecyclerView) bindings[19],
                (NestedScrollView) bindings[10], (PercentChartView) bindings[14], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[4],
                (TextView) bindings[8], (TextView) bindings[24], (TextView) bindings[7], (TextView) bindings[23],
                (TextView) bindings[6], (TextView) bindings[22], (TextView) bindings[18], (TextView) bindings[16],
                (View) bindings[17], (View) bindings[15]);
        // The tags only served to find the bound views, so they are cleared once the views are
        // cached in fields.
        this.dateText.setTag(null);
        this.mboundView00 = (FrameLayout) bindings[0];
        this.mboundView00.setTag(null);
        this.mboundView01 = (ConstraintLayout) bindings[1];
        this.mboundView01.setTag(null);
        this.mboundView05 = (RoundTextView) bindings[5];
        this.mboundView05.setTag(null);
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvRateMax.setTag(null);
        this.tvRateMean.setTag(null);
        this.tvRateMin.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views show data as soon as the view models are
        // set, or empty values if the models stay null.
        invalidateAll();
    }

    @Override // com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSleepBinding
    public void setSleepViewModel(@Nullable BandSleepViewModel sleepViewModel) {
        this.mSleepViewModel = sleepViewModel;
        synchronized (this) {
            // Bit 8 falls in the sleep mask 0x2a in executeBindings, so the next pass re-reads the
            // sleep LiveData and re-registers its observer.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.sleepViewModel);
        super.requestRebind();
    }

    @Override // com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSleepBinding
    public void setCalendarViewModel(@Nullable BandCalendarViewModel calendarViewModel) {
        this.mCalendarViewModel = calendarViewModel;
        synchronized (this) {
            // Bit 16 falls in both the calendar mask 0x31 and the 0x30 mask, so both the date and
            // the find-doctor visibility are recomputed.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.calendarViewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing the flags under the lock means changes that arrive during this
        // pass set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BandSleepViewModel sleepViewModel = this.mSleepViewModel;
        BandCalendarViewModel calendarViewModel = this.mCalendarViewModel;
        // Bits: 1 selected date, 2 sleep data, 4 find-doctor binding, 8 sleep view model,
        // 16 calendar view model, 32 invalidate all
        long sleepFlags = dirtyFlags & 0x2aL;
        String minuteStr;
        String hourStr;
        String min;
        String max;
        String mean;
        int statusVal;
        String statusStr;
        int statusColorRes;
        boolean hasMinutes;
        String suggestInString;
        // 0x2a combines bits 2, 8 and 32, so this block runs when the sleep LiveData fires, when
        // the sleep view model is replaced or when everything is invalidated.
        if (sleepFlags != 0L) {
            LiveData sleepData;
            if (sleepViewModel != null) {
                sleepData = sleepViewModel.getSleepData();
            } else {
                sleepData = null;
            }
            // Registering on local field 1 observes the current LiveData. Passing null drops any
            // earlier registration when the view model is gone.
            updateLiveDataRegistration(1, sleepData);
            ResBandSleepBean sleepBean;
            if (sleepData != null) {
                sleepBean = (ResBandSleepBean) sleepData.getValue();
            } else {
                sleepBean = null;
            }
            SleepHeartRateBean heartRate;
            SleepStatisticsBean statistics;
            if (sleepBean != null) {
                minuteStr = sleepBean.sleepMinute();
                hourStr = sleepBean.sleepHour();
                heartRate = sleepBean.getHeart_rate();
                statistics = sleepBean.getStatistics();
            } else {
                minuteStr = null;
                hourStr = null;
                heartRate = null;
                statistics = null;
            }
            // Missing heart-rate data falls back to 0 for all three rates. The rate strings still
            // stay null unless a sleep bean exists to format them.
            int minRate;
            int maxRate;
            int meanRate;
            if (heartRate != null) {
                minRate = heartRate.getMin();
                maxRate = heartRate.getMax();
                meanRate = heartRate.getMean();
            } else {
                meanRate = 0;
                minRate = 0;
                maxRate = 0;
            }
            SleepDuration totalSleepData;
            if (statistics != null) {
                totalSleepData = statistics.getTotal_sleep();
                suggestInString = statistics.getSuggestInString();
            } else {
                suggestInString = null;
                totalSleepData = null;
            }
            if (sleepBean != null) {
                min = sleepBean.getHeartRateStr(minRate);
                max = sleepBean.getHeartRateStr(maxRate);
                mean = sleepBean.getHeartRateStr(meanRate);
            } else {
                mean = null;
                min = null;
                max = null;
            }
            Integer minutes;
            if (totalSleepData != null) {
                minutes = totalSleepData.getMinutes();
                statusVal = totalSleepData.getStatus();
            } else {
                minutes = null;
                statusVal = 0;
            }
            // A null minute count unboxes to 0, which counts as no sleep recorded.
            int minuteVal = ViewDataBinding.safeUnbox(minutes);
            statusStr = BandDisplayHelper.INSTANCE.getStatusText(Integer.valueOf(statusVal));
            statusColorRes = BandDisplayHelper.INSTANCE.getStatusColorRes(Integer.valueOf(statusVal));
            hasMinutes = minuteVal != 0;
            if (sleepFlags != 0L) {
                // The extra bits 0x80 and 0x40 record which way the minutes test went, so the
                // status check below only runs for a nonzero total. For example, 0 minutes sets
                // 0x40, which leaves hasStatus false and the badge hidden.
                if (hasMinutes) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            mean = null;
            statusStr = null;
            statusColorRes = 0;
            hasMinutes = false;
            statusVal = 0;
            minuteStr = null;
            hourStr = null;
            min = null;
            suggestInString = null;
            max = null;
        }
        // 0x31 combines bits 1, 16 and 32: the selected date changed, the calendar view model was
        // replaced, or everything was invalidated.
        long calendarFlags = dirtyFlags & 0x31L;
        boolean isVisible;
        boolean isSelf;
        String selectDate;
        if (calendarFlags != 0L) {
            LiveData selectedDate;
            if (calendarViewModel != null) {
                selectedDate = calendarViewModel.getSelectedDate();
            } else {
                selectedDate = null;
            }
            isVisible = false;
            // Local field 0 keeps the selected-date observer on the current LiveData, or clears it
            // if there is none.
            updateLiveDataRegistration(0, selectedDate);
            if (selectedDate != null) {
                selectDate = (String) selectedDate.getValue();
            } else {
                selectDate = null;
            }
            // isCurrentUser is not observed here, so it is read only when the calendar view model
            // changes or on a full refresh (mask 0x30), not when only the date fires.
            if ((dirtyFlags & 0x30L) != 0L && calendarViewModel != null) {
                isSelf = calendarViewModel.isCurrentUser();
            } else {
                isSelf = false;
            }
        } else {
            isVisible = false;
            isSelf = false;
            selectDate = null;
        }
        // Example: 420 minutes with a nonzero status sets 0x80 and gives hasStatus true, so the
        // badge is shown. A zero status or zero minutes hides it.
        boolean hasStatus = (dirtyFlags & 0x80L) != 0L ? statusVal != 0 : false;
        long sleepFlags2 = dirtyFlags & 0x2aL;
        if (sleepFlags2 != 0L) {
            isVisible = hasMinutes ? hasStatus : false;
        }
        if (calendarFlags != 0L) {
            TextViewBindingAdapter.setText(this.dateText, selectDate);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // The find-doctor block is shown only for the current user.
            this.findDoctorBinding.setVisible(isSelf);
        }
        if (sleepFlags2 != 0L) {
            this.findDoctorBinding.setText(suggestInString);
            // The badge text, visibility and background colour all derive from the total-sleep
            // status through BandDisplayHelper.
            TextViewBindingAdapter.setText(this.mboundView05, statusStr);
            ViewBindingAdaptersKt.setViewVisible(this.mboundView05, isVisible);
            ViewBindingKt.setRvBackgroundColorRes(this.mboundView05, statusColorRes);
            TextViewBindingAdapter.setText(this.tvHour, hourStr);
            TextViewBindingAdapter.setText(this.tvMinute, minuteStr);
            TextViewBindingAdapter.setText(this.tvRateMax, max);
            TextViewBindingAdapter.setText(this.tvRateMean, mean);
            TextViewBindingAdapter.setText(this.tvRateMin, min);
        }
        // Runs any pending bindings of the included layout in the same pass, including the
        // visibility and text just set on it.
        executeBindingsOn(this.findDoctorBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCalendarChanged((MutableLiveData) object, fieldId);
            case 1:
                return onSleepDataChanged((MutableLiveData) object, fieldId);
            case 2:
                return onFindDoctorChanged((BandItemToFindDoctorGreenBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onCalendarChanged(MutableLiveData<String> selectedDate, int fieldId) {
        // Only BR._all changes count. Returning true makes the base class schedule a rebind with
        // bit 1 set.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onSleepDataChanged(MutableLiveData<ResBandSleepBean> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 is in the 0x2a mask, so every new sleep value recomputes all the sleep
                // views.
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onFindDoctorChanged(BandItemToFindDoctorGreenBinding findDoctor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 4 is in neither mask, so a change inside the include refreshes none of this
                // binding's own views. The pass still reaches executeBindingsOn for the include.
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.findDoctorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the included one counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.findDoctorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because bit 32 lies in every mask
            // executeBindings checks. The include is invalidated as well, so both refresh
            // together.
            this.mDirtyFlags = 32L;
        }
        this.findDoctorBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown variable ids return false. A value of the wrong type for a known id fails at the
        // cast.
        if (BR.sleepViewModel == variableId) {
            setSleepViewModel((BandSleepViewModel) value);
            return true;
        } else if (BR.calendarViewModel != variableId) {
            return false;
        } else {
            setCalendarViewModel((BandCalendarViewModel) value);
            return true;
        }
    }
}
