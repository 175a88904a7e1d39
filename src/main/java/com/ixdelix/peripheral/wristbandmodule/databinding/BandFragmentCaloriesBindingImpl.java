/*
 * Binds a BandSportViewModel's calorie data, plus a BandCalendarViewModel's selected date and
 * current-user flag, to a calorie screen that includes a BandItemToFindDoctorGreenBinding.
 * Setters, LiveData notifications and the child binding each OR a bit into mDirtyFlags.
 * executeBindings takes that mask, re-registers observers on the LiveData it reads, derives
 * strings and visibility flags from the calories bean, and pushes them into the views, the chart
 * and the child. The child is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this binding.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.band.CalorieBean;
import com.ixdelix.dataserviceslibrary.bean.band.ResBandCaloriesBean;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;
import com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel;

public class BandFragmentCaloriesBindingImpl extends BandFragmentCaloriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sizes the lookup at 13 slots. Slot 1, the ConstraintLayout kept as mboundView1, hosts
        // the included band_item_to_find_doctor_green layout; mapBindings places it at slot 9, and
        // the constructor passes it on as doctor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"band_item_to_find_doctor_green"},
            new int[] {9},
            new int[] {R.layout.band_item_to_find_doctor_green});
        // Views that have ids but no expressions take slots 10 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 10);
        sViewsWithIds.put(R.id.band_textview3, 11);
        sViewsWithIds.put(R.id.band_textview7, 12);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public BandFragmentCaloriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BandFragmentCaloriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: 0 is selectedDate, 1 is caloriesLiveData and 2 is doctor,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.github.mikephil.charting.charts.BarChart) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.ixdelix.peripheral.wristbandmodule.databinding.BandItemToFindDoctorGreenBinding) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[10]
            );
        this.caloriesValue.setTag(null);
        this.emptyImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.barChart.setTag(null);
        this.dateText.setTag(null);
        this.totalCaloriesText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x2a, 0x31 and 0x30), so the next
                // pass re-reads both view models.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well, so it also redraws fully.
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
        // Pending work in the included binding also counts as pending here.
        if (doctor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel) variable);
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
    public void setViewModel(@Nullable com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 falls under mask 0x2a only, so the calorie views are recomputed while the
            // date and the doctor visibility are left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCalendarViewModel(@Nullable com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel calendarViewModel) {
        this.mCalendarViewModel = calendarViewModel;
        synchronized(this) {
            // Bit 0x10 falls under masks 0x31 and 0x30, so the date is re-read and the doctor
            // visibility is reapplied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.calendarViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding observes with the same lifecycle as
        // this one.
        doctor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the registration calls in executeBindings: 0 for selectedDate and 1
        // for caloriesLiveData, with 2 as the doctor slot. Only whole-object notifications
        // (BR._all) mark anything dirty; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarViewModelSelectedDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaloriesLiveData((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.band.ResBandCaloriesBean>) object, fieldId);
            case 2 :
                return onChangeDoctor((com.ixdelix.peripheral.wristbandmodule.databinding.BandItemToFindDoctorGreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarViewModelSelectedDate(androidx.lifecycle.MutableLiveData<java.lang.String> CalendarViewModelSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaloriesLiveData(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.band.ResBandCaloriesBean> ViewModelCaloriesLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDoctor(com.ixdelix.peripheral.wristbandmodule.databinding.BandItemToFindDoctorGreenBinding Doctor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is in none of the masks in executeBindings, so this only leaves work
                    // pending; the child's own views are redrawn by executeBindingsOn.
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
            // Reads and clears the mask under the lock, so a notification that arrives mid-pass
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BandSportViewModel viewModel = mViewModel;
        String viewModelCaloriesLiveDataGetValueSuggest = null;
        LiveData<String> calendarViewModelSelectedDate = null;
        ResBandCaloriesBean viewModelCaloriesLiveDataGetValue = null;
        LiveData<ResBandCaloriesBean> viewModelCaloriesLiveData = null;
        String viewModelFormatCaloriesViewModelCaloriesLiveDataGetValueTotalCalorieNumber = null;
        BandCalendarViewModel calendarViewModel = mCalendarViewModel;
        boolean calendarViewModelIsCurrentUser = false;
        String rootGetResourcesGetStringRStringTargetEverydayStepViewModelCaloriesLiveDataGetValueTotalCalorieTargetStep = null;
        String viewModelCaloriesLiveDataGetValueCalorieTargetStepStr = null;
        CalorieBean viewModelCaloriesLiveDataGetValueTotalCalorie = null;
        boolean viewModelCaloriesLiveDataGetValueTotalCalorieNumberFloatEQParseFloat00 = false;
        boolean viewModelCaloriesLiveDataGetValueTotalCalorieNumberNotZero = false;
        String calendarViewModelSelectedDateGetValue = null;
        String viewModelCaloriesLiveDataGetValueTotalCalorieStr = null;
        float viewModelCaloriesLiveDataGetValueTotalCalorieNumber = 0;
        String viewModelCaloriesLiveDataGetValueCalorieTargetStr = null;

        // Mask 0x2a means the calories LiveData changed (0x2), the view model was set (0x8) or a
        // full refresh is due (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.caloriesLiveData
                    viewModelCaloriesLiveData = viewModel.getCaloriesLiveData();
                }
            // Registration for slot 1 is renewed on each such pass, so replacing the view model
            // moves the observer to the new LiveData.
            updateLiveDataRegistration(1, viewModelCaloriesLiveData);


                if (viewModelCaloriesLiveData != null) {
                    // read viewModel.caloriesLiveData.getValue()
                    viewModelCaloriesLiveDataGetValue = viewModelCaloriesLiveData.getValue();
                }


                // With no bean, every derived string stays null and the calorie number stays 0.
                if (viewModelCaloriesLiveDataGetValue != null) {
                    // read viewModel.caloriesLiveData.getValue().getTotal_calorie()
                    viewModelCaloriesLiveDataGetValueTotalCalorie = viewModelCaloriesLiveDataGetValue.getTotal_calorie();
                    // read viewModel.caloriesLiveData.getValue().calorieTargetStepStr()
                    viewModelCaloriesLiveDataGetValueCalorieTargetStepStr = viewModelCaloriesLiveDataGetValue.calorieTargetStepStr();
                    // read viewModel.caloriesLiveData.getValue().getSuggest()
                    viewModelCaloriesLiveDataGetValueSuggest = viewModelCaloriesLiveDataGetValue.getSuggest();
                    // read viewModel.caloriesLiveData.getValue().totalCalorieStr()
                    viewModelCaloriesLiveDataGetValueTotalCalorieStr = viewModelCaloriesLiveDataGetValue.totalCalorieStr();
                    // read viewModel.caloriesLiveData.getValue().calorieTargetStr()
                    viewModelCaloriesLiveDataGetValueCalorieTargetStr = viewModelCaloriesLiveDataGetValue.calorieTargetStr();
                }


                // With no total_calorie the number stays 0, which later selects the empty state.
                if (viewModelCaloriesLiveDataGetValueTotalCalorie != null) {
                    // read viewModel.caloriesLiveData.getValue().getTotal_calorie().number
                    viewModelCaloriesLiveDataGetValueTotalCalorieNumber = viewModelCaloriesLiveDataGetValueTotalCalorie.getNumber();
                }


                // read mboundView8.getResources().getString(R.string.target_everyday_step, viewModel.caloriesLiveData.getValue().calorieTargetStepStr())
                rootGetResourcesGetStringRStringTargetEverydayStepViewModelCaloriesLiveDataGetValueTotalCalorieTargetStep = mboundView8.getResources().getString(R.string.target_everyday_step, viewModelCaloriesLiveDataGetValueCalorieTargetStepStr);
                // read (viewModel.caloriesLiveData.getValue().getTotal_calorie().number == 0)
                viewModelCaloriesLiveDataGetValueTotalCalorieNumberFloatEQParseFloat00 = (viewModelCaloriesLiveDataGetValueTotalCalorieNumber == 0.0F);
                // read (viewModel.caloriesLiveData.getValue().getTotal_calorie().number != 0)
                viewModelCaloriesLiveDataGetValueTotalCalorieNumberNotZero = (viewModelCaloriesLiveDataGetValueTotalCalorieNumber != 0.0F);

        // formatCalories is called whenever a view model exists, and receives 0 when there is no
        // data.
        if(viewModel != null) {
            // read viewModel.formatCalories(viewModel.caloriesLiveData.getValue().getTotal_calorie().number)
            viewModelFormatCaloriesViewModelCaloriesLiveDataGetValueTotalCalorieNumber = viewModel.formatCalories(viewModelCaloriesLiveDataGetValueTotalCalorieNumber);
        }
        }

        // Mask 0x31 means selectedDate changed (0x1), the calendar view model was set (0x10) or a
        // full refresh is due (0x20).
        if ((dirtyFlags & 0x31L) != 0) {


                if (calendarViewModel != null) {
                    // read calendarViewModel.selectedDate
                    calendarViewModelSelectedDate = calendarViewModel.getSelectedDate();
                }
            // Renews the slot 0 observer on whichever selectedDate LiveData is current.
            updateLiveDataRegistration(0, calendarViewModelSelectedDate);


                if (calendarViewModelSelectedDate != null) {
                    // read calendarViewModel.selectedDate.getValue()
                    calendarViewModelSelectedDateGetValue = calendarViewModelSelectedDate.getValue();
                }


                // isCurrentUser is not LiveData, so it is re-read only when the calendar view
                // model is set or on a full refresh; a date change alone (0x1) skips it.
                if ((dirtyFlags & 0x30L) != 0) {


                        if (calendarViewModel != null) {
                            // read calendarViewModel.isCurrentUser()
                            calendarViewModelIsCurrentUser = calendarViewModel.isCurrentUser();
                        }
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.caloriesValue, viewModelFormatCaloriesViewModelCaloriesLiveDataGetValueTotalCalorieNumber);
            TextViewBindingAdapter.setText(this.totalCaloriesText, viewModelCaloriesLiveDataGetValueTotalCalorieStr);
            // barChart and emptyImage receive the opposite flags derived above.
            ViewBindingAdaptersKt.setVisible(this.barChart, viewModelCaloriesLiveDataGetValueTotalCalorieNumberNotZero);
            // The suggestion text goes into the included binding through its own setter.
            this.doctor.setText(viewModelCaloriesLiveDataGetValueSuggest);
            ViewBindingAdaptersKt.setVisible(this.emptyImage, viewModelCaloriesLiveDataGetValueTotalCalorieNumberFloatEQParseFloat00);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCaloriesLiveDataGetValueCalorieTargetStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, rootGetResourcesGetStringRStringTargetEverydayStepViewModelCaloriesLiveDataGetValueTotalCalorieTargetStep);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, calendarViewModelSelectedDateGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Applied only under mask 0x30, matching the condition under which
            // calendarViewModelIsCurrentUser was read.
            this.doctor.setVisible(calendarViewModelIsCurrentUser);
        }
        // Runs the child's pending bindings after this pass has set its inputs, so they are
        // applied within the same pass.
        executeBindingsOn(doctor);
    }
    // Listener Stub Implementations
    /* flag mapping
        flag 0 (0x1L): calendarViewModel.selectedDate
        flag 1 (0x2L): viewModel.caloriesLiveData
        flag 2 (0x4L): doctor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): calendarViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
