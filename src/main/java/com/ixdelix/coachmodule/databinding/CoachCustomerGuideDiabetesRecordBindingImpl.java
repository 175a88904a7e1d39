/*
 * Fills a RecyclerView with today's blood entries from the view model's guideInfo LiveData.
 * executeBindings follows the guideInfo value to ServerInfo, then TodayBloodInfo, then its list.
 * It passes that list, the item layout id and the convert function from the view model to
 * bindItems. The dirty bits are 0x1 for guideInfo, 0x2 for the view model and 0x4 for invalidate
 * all. One 0x7 mask covers all three, so any change reruns the full item binding.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.coachmodule.BR;

public class CoachCustomerGuideDiabetesRecordBindingImpl extends CoachCustomerGuideDiabetesRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cv_today_blood has no binding expression, so it is mapped by id to slot 2 for
        // mapBindings to find and hand to the superclass constructor.
        sViewsWithIds.put(com.ixdelix.coachmodule.R.id.cv_today_blood, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CoachCustomerGuideDiabetesRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the RecyclerView and 2 the today-blood
        // row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoachCustomerGuideDiabetesRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the guideInfo LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; the 0x7 mask in executeBindings includes it, so
                // the list is bound on the first pass.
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
            // Marks the view model as replaced; the next pass rereads the layout, the convert
            // function and the list from it.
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
            // The bits are copied and cleared together under the lock so that changes arriving
            // during this pass survive for the next rebind.
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.coach.TodayBloodInfo viewModelGuideInfoServerInfoTodayBloodInfo = null;
        com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel viewModel = mViewModel;
        com.ixdelix.dataserviceslibrary.bean.coach.ServerInfo viewModelGuideInfoServerInfo = null;
        java.util.List viewModelGuideInfoServerInfoTodayBloodInfoList = null;
        kotlin.jvm.functions.Function2 viewModelDiabetesRecordConvert = null;
        int viewModelDiabetesRecordLayout = 0;
        androidx.lifecycle.LiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes> viewModelGuideInfo = null;
        com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes viewModelGuideInfoValue = null;

        // Every bit falls inside 0x7. A LiveData update that sets only 0x1 therefore also rereads
        // the layout id and convert function from the view model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // With a null view model the layout stays 0 and the convert function and
                    // guideInfo stay null, and bindItems is still called with those values.
                    viewModelDiabetesRecordConvert = viewModel.getDiabetesRecordConvert();
                    viewModelDiabetesRecordLayout = viewModel.getDiabetesRecordLayout();
                    viewModelGuideInfo = viewModel.getGuideInfo();
                }
            // This runs even when viewModelGuideInfo is null, which drops any LiveData previously
            // registered in slot 0.
            updateLiveDataRegistration(0, viewModelGuideInfo);

                if (viewModelGuideInfo != null) {
                    viewModelGuideInfoValue = viewModelGuideInfo.getValue();
                }

                if (viewModelGuideInfoValue != null) {
                    viewModelGuideInfoServerInfo = viewModelGuideInfoValue.getServerInfo();
                }

                if (viewModelGuideInfoServerInfo != null) {
                    viewModelGuideInfoServerInfoTodayBloodInfo = viewModelGuideInfoServerInfo.getTodayBloodInfo();
                }

                // A null at any step of the chain leaves the list null, and that null is what
                // reaches bindItems.
                if (viewModelGuideInfoServerInfoTodayBloodInfo != null) {
                    viewModelGuideInfoServerInfoTodayBloodInfoList = viewModelGuideInfoServerInfoTodayBloodInfo.getList();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.ixdelix.commonlibrary.binding.RecyclerViewBindingKt.bindItems(this.recordRecyclerView, viewModelDiabetesRecordLayout, viewModelGuideInfoServerInfoTodayBloodInfoList, viewModelDiabetesRecordConvert, 4);
        }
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
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the guideInfo LiveData, is registered; any other id returns
                // false.
                return onChangeViewModelGuideInfo((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGuideInfo(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes> ViewModelGuideInfo, int fieldId) {
        // BR._all marks a new LiveData value. The guideInfo bit is set and true is returned so
        // that ViewDataBinding schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
