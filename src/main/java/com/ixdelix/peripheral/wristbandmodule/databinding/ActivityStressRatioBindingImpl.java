/*
 * Binds a stress-ratio screen: a StressRatioBean and a BandCalendarViewModel drive the text,
 * colours and visibility of views found in the inflated layout and of the included find-doctor
 * binding. Setters and change callbacks only set bits in mDirtyFlags under a lock and ask for a
 * rebind. executeBindings later takes and clears those bits, derives every display value, and
 * writes only the view groups whose bits are set. Bit 0x1 marks a selected-date LiveData change,
 * 0x2 an included-binding change, 0x4 a new calendar view model, 0x8 a new stress ratio and 0x20 a
 * full invalidation. Higher bits are set only on the local copy inside one executeBindings pass,
 * to record which branch a condition took.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.band.Data;
import com.ixdelix.dataserviceslibrary.bean.band.Statistic;
import com.ixdelix.dataserviceslibrary.bean.band.StressCoefficient;
import com.ixdelix.dataserviceslibrary.bean.band.StressDuration;
import com.ixdelix.dataserviceslibrary.bean.band.StressFrequency;
import com.ixdelix.dataserviceslibrary.bean.band.StressRatioBean;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView;
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;
import com.dratavan.android.lib.databinding.TextColorBindingAdapter;

import java.util.List;

public class ActivityStressRatioBindingImpl extends ActivityStressRatioBinding {

    /**
     * Table of includes for the 22 binding slots that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The view in slot 1 (the LinearLayout content) holds the band_item_to_find_doctor_green
        // include, whose binding lands in slot 16.
        sIncludes.setIncludes(1, 
            new String[] {"band_item_to_find_doctor_green"},
            new int[] {16},
            new int[] {com.ixdelix.peripheral.wristbandmodule.R.layout.band_item_to_find_doctor_green});
        // Views that have an id but no binding expression are located by id into slots 17 to 21,
        // and all five are passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.content_container_ll, 17);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.sl_container, 18);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.explain_list, 19);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.fl_calendar, 20);
        sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.calendarView, 21);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeRoot;
    /**
     * Like relativeRoot, these private views are taken from fixed slots of the bindings array in
     * the constructor and are written only in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView firstStatusView;
    @NonNull
    private final com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView secondStatusView;
    @NonNull
    private final android.widget.TextView suggestHintView;
    @NonNull
    private final android.widget.TextView valueTextView;
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundTextView firstRateButton;
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundTextView secondRateButton;
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundTextView thirdRateButton;

    /**
     * mapBindings walks the inflated root once and fills a 22-slot array from the layout tags, the
     * include table and the id table, then hands the array to the private constructor.
     */
    public ActivityStressRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityStressRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the selected-date LiveData and
        // slot 1 for the included binding, matching the two cases in onFieldChange. Each cast must
        // match the slot order that mapBindings used, or it fails here with ClassCastException.
        super(bindingComponent, root, 2
            , (com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView) bindings[11]
            , (com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView) bindings[10]
            , (com.haibin.calendarview.CalendarView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.ixdelix.peripheral.wristbandmodule.databinding.BandItemToFindDoctorGreenBinding) bindings[16]
            , (android.widget.ListView) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each bound view, so no bound view keeps
        // its lookup tag once located.
        this.labelValueLeft.setTag(null);
        this.labelValueRight.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvMonth.setTag(null);
        this.rvRecords.setTag(null);
        this.tvTitle.setTag(null);
        // Slot 0 is the root view and slot 1 is the container that holds the include.
        this.relativeRoot = (android.widget.RelativeLayout) bindings[0];
        this.relativeRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.firstStatusView = (com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView) bindings[12];
        this.firstStatusView.setTag(null);
        this.secondStatusView = (com.ixdelix.peripheral.wristbandmodule.baseview.BandLabelValueUnitTextView) bindings[13];
        this.secondStatusView.setTag(null);
        this.suggestHintView = (android.widget.TextView) bindings[15];
        this.suggestHintView.setTag(null);
        this.valueTextView = (android.widget.TextView) bindings[3];
        this.valueTextView.setTag(null);
        this.firstRateButton = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[6];
        this.firstRateButton.setTag(null);
        this.secondRateButton = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[7];
        this.secondRateButton.setTag(null);
        this.thirdRateButton = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[8];
        this.thirdRateButton.setTag(null);
        this.tvSummary.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind, so the views show nothing from the bean until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 lies inside every group mask (0x24, 0x25
                // and 0x28), so this one bit refreshes every group.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, so its views are redrawn in the same pass.
        findDoctorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included binding still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (findDoctorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include, so any LiveData it observes follows the same
        // lifecycle.
        findDoctorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter and returns false for ids this layout does not
        // declare; a value of the wrong type fails at the cast.
        boolean variableSet = true;
            if (BR.calendarViewModel == variableId) {
                setCalendarViewModel((com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel) variable);
            }
            else if (BR.stressRatio == variableId) {
                setStressRatio((com.ixdelix.dataserviceslibrary.bean.band.StressRatioBean) variable);
            }
            else if (BR.stressRatioViewModel == variableId) {
                setStressRatioViewModel((com.ixdelix.peripheral.wristbandmodule.viewmodel.StressRatioViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCalendarViewModel(@Nullable com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel CalendarViewModel) {
        this.mCalendarViewModel = CalendarViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the selected date and the current-user flag.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding see that the variable changed.
        notifyPropertyChanged(BR.calendarViewModel);
        super.requestRebind();
    }
    @Override
    public void setStressRatio(@Nullable com.ixdelix.dataserviceslibrary.bean.band.StressRatioBean StressRatio) {
        this.mStressRatio = StressRatio;
        synchronized(this) {
            // Bit 0x8 refreshes every view driven by the bean. A null bean is bound as if every
            // count were zero and no status were 1.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stressRatio);
        super.requestRebind();
    }
    @Override
    public void setStressRatioViewModel(@Nullable com.ixdelix.peripheral.wristbandmodule.viewmodel.StressRatioViewModel StressRatioViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed local field reports a change: case 0 is the selected-date
        // LiveData registered in executeBindings, and case 1 is the included binding. Returning
        // true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludedBinding((com.ixdelix.peripheral.wristbandmodule.databinding.BandItemToFindDoctorGreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData, int fieldId) {
        // Only BR._all, which LiveData reports for a value change, counts here; bit 0x1 refreshes
        // tvMonth.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBinding(com.ixdelix.peripheral.wristbandmodule.databinding.BandItemToFindDoctorGreenBinding IncludedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 marks this binding as pending, so a pass runs and its closing
                    // executeBindingsOn call rebinds the include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once, so a setter running meanwhile cannot change them partway
        // through the pass.
        BandCalendarViewModel calendarViewModel = mCalendarViewModel;
        StressRatioBean stressRatio = mStressRatio;
        int highStressFrequency = 0;
        String selectedDate;
        boolean isCurrentUser;
        // 0x25 covers a new calendar view model, a date LiveData change or a full invalidation.
        if ((dirtyFlags & 0x25L) != 0L) {
            LiveData<String> selectedDateData;
            if (calendarViewModel != null) {
                selectedDateData = calendarViewModel.getSelectedDate();
            } else {
                selectedDateData = null;
            }
            // Registers the LiveData as local field 0 and drops any earlier registration; with
            // null, no date is observed. Later changes to it come back through
            // onChangeViewModelData.
            updateLiveDataRegistration(0, selectedDateData);
            if (selectedDateData != null) {
                selectedDate = selectedDateData.getValue();
            } else {
                selectedDate = null;
            }
            // The current-user flag is read only for 0x24. A date change alone (0x1) leaves it
            // false, and the visibility step at the end tests the same mask, so that false is
            // never written.
            if ((dirtyFlags & 0x24L) != 0L && calendarViewModel != null) {
                isCurrentUser = calendarViewModel.isCurrentUser();
            } else {
                isCurrentUser = false;
            }
        } else {
            isCurrentUser = false;
            selectedDate = null;
        }
        long stressRatioDirty = dirtyFlags & 0x28L;
        boolean dataListIsNull;
        String durationNumberText;
        String coefficientNumberText;
        int coefficientStatus;
        boolean hideSuggestDuration;
        String secondRateText;
        int firstStatusColor;
        boolean hideSuggestFrequency;
        String highFrequencyText;
        int firstRateColor;
        String thirdRateText;
        boolean frequencyNormal;
        boolean hasCoefficient;
        String middleDurationText;
        int secondRateColor;
        boolean hasDuration;
        String highDurationText;
        boolean dataListEmpty;
        int thirdRateColor;
        String suggestInString;
        String middleFrequencyText;
        String frequencyNumberText;
        int secondStatusColor;
        boolean durationNormal;
        boolean hasData;
        String firstRateText;
        // 0x28 means a new bean or a full invalidation.
        if (stressRatioDirty != 0L) {
            Statistic statistics;
            List<Data> dataList;
            if (stressRatio != null) {
                statistics = stressRatio.getStatistics();
                dataList = stressRatio.getDataList();
            } else {
                dataList = null;
                statistics = null;
            }
            StressFrequency stressFrequency;
            StressDuration stressDuration;
            int middleStressDuration;
            int highStressDuration;
            StressCoefficient stressCoefficient;
            int middleStressFrequency;
            // A bean without statistics leaves every count at zero, the nested objects null and
            // both hide flags false.
            if (statistics != null) {
                middleStressDuration = statistics.getMiddle_stress_duration();
                stressFrequency = statistics.getStress_frequency();
                highStressFrequency = statistics.getHigh_stress_frequency();
                highStressDuration = statistics.getHigh_stress_duration();
                stressCoefficient = statistics.getStress_coefficient();
                stressDuration = statistics.getStress_duration();
                middleStressFrequency = statistics.getMiddle_stress_frequency();
                suggestInString = statistics.getSuggestInString();
                hideSuggestDuration = statistics.hideSuggestDuration();
                hideSuggestFrequency = statistics.hideSuggestFrequency();
            } else {
                middleStressFrequency = 0;
                suggestInString = null;
                highStressDuration = 0;
                stressCoefficient = null;
                middleStressDuration = 0;
                hideSuggestFrequency = false;
                stressFrequency = null;
                stressDuration = null;
                hideSuggestDuration = false;
            }
            // These ORed bits record which branch each condition took. Later steps in this pass
            // test only 0x400000 (duration suggestion shown), 0x40000 (frequency suggestion shown)
            // and 0x200000 (coefficient present).
            if (stressRatioDirty != 0L) {
                if (hideSuggestDuration) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                if (hideSuggestFrequency) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // A null list gives dataListEmpty false and dataListIsNull true; a non-null empty list
            // gives true and false.
            if (dataList != null) {
                dataListEmpty = dataList.isEmpty();
            } else {
                dataListEmpty = false;
            }
            if (dataList == null) {
                dataListIsNull = true;
            } else {
                dataListIsNull = false;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= dataListIsNull ? 0x8000L : 0x4000L;
            }
            // Concatenation turns the ints into text, so a middle duration of 30 becomes "30" and
            // missing statistics give "0".
            middleDurationText = "" + middleStressDuration;
            highFrequencyText = "" + highStressFrequency;
            highDurationText = "" + highStressDuration;
            middleFrequencyText = "" + middleStressFrequency;
            // False only for a non-null empty list; a null list leaves hasData true.
            hasData = !dataListEmpty;
            int frequencyNumber;
            int frequencyStatus;
            if (stressFrequency != null) {
                frequencyNumber = stressFrequency.getNumber();
                frequencyStatus = stressFrequency.getStatus();
            } else {
                frequencyNumber = 0;
                frequencyStatus = 0;
            }
            float coefficientNumber;
            if (stressCoefficient != null) {
                coefficientNumber = stressCoefficient.getNumber();
                coefficientStatus = stressCoefficient.getStatus();
            } else {
                coefficientStatus = 0;
                coefficientNumber = 0.0F;
            }
            int durationStatus;
            int durationNumber;
            if (stressDuration != null) {
                durationStatus = stressDuration.getStatus();
                durationNumber = stressDuration.getNumber();
            } else {
                durationStatus = 0;
                durationNumber = 0;
            }
            frequencyNumberText = "" + frequencyNumber;
            // Status 1 counts as normal. Any other value, including the 0 used for a missing
            // object, selects the high or long text and colour.
            if (frequencyStatus == 1) {
                frequencyNormal = true;
            } else {
                frequencyNormal = false;
            }
            // An exact comparison with 0.0F, so a zero or missing coefficient counts as absent and
            // the first rate button is later hidden.
            if (coefficientNumber != 0.0F) {
                hasCoefficient = true;
            } else {
                hasCoefficient = false;
            }
            // A float prints with a decimal point, so 2.5F shows "2.5" and a missing coefficient
            // shows "0.0".
            coefficientNumberText = "" + coefficientNumber;
            boolean coefficientNormal;
            if (coefficientStatus == 1) {
                coefficientNormal = true;
            } else {
                coefficientNormal = false;
            }
            if (durationStatus == 1) {
                durationNormal = true;
            } else {
                durationNormal = false;
            }
            durationNumberText = "" + durationNumber;
            // A duration of 0 hides layoutRoot in the write step.
            hasDuration = durationNumber != 0;
            if ((dirtyFlags & 0x28L) != 0L) {
                long flags;
                long extraFlag;
                if (frequencyNormal) {
                    flags = dirtyFlags | 0x200L | 0x20000L;
                    extraFlag = 0x2000000L;
                } else {
                    flags = dirtyFlags | 0x100L | 0x10000L;
                    extraFlag = 0x1000000L;
                }
                dirtyFlags = flags | extraFlag;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= frequencyNormal ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                if (hasCoefficient) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                long flags;
                long extraFlag;
                if (coefficientNormal) {
                    flags = dirtyFlags | 0x80L;
                    extraFlag = 0x800L;
                } else {
                    flags = dirtyFlags | 0x40L;
                    extraFlag = 0x400L;
                }
                dirtyFlags = flags | extraFlag;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                dirtyFlags |= durationNormal ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                long flags;
                long extraFlag;
                if (durationNormal) {
                    flags = dirtyFlags | 0x20000000L | 0x80000000L;
                    extraFlag = 0x200000000L;
                } else {
                    flags = dirtyFlags | 0x10000000L | 0x40000000L;
                    extraFlag = 0x100000000L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // Frequency status drives the second rate button and the first status view. Status 1
            // gives rate_normal in b_color_primary; status 2 gives rate_high in
            // b_color_calorie_high.
            if (frequencyNormal) {
                secondRateText = secondRateButton.getResources().getString(R.string.rate_normal);
            } else {
                secondRateText = secondRateButton.getResources().getString(R.string.rate_high);
            }
            firstStatusColor = ViewDataBinding.getColorFromResource(firstStatusView,
                    frequencyNormal ? R.color.b_color_primary : R.color.b_color_calorie_high);
            if (frequencyNormal) {
                secondRateColor = ViewDataBinding.getColorFromResource(secondRateButton, R.color.b_color_primary);
            } else {
                secondRateColor = ViewDataBinding.getColorFromResource(secondRateButton, R.color.b_color_calorie_high);
            }
            // Coefficient status drives only the first rate button's colour and text.
            if (coefficientNormal) {
                firstRateColor = ViewDataBinding.getColorFromResource(firstRateButton, R.color.b_color_primary);
            } else {
                firstRateColor = ViewDataBinding.getColorFromResource(firstRateButton, R.color.b_color_calorie_high);
            }
            if (coefficientNormal) {
                firstRateText = firstRateButton.getResources().getString(R.string.rate_normal);
            } else {
                firstRateText = firstRateButton.getResources().getString(R.string.rate_high);
            }
            // Duration status drives the third rate button and the second status view, and uses
            // rate_long instead of rate_high when the status is not normal.
            if (durationNormal) {
                thirdRateColor = ViewDataBinding.getColorFromResource(thirdRateButton, R.color.b_color_primary);
            } else {
                thirdRateColor = ViewDataBinding.getColorFromResource(thirdRateButton, R.color.b_color_calorie_high);
            }
            if (durationNormal) {
                secondStatusColor = ViewDataBinding.getColorFromResource(secondStatusView, R.color.b_color_primary);
            } else {
                secondStatusColor = ViewDataBinding.getColorFromResource(secondStatusView, R.color.b_color_calorie_high);
            }
            if (durationNormal) {
                thirdRateText = thirdRateButton.getResources().getString(R.string.rate_normal);
            } else {
                thirdRateText = thirdRateButton.getResources().getString(R.string.rate_long);
            }
        } else {
            // With no new bean, every derived value falls back to null, 0 or false. The writes
            // below test the same 0x28 mask and are skipped.
            hasDuration = false;
            hasData = false;
            highDurationText = null;
            firstRateText = null;
            frequencyNumberText = null;
            middleFrequencyText = null;
            highFrequencyText = null;
            secondStatusColor = 0;
            suggestInString = null;
            firstStatusColor = 0;
            durationNormal = false;
            middleDurationText = null;
            coefficientNumberText = null;
            thirdRateColor = 0;
            thirdRateText = null;
            secondRateColor = 0;
            secondRateText = null;
            coefficientStatus = 0;
            dataListIsNull = false;
            firstRateColor = 0;
            frequencyNormal = false;
            hasCoefficient = false;
            hideSuggestFrequency = false;
            dataListEmpty = false;
            hideSuggestDuration = false;
            durationNumberText = null;
        }
        String secondStatusText;
        // The duration status text is built only when its suggestion is shown, that is when
        // 0x400000 was set because hideSuggestDuration was false.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (durationNormal) {
                secondStatusText = secondStatusView.getResources().getString(R.string.rate_normal);
            } else {
                secondStatusText = secondStatusView.getResources().getString(R.string.rate_long);
            }
        } else {
            secondStatusText = null;
        }
        boolean coefficientStatusShown;
        // The coefficient status counts only when a coefficient is present (0x200000) and its
        // status is non-zero.
        if ((dirtyFlags & 0x200000L) != 0L && coefficientStatus != 0) {
            coefficientStatusShown = true;
        } else {
            coefficientStatusShown = false;
        }
        long boundDirty = dirtyFlags & 0x28L;
        boolean showEmptyHint;
        if (boundDirty != 0L) {
            // The empty hint shows for a null list or an empty one; a bean whose getDataList()
            // returns null therefore shows the hint.
            showEmptyHint = dataListIsNull ? true : dataListEmpty;
        } else {
            showEmptyHint = false;
        }
        String firstStatusText;
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (frequencyNormal) {
                firstStatusText = firstStatusView.getResources().getString(R.string.rate_normal);
            } else {
                firstStatusText = firstStatusView.getResources().getString(R.string.rate_high);
            }
        } else {
            firstStatusText = null;
        }
        String firstStatusShownText;
        String secondStatusShownText;
        boolean showFirstRate;
        if (boundDirty != 0L) {
            // A hidden suggestion blanks the status with an empty string, not null. showFirstRate
            // needs both a non-zero coefficient and a non-zero status, so a coefficient of 1.2
            // with status 0 keeps the button hidden.
            firstStatusShownText = hideSuggestFrequency ? "" : firstStatusText;
            secondStatusShownText = hideSuggestDuration ? "" : secondStatusText;
            showFirstRate = !hasCoefficient ? false : coefficientStatusShown;
        } else {
            secondStatusShownText = null;
            showFirstRate = false;
            firstStatusShownText = null;
        }
        // Writes go through binding adapters: tvTitle shows the frequency count, valueTextView the
        // coefficient and tvSummary the duration.
        if (boundDirty != 0L) {
            BandLabelValueUnitTextView.setValue(labelValueLeft, middleDurationText);
            BandLabelValueUnitTextView.setValue(labelValueRight, middleFrequencyText);
            ViewBindingAdaptersKt.setVisible(layoutRoot, hasDuration);
            ViewBindingAdaptersKt.setVisible(rvRecords, hasData);
            // The include receives the suggestion text as a variable, and it reaches the include's
            // views only when executeBindingsOn runs at the end.
            findDoctorBinding.setText(suggestInString);
            TextViewBindingAdapter.setText(tvTitle, frequencyNumberText);
            BandLabelValueUnitTextView.setValue(firstStatusView, highFrequencyText);
            BandLabelValueUnitTextView.setStatusColor(firstStatusView, firstStatusShownText);
            BandLabelValueUnitTextView.setStatusValue(firstStatusView, firstStatusColor);
            BandLabelValueUnitTextView.setValue(secondStatusView, highDurationText);
            BandLabelValueUnitTextView.setStatusColor(secondStatusView, secondStatusShownText);
            BandLabelValueUnitTextView.setStatusValue(secondStatusView, secondStatusColor);
            ViewBindingAdaptersKt.setVisible(suggestHintView, showEmptyHint);
            TextViewBindingAdapter.setText(valueTextView, coefficientNumberText);
            TextViewBindingAdapter.setText(firstRateButton, firstRateText);
            ViewBindingAdaptersKt.setVisible(firstRateButton, showFirstRate);
            TextColorBindingAdapter.setTextColor(firstRateButton, firstRateColor);
            TextViewBindingAdapter.setText(secondRateButton, secondRateText);
            TextColorBindingAdapter.setTextColor(secondRateButton, secondRateColor);
            TextViewBindingAdapter.setText(thirdRateButton, thirdRateText);
            TextColorBindingAdapter.setTextColor(thirdRateButton, thirdRateColor);
            TextViewBindingAdapter.setText(tvSummary, durationNumberText);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            // tvMonth gets null when there is no view model or the LiveData holds no value.
            TextViewBindingAdapter.setText(tvMonth, selectedDate);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            findDoctorBinding.setVisible(isCurrentUser);
        }
        // Runs the include's pending bindings in this same pass, whatever the dirty bits are, so
        // the text and visibility set above reach its views.
        ViewDataBinding.executeBindingsOn(findDoctorBinding);
    }
}
