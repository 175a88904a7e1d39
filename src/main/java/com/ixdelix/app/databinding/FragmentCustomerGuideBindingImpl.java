/*
 * Connects the customer guide layout to a CustomerUserInfoDetailViewModel. The constructor finds
 * the layout's views and passes most of them to the parent class. It keeps the root FrameLayout
 * and the CoachGuideCustomerView, which is the only view it writes to. Setting the view model sets
 * bit 0x2 in mDirtyFlags, a change in its guideInfo LiveData sets bit 0x1, and invalidateAll sets
 * bit 0x4; each then asks for a rebind. executeBindings reads and clears those bits and sets the
 * guide view's click listener and right-hand step text.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCustomerGuideBindingImpl extends FragmentCustomerGuideBinding {

    /**
     * No included layouts are tracked, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, for slots 2 to 22. Slots 0
        // and 1 are not listed, so those views are not found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361979, 2);
        sViewsWithIds.put(2131364721, 3);
        sViewsWithIds.put(2131364722, 4);
        sViewsWithIds.put(2131364723, 5);
        sViewsWithIds.put(2131364254, 6);
        sViewsWithIds.put(2131364218, 7);
        sViewsWithIds.put(2131364949, 8);
        sViewsWithIds.put(2131363005, 9);
        sViewsWithIds.put(2131364820, 10);
        sViewsWithIds.put(2131365899, 11);
        sViewsWithIds.put(2131363494, 12);
        sViewsWithIds.put(2131362927, 13);
        sViewsWithIds.put(2131364100, 14);
        sViewsWithIds.put(2131362421, 15);
        sViewsWithIds.put(2131364259, 16);
        sViewsWithIds.put(2131365736, 17);
        sViewsWithIds.put(2131362014, 18);
        sViewsWithIds.put(2131362015, 19);
        sViewsWithIds.put(2131365671, 20);
        sViewsWithIds.put(2131364255, 21);
        sViewsWithIds.put(2131362595, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * The target of every binding in this class: it gets the click listener and the today-step
     * text.
     */
    @NonNull
    private final com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView guideView;
    // variables
    @Nullable
    private GuideClickListener mClickListener;

    public FragmentCustomerGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, for slots 0 to 22 in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for the guideInfo LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.ixdelix.app.widget.CustomerView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (com.ixdelix.app.widget.CustomerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.ixdelix.app.widget.CustomerView) bindings[12]
            , (com.ixdelix.app.widget.CustomerView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (com.ixdelix.app.widget.CustomerView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.ixdelix.app.widget.CustomerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (com.ixdelix.app.widget.CustomerView) bindings[17]
            , (com.ixdelix.app.widget.CustomerView) bindings[11]
            );
        // Slots 0 and 1 are the two views that expressions write to; their tags are reset to null
        // once the fields hold them.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.guideView = (com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView) bindings[1];
        this.guideView.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with just 0x4. Because 0x4 falls inside both masks 0x6 and 0x7
        // in executeBindings, the next pass refreshes both the listener and the text.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones start value and bits left
            // by a change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 81 is handled. Any other id returns false and changes nothing.
        if (81 == variableId) {
            setUserInfoDetailViewModel((com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoDetailViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel UserInfoDetailViewModel) {
        // The field is stored before bit 0x2 is set, so the rebind that follows reads the new
        // model.
        this.mUserInfoDetailViewModel = UserInfoDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the guideInfo LiveData, is ever registered. Any other slot returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onGuideInfoChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes>) object, fieldId);
        }
        return false;
    }
    private boolean onGuideInfoChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes> GuideInfo, int fieldId) {
        switch (fieldId) {
            // The LiveData reports its changes with fieldId 0. Returning true tells the base class
            // to schedule executeBindings.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that lands during this pass
            // sets fresh bits and starts another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String guideInfoServerInfoTodayStepNumStr = null;
        android.view.View.OnClickListener userInfoDetailViewModelOpenStepStatisticsAndroidViewViewOnClickListener = null;
        com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes guideInfoGetValue = null;
        com.ixdelix.dataserviceslibrary.bean.coach.ServerInfo guideInfoServerInfo = null;
        com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel userInfoDetailViewModel = mUserInfoDetailViewModel;
        androidx.lifecycle.LiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes> guideInfo = null;

        // 0x7 covers all three bits, so any pending change leads into this block.
        if ((dirtyFlags & 0x7L) != 0) {

                // The listener is only refreshed when the model changed or on a full invalidate
                // (0x6). One GuideClickListener is created lazily and re-pointed at the current
                // model each time.
                if ((dirtyFlags & 0x6L) != 0 && userInfoDetailViewModel != null) {
                    // read userInfoDetailViewModel::openStepStatistics(android.view.View)
                    userInfoDetailViewModelOpenStepStatisticsAndroidViewViewOnClickListener = ((mClickListener == null) ? (mClickListener = new com.ixdelix.app.databinding.FragmentCustomerGuideBindingImpl.GuideClickListener()) : mClickListener).setValue(userInfoDetailViewModel);
                }

                if (userInfoDetailViewModel != null) {
                    // read userInfoDetailViewModel.guideInfo
                    guideInfo = userInfoDetailViewModel.getGuideInfo();
                }
                // Registration runs on every pass, so after the model is swapped the binding
                // follows the new model's LiveData. With a null model, guideInfo stays null here.
                updateLiveDataRegistration(0, guideInfo);


                // If any link in this chain is null (the LiveData, its value or its server info),
                // the step text stays null.
                if (guideInfo != null) {
                    // read userInfoDetailViewModel.guideInfo.getValue()
                    guideInfoGetValue = guideInfo.getValue();
                }


                if (guideInfoGetValue != null) {
                    // read userInfoDetailViewModel.guideInfo.getValue().getServerInfo()
                    guideInfoServerInfo = guideInfoGetValue.getServerInfo();
                }


                if (guideInfoServerInfo != null) {
                    // read userInfoDetailViewModel.guideInfo.getValue().getServerInfo().getTodayStepNumStr()
                    guideInfoServerInfoTodayStepNumStr = guideInfoServerInfo.getTodayStepNumStr();
                }
        }
        // Worked example: a guideInfo change sets only 0x1. Since 0x1 & 0x6 is 0, the listener is
        // left alone, while 0x1 & 0x7 is non-zero, so the text below is still updated.
        if ((dirtyFlags & 0x6L) != 0) {

            // When the model is null the local stays null, so the guide view is left with no click
            // listener.
            this.guideView.setOnClickListener(userInfoDetailViewModelOpenStepStatisticsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text may be null when the model, the guide info or its server info is missing.
            this.guideView.setRightText(guideInfoServerInfoTodayStepNumStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoDetailViewModel.guideInfo
        flag 1 (0x2L): userInfoDetailViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static class GuideClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on each rebind through setValue.
         */
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        public GuideClickListener setValue(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view is given no listener instead of one
            // pointing at a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's openStepStatistics.
            this.value.openStepStatistics(arg0); 
        }
    }
}
