/*
 * Fills a column of guide rows from the view model's guideInfo LiveData and sends their clicks
 * back to the view model. Three dirty bits track state: guideInfo changed (0x1), view model
 * replaced (0x2) and invalidate all (0x4). executeBindings takes a snapshot of the bits and
 * follows viewModel, then the guideInfo value, then Guidance and ServerInfo to get each row's
 * right-hand text. It also attaches listeners. The food, step and weight listeners hold the view
 * model and are rebuilt when it changes. The position-based listeners for the blood test, blood
 * pressure, ketone, medication and symptom rows are attached once and read mViewModel when
 * clicked. LiveData updates arrive through onFieldChange, which sets the guideInfo bit so the next
 * pass refreshes only the texts.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.coachmodule.BR;

/**
 * onPositionClick receives the ids 1 to 5 that the constructor gives to the
 * PositionClickListeners, and each id selects the view-model method to call.
 */
public class CoachCustomerGuideDiabetesListBindingImpl extends CoachCustomerGuideDiabetesListBinding implements com.ixdelix.coachmodule.click.listener.PositionClickListener.PositionCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view in this layout is mapped by id alone, so mapBindings finds all nine slots through
     * their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * These rows have no public field in the base class, so they are kept privately here for
     * executeBindings to update.
     */
    @NonNull
    private final com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView bloodTestView;
    @NonNull
    private final com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView bloodPressureView;
    @NonNull
    private final com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView ketoneView;
    @NonNull
    private final com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView stepView;
    @NonNull
    private final com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView medicalView;
    @NonNull
    private final com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView symptomsView;
    /**
     * These three listener objects are cached and reused on every rebind; each getter below only
     * swaps the view model they hold.
     */
    private MedicalClickListener mViewModelOpenMedicationRecordAndroidViewViewOnClickListener;
    private HistoryClickListener mViewModelOpenCalorieRecordAndroidViewViewOnClickListener;
    private RecordClickListener mViewModelOpenCustomerRecordAndroidViewViewOnClickListener;
    // position-based click listeners for the record entries
    @Nullable
    private final android.view.View.OnClickListener medicalClickCallback;
    @Nullable
    private final android.view.View.OnClickListener bloodPressureClickCallback;
    @Nullable
    private final android.view.View.OnClickListener symptomsClickCallback;
    @Nullable
    private final android.view.View.OnClickListener ketoneClickCallback;
    @Nullable
    private final android.view.View.OnClickListener bloodTestClickCallback;

    public CoachCustomerGuideDiabetesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 guide layout, 1 blood test, 2 blood pressure, 3 ketone, 4 food, 5 weight,
        // 6 step, 7 medical, 8 symptoms.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CoachCustomerGuideDiabetesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the guideInfo LiveData that executeBindings
        // registers with updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[5]
            );
        this.foodGuideView.setTag(null);
        this.guideLayout.setTag(null);
        this.bloodTestView = (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[1];
        this.bloodTestView.setTag(null);
        this.bloodPressureView = (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[2];
        this.bloodPressureView.setTag(null);
        this.ketoneView = (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[3];
        this.ketoneView.setTag(null);
        this.stepView = (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[6];
        this.stepView.setTag(null);
        this.medicalView = (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[7];
        this.medicalView.setTag(null);
        this.symptomsView = (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[8];
        this.symptomsView.setTag(null);
        this.weightGuideView.setTag(null);
        setRootTag(root);
        // The callbacks are built before invalidateAll schedules the first bind, which is the pass
        // that attaches them under the 0x4 bit.
        medicalClickCallback = new com.ixdelix.coachmodule.click.listener.PositionClickListener(this, 4);
        bloodPressureClickCallback = new com.ixdelix.coachmodule.click.listener.PositionClickListener(this, 2);
        symptomsClickCallback = new com.ixdelix.coachmodule.click.listener.PositionClickListener(this, 5);
        ketoneClickCallback = new com.ixdelix.coachmodule.click.listener.PositionClickListener(this, 3);
        bloodTestClickCallback = new com.ixdelix.coachmodule.click.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. The 0x7, 0x6 and 0x4 masks in executeBindings all
                // include it, so a full pass refreshes every text and every listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes the texts (mask 0x7) and the three view-model listeners (mask 0x6). It
            // does not touch the position callbacks (mask 0x4), because they read mViewModel only
            // when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that a setter or LiveData update adds
            // during this pass for the following rebind.
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel viewModel = mViewModel;
        com.ixdelix.dataserviceslibrary.bean.coach.Guidance viewModelGuideInfoGuidance = null;
        java.lang.String viewModelGuideInfoGuidanceTodayWeightStr = null;
        android.view.View.OnClickListener viewModelOpenCalorieRecordAndroidViewViewOnClickListener = null;
        android.text.SpannableString viewModelGuideInfoGuidanceTodayKetoneStr = null;
        android.view.View.OnClickListener viewModelOpenStepStatisticsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOpenCustomerRecordAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGuideInfoGuidanceTodayFoodStr = null;
        com.ixdelix.dataserviceslibrary.bean.coach.ServerInfo viewModelGuideInfoServerInfo = null;
        java.lang.String viewModelGuideInfoServerInfoTodaySymptomsStr = null;
        java.lang.String viewModelGuideInfoServerInfoBloodTestNumStr = null;
        java.lang.String viewModelGuideInfoServerInfoTodayStepNumStr = null;
        java.lang.String viewModelGuideInfoServerInfoBloodPressureNumStr = null;
        androidx.lifecycle.LiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes> viewModelGuideInfo = null;
        java.lang.String viewModelGuideInfoServerInfoTodayMedicalNameStr = null;
        com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes viewModelGuideInfoValue = null;

        // Example: a LiveData update leaves only 0x1 set. This block runs because 0x1 & 0x7 is
        // nonzero, and the texts are reread. The 0x6 block below is skipped, so the food, step and
        // weight listeners stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // The listener for stepView comes from the MedicalClickListener getter, whose
                    // onClick calls openStepStatistics. The food row's listener calls
                    // openCalorieRecord and the weight row's calls openCustomerRecord.
                    viewModelOpenStepStatisticsAndroidViewViewOnClickListener = getViewModelOpenMedicationRecordAndroidViewViewOnClickListener(viewModel);
                    viewModelOpenCustomerRecordAndroidViewViewOnClickListener = getViewModelOpenCustomerRecordAndroidViewViewOnClickListener(viewModel);
                    viewModelOpenCalorieRecordAndroidViewViewOnClickListener = getViewModelOpenCalorieRecordAndroidViewViewOnClickListener(viewModel);
                }

                if (viewModel != null) {
                    viewModelGuideInfo = viewModel.getGuideInfo();
                }
            // This call runs even when viewModelGuideInfo is null. Passing null drops any LiveData
            // previously registered in slot 0, so an old view model's guideInfo stops triggering
            // rebinds.
            updateLiveDataRegistration(0, viewModelGuideInfo);

                if (viewModelGuideInfo != null) {
                    viewModelGuideInfoValue = viewModelGuideInfo.getValue();
                }

                // Every step of the chain is null-checked. A missing value, Guidance or ServerInfo
                // leaves the related texts null, and the rows are still set, with null text.
                if (viewModelGuideInfoValue != null) {
                    viewModelGuideInfoGuidance = viewModelGuideInfoValue.getGuidance();
                    viewModelGuideInfoServerInfo = viewModelGuideInfoValue.getServerInfo();
                }

                if (viewModelGuideInfoGuidance != null) {
                    viewModelGuideInfoGuidanceTodayWeightStr = viewModelGuideInfoGuidance.todayWeightStr();
                    viewModelGuideInfoGuidanceTodayFoodStr = viewModelGuideInfoGuidance.todayFoodStr();
                    // The ketone value comes back as a SpannableString, while the other guidance
                    // and server texts are Strings.
                    viewModelGuideInfoGuidanceTodayKetoneStr = viewModelGuideInfoGuidance.todayKetoneStr();
                }

                if (viewModelGuideInfoServerInfo != null) {
                    viewModelGuideInfoServerInfoTodaySymptomsStr = viewModelGuideInfoServerInfo.getTodaySymptomsStr();
                    viewModelGuideInfoServerInfoBloodTestNumStr = viewModelGuideInfoServerInfo.getBloodTestNumStr();
                    viewModelGuideInfoServerInfoTodayStepNumStr = viewModelGuideInfoServerInfo.getTodayStepNumStr();
                    viewModelGuideInfoServerInfoBloodPressureNumStr = viewModelGuideInfoServerInfo.getBloodPressureNumStr();
                    viewModelGuideInfoServerInfoTodayMedicalNameStr = viewModelGuideInfoServerInfo.getTodayMedicalNameStr();
                }
        }
        // This covers a replaced view model or a full invalidation. With a null view model the
        // three locals stay null, so the food, step and weight rows lose their listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            this.foodGuideView.setOnClickListener(viewModelOpenCalorieRecordAndroidViewViewOnClickListener);
            this.stepView.setOnClickListener(viewModelOpenStepStatisticsAndroidViewViewOnClickListener);
            this.weightGuideView.setOnClickListener(viewModelOpenCustomerRecordAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.foodGuideView.setRightText(viewModelGuideInfoGuidanceTodayFoodStr);
            this.bloodTestView.setRightText(viewModelGuideInfoServerInfoBloodTestNumStr);
            this.bloodPressureView.setRightText(viewModelGuideInfoServerInfoBloodPressureNumStr);
            this.ketoneView.setRightText(viewModelGuideInfoGuidanceTodayKetoneStr);
            this.stepView.setRightText(viewModelGuideInfoServerInfoTodayStepNumStr);
            this.medicalView.setRightText(viewModelGuideInfoServerInfoTodayMedicalNameStr);
            this.symptomsView.setRightText(viewModelGuideInfoServerInfoTodaySymptomsStr);
            this.weightGuideView.setRightText(viewModelGuideInfoGuidanceTodayWeightStr);
        }
        // This runs only on a full invalidation. The callbacks are final and look up mViewModel
        // when clicked, so attaching them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bloodTestView.setOnClickListener(this.bloodTestClickCallback);
            this.bloodPressureView.setOnClickListener(this.bloodPressureClickCallback);
            this.ketoneView.setOnClickListener(this.ketoneClickCallback);
            this.medicalView.setOnClickListener(this.medicalClickCallback);
            this.symptomsView.setOnClickListener(this.symptomsClickCallback);
        }
    }

    /**
     * The listener is created once and reused. bindViewModel returns null for a null view model,
     * so the row is left with no listener.
     */
    private android.view.View.OnClickListener getViewModelOpenMedicationRecordAndroidViewViewOnClickListener(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
        if (this.mViewModelOpenMedicationRecordAndroidViewViewOnClickListener == null) {
            this.mViewModelOpenMedicationRecordAndroidViewViewOnClickListener = new MedicalClickListener();
        }
        return this.mViewModelOpenMedicationRecordAndroidViewViewOnClickListener.bindViewModel(value);
    }

    private android.view.View.OnClickListener getViewModelOpenCalorieRecordAndroidViewViewOnClickListener(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
        if (this.mViewModelOpenCalorieRecordAndroidViewViewOnClickListener == null) {
            this.mViewModelOpenCalorieRecordAndroidViewViewOnClickListener = new HistoryClickListener();
        }
        return this.mViewModelOpenCalorieRecordAndroidViewViewOnClickListener.bindViewModel(value);
    }

    private android.view.View.OnClickListener getViewModelOpenCustomerRecordAndroidViewViewOnClickListener(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
        if (this.mViewModelOpenCustomerRecordAndroidViewViewOnClickListener == null) {
            this.mViewModelOpenCustomerRecordAndroidViewViewOnClickListener = new RecordClickListener();
        }
        return this.mViewModelOpenCustomerRecordAndroidViewViewOnClickListener.bindViewModel(value);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.guideInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the guideInfo LiveData, is ever registered, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGuideInfo((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGuideInfo(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes> ViewModelGuideInfo, int fieldId) {
        // BR._all means the LiveData value itself changed. Setting 0x1 and returning true tells
        // ViewDataBinding to rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onPositionClick(int viewId, View view) {
        boolean viewModelNotNull = false;
        // Id 1 opens blood sugar records, 2 the blood pressure list, 3 all ketone records, 4
        // medication records and 5 symptom records. Tapping the ketone row, for example, sends id
        // 3.
        switch(viewId) {
            case 4: {
                com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openMedicationRecord();
                }
                break;
            }
            case 2: {
                com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openBloodPressureList();
                }
                break;
            }
            case 5: {
                com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openSymptomRecord();
                }
                break;
            }
            case 3: {
                com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openAllKetoneRecords();
                }
                break;
            }
            case 1: {
                com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openBloodSugarRecord();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class MedicalClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        /**
         * This stores the view model and returns this only when it is non-null, so a listener
         * attached from this result always has a view model to call.
         */
        public MedicalClickListener bindViewModel(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; the listener relies on being attached only when
            // bindViewModel returned it for a non-null view model.
            this.value.openStepStatistics(arg0);
        }
    }
    public static class HistoryClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        public HistoryClickListener bindViewModel(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as the other listener stubs: the food row uses this listener to call
            // openCalorieRecord with the clicked view.
            this.value.openCalorieRecord(arg0);
        }
    }
    public static class RecordClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        public RecordClickListener bindViewModel(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The weight row uses this listener to call openCustomerRecord with the clicked view.
            this.value.openCustomerRecord(arg0);
        }
    }
}
