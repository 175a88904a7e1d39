/*
 * Binds the guide list rows to a CustomerUserInfoDetailViewModel. Each of five
 * CoachGuideCustomerView rows gets a right-hand text from the guideInfo LiveData value's Guidance
 * or ServerInfo, and a click handler that calls into the view model. setViewModel and LiveData
 * changes raise bits in mDirtyFlags, and executeBindings consumes them: it refreshes texts on any
 * change, rebuilds four retargetable listeners only on model changes, and attaches the fixed
 * position listener only on a full refresh. That position listener calls back into
 * onPositionClick, which reads the current model at click time.
 */
package com.ixdelix.coachmodule.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel;
import com.ixdelix.coachmodule.BR;
import com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes;
import com.ixdelix.dataserviceslibrary.bean.coach.Guidance;
import com.ixdelix.dataserviceslibrary.bean.coach.ServerInfo;

public class CoachCustomerGuideAntiagingListBindingImpl extends CoachCustomerGuideAntiagingListBinding implements com.ixdelix.coachmodule.click.listener.PositionClickListener.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id; all six are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView mboundView2;
    // variables
    private FourthGuideClickListener fourthGuideAntiagingListViewModelOpenCalorieRecordAndroidViewViewOnClickListener;
    /**
     * The four listener fields are created lazily in executeBindings and kept, so later model
     * changes retarget the same objects through setValue instead of allocating new ones.
     */
    private FirstGuideClickListener firstGuideAntiagingListViewModelOpenStepStatisticsAndroidViewViewOnClickListener;
    private SecondGuideClickListener secondGuideAntiagingListViewModelOpenAntiagingTestHistoryAndroidViewViewOnClickListener;
    private ThirdGuideClickListener thirdGuideAntiagingListViewModelOpenCustomerRecordAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    public CoachCustomerGuideAntiagingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: the root LinearLayout at 0 and the five rows at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoachCustomerGuideAntiagingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots don't follow the field names: firstGuideView is slot 4, secondGuideView slot 3,
        // thirdGuideView slot 1, fourthGuideView slot 5, and the unnamed row mboundView2 slot 2.
        super(bindingComponent, root, 1
            , (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[4]
            , (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[1]
            , (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[5]
            );
        this.firstGuideView.setTag(null);
        this.secondGuideView.setTag(null);
        this.listContainer.setTag(null);
        this.mboundView2 = (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[2];
        this.mboundView2.setTag(null);
        this.thirdGuideView.setTag(null);
        this.fourthGuideView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.ixdelix.coachmodule.click.listener.PositionClickListener(this, 1);
        // mCallback70, built just above with position 1 and this binding as callback, holds no
        // model reference, so it only needs attaching once; the flag 2 set here makes the first
        // pass do so.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) alone passes the 0x7, 0x6 and 0x4 tests, so a full refresh rebinds
                // the texts and both kinds of listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including the all-ones starting value, mean a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) makes the next pass re-read the data and retarget the four model
            // listeners, but not re-attach mCallback70.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the guideInfo LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onGuideDataChanged((MutableLiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes>) object, fieldId);
        }
        return false;
    }
    private boolean onGuideDataChanged(MutableLiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes> GuideData, int fieldId) {
        // A LiveData change arrives as BR._all and sets flag 0 (0x1), which only passes the 0x7
        // mask, so texts are refreshed and listeners are left as they are. Returning true makes
        // the base class schedule the pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits raised during the pass schedule a new one
        // rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerUserInfoDetailViewModel viewModel = mViewModel;
        ThirdGuideClickListener viewModelOpenCustomerRecordAndroidViewViewOnClickListenerValue = null;
        FourthGuideClickListener viewModelOpenCalorieRecordAndroidViewViewOnClickListenerValue = null;
        FirstGuideClickListener viewModelOpenStepStatisticsAndroidViewViewOnClickListenerValue = null;
        SecondGuideClickListener viewModelOpenAntiagingTestHistoryAndroidViewViewOnClickListenerValue = null;
        String viewModelGuideInfoGuidanceTodayFoodStr = null;
        SpannableString viewModelGuideInfoGuidanceTodayKetoneStr = null;
        String viewModelGuideInfoGuidanceTodayWeightStr = null;
        String viewModelGuideInfoServerInfoTodayStepNumStr = null;
        String viewModelGuideInfoServerInfoTangbaTestNumStr = null;
        CustomerGuideInfoRes guideData = null;
        LiveData<CustomerGuideInfoRes> guideDataJavaLangObjectNull = null;
        Guidance viewModelGuideInfoGuidance = null;
        ServerInfo viewModelGuideInfoServerInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model the four listener values stay null, so the rows below lose
                // their click handlers.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    if (fourthGuideAntiagingListViewModelOpenCalorieRecordAndroidViewViewOnClickListener == null) {
                        fourthGuideAntiagingListViewModelOpenCalorieRecordAndroidViewViewOnClickListener = new FourthGuideClickListener();
                    }
                    viewModelOpenCalorieRecordAndroidViewViewOnClickListenerValue = fourthGuideAntiagingListViewModelOpenCalorieRecordAndroidViewViewOnClickListener.setValue(viewModel);
                    if (firstGuideAntiagingListViewModelOpenStepStatisticsAndroidViewViewOnClickListener == null) {
                        firstGuideAntiagingListViewModelOpenStepStatisticsAndroidViewViewOnClickListener = new FirstGuideClickListener();
                    }
                    viewModelOpenStepStatisticsAndroidViewViewOnClickListenerValue = firstGuideAntiagingListViewModelOpenStepStatisticsAndroidViewViewOnClickListener.setValue(viewModel);
                    if (secondGuideAntiagingListViewModelOpenAntiagingTestHistoryAndroidViewViewOnClickListener == null) {
                        secondGuideAntiagingListViewModelOpenAntiagingTestHistoryAndroidViewViewOnClickListener = new SecondGuideClickListener();
                    }
                    viewModelOpenAntiagingTestHistoryAndroidViewViewOnClickListenerValue = secondGuideAntiagingListViewModelOpenAntiagingTestHistoryAndroidViewViewOnClickListener.setValue(viewModel);
                    if (thirdGuideAntiagingListViewModelOpenCustomerRecordAndroidViewViewOnClickListener == null) {
                        thirdGuideAntiagingListViewModelOpenCustomerRecordAndroidViewViewOnClickListener = new ThirdGuideClickListener();
                    }
                    viewModelOpenCustomerRecordAndroidViewViewOnClickListenerValue = thirdGuideAntiagingListViewModelOpenCustomerRecordAndroidViewViewOnClickListener.setValue(viewModel);
                }


                // read viewModel.guideInfo
                guideDataJavaLangObjectNull = ((viewModel) != null) ? viewModel.getGuideInfo() : null;


                // Re-registered on each pass so a replaced model's LiveData is observed and the
                // old one dropped; null stops observing.
                updateLiveDataRegistration(0, guideDataJavaLangObjectNull);


                if (guideDataJavaLangObjectNull != null) {
                    // read viewModel.guideInfo.getValue()
                    guideData = guideDataJavaLangObjectNull.getValue();
                }


                // Server info and guidance are read independently, so one being null still lets
                // the other's texts through.
                if (guideData != null) {
                    // read viewModel.guideInfo.getValue().getServerInfo()
                    viewModelGuideInfoServerInfo = guideData.getServerInfo();

                    // read viewModel.guideInfo.getValue().getGuidance()
                    viewModelGuideInfoGuidance = guideData.getGuidance();
                }

                if (viewModelGuideInfoServerInfo != null) {
                    // read viewModel.guideInfo.getValue().getServerInfo().getTodayStepNumStr()
                    viewModelGuideInfoServerInfoTodayStepNumStr = viewModelGuideInfoServerInfo.getTodayStepNumStr();
                    // read viewModel.guideInfo.getValue().getServerInfo().getTangbaTestNumStr()
                    viewModelGuideInfoServerInfoTangbaTestNumStr = viewModelGuideInfoServerInfo.getTangbaTestNumStr();
                }


                // Unlike the other texts, todayKetoneStr is a SpannableString, and the second row
                // receives it as is.
                if (viewModelGuideInfoGuidance != null) {
                    // read viewModel.guideInfo.getValue().getGuidance().todayFoodStr()
                    viewModelGuideInfoGuidanceTodayFoodStr = viewModelGuideInfoGuidance.todayFoodStr();
                    // read viewModel.guideInfo.getValue().getGuidance().todayWeightStr()
                    viewModelGuideInfoGuidanceTodayWeightStr = viewModelGuideInfoGuidance.todayWeightStr();
                    // read viewModel.guideInfo.getValue().getGuidance().todayKetoneStr()
                    viewModelGuideInfoGuidanceTodayKetoneStr = viewModelGuideInfoGuidance.todayKetoneStr();
                }

        }
        // Only flags 1 and 2 reach here, so LiveData updates never touch the listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            // As wired here, firstGuideView calls openCustomerRecord, mboundView2 calls
            // openStepStatistics, thirdGuideView calls openAntiagingTestHistory and
            // fourthGuideView calls openCalorieRecord, each through the listener class that holds
            // that call; secondGuideView is wired separately below.
            this.firstGuideView.setOnClickListener(viewModelOpenCustomerRecordAndroidViewViewOnClickListenerValue);
            this.mboundView2.setOnClickListener(viewModelOpenStepStatisticsAndroidViewViewOnClickListenerValue);
            this.thirdGuideView.setOnClickListener(viewModelOpenAntiagingTestHistoryAndroidViewViewOnClickListenerValue);
            this.fourthGuideView.setOnClickListener(viewModelOpenCalorieRecordAndroidViewViewOnClickListenerValue);
        }
        // Texts per row: firstGuideView gets todayFoodStr, secondGuideView todayKetoneStr,
        // mboundView2 todayStepNumStr, thirdGuideView tangbaTestNumStr and fourthGuideView
        // todayWeightStr; a missing Guidance or ServerInfo passes null for its texts.
        if ((dirtyFlags & 0x7L) != 0) {

            this.firstGuideView.setRightText(viewModelGuideInfoGuidanceTodayFoodStr);
            this.secondGuideView.setRightText(viewModelGuideInfoGuidanceTodayKetoneStr);
            this.mboundView2.setRightText(viewModelGuideInfoServerInfoTodayStepNumStr);
            this.thirdGuideView.setRightText(viewModelGuideInfoServerInfoTangbaTestNumStr);
            this.fourthGuideView.setRightText(viewModelGuideInfoGuidanceTodayWeightStr);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-refresh flag attaches mCallback70; since it reads mViewModel when
            // clicked, a later model change needs no re-attach.
            this.secondGuideView.setOnClickListener(mCallback70);
        }
    }
    // Listener Stub Implementations
    public static class FirstGuideClickListener implements android.view.View.OnClickListener{
        /**
         * Each of the four listener classes holds one view model and forwards clicks to one of its
         * open methods; setValue returns null for a null model so the row gets no listener.
         */
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        public FirstGuideClickListener setValue(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // FirstGuideClickListener is attached to mboundView2, not firstGuideView.
            this.value.openStepStatistics(arg0); 
        }
    }
    /**
     * Attached to thirdGuideView in executeBindings.
     */
    public static class SecondGuideClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        public SecondGuideClickListener setValue(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAntiagingTestHistory(arg0); 
        }
    }
    /**
     * Attached to firstGuideView in executeBindings.
     */
    public static class ThirdGuideClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        public ThirdGuideClickListener setValue(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openCustomerRecord(arg0); 
        }
    }
    /**
     * Attached to fourthGuideView in executeBindings.
     */
    public static class FourthGuideClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        public FourthGuideClickListener setValue(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openCalorieRecord(arg0); 
        }
    }
    /**
     * Called by mCallback70 for secondGuideView clicks; sourceId is the position 1 given at
     * construction and is not checked, since this is the only position listener here.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        // The model is read once into a local so the null test and the call use the same reference
        // even if setViewModel runs meanwhile; a null model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openAllKetoneRecords();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guideData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
