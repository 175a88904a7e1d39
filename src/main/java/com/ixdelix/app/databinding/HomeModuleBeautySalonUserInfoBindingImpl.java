/*
 * Binds the home user info card to a HomeModulesUserInfoViewModel. The setter stores the model,
 * sets bit 0x8 and asks for a rebind. In executeBindings, slot 0 is registered on the nickname
 * LiveData and slot 1 on the user module LiveData, so a change to either comes back through
 * onFieldChange as bit 0x1 or 0x2. The masks in executeBindings then refresh only the views that
 * depend on that data. A FunctionsViewModel is also accepted under id 72 but has no effect.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeModuleBeautySalonUserInfoBindingImpl extends HomeModuleBeautySalonUserInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The badge and placeholder views have no binding expressions, so their ids are mapped by
        // hand to slots 6 and 7 so that mapBindings can return them.
        sViewsWithIds.put(com.hyphenate.easeui.R.id.badge_flow, 6);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.placeholder, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private ModulesUserInfoClickListener mHomeModulesUserInfoViewModelRecordWeightFromViewAndroidViewViewOnClickListener;

    public HomeModuleBeautySalonUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 is the root, 1 to 5 are the bound avatar, description, name,
        // evaluate button and shadow layout, and 6 and 7 are the mapped extras.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeModuleBeautySalonUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 watches the nickname LiveData and slot 1 the user module
        // LiveData.
        super(bindingComponent, root, 2
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Placeholder) bindings[7]
            , (com.dratavan.android.lib.widget.roundview.RoundLinearLayout) bindings[4]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivEvaluate.setTag(null);
        this.shadowLayout.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside 0x1b, 0x19, 0x18 and 0x1a, so a full invalidate recomputes
                // every group.
                mDirtyFlags = 0x10L;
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
        // Id 72 returns true even though its setter stores nothing. Id 79 sets the user info
        // model, and any other id returns false.
        if (72 == variableId) {
            setFunctionsViewModel((com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel) variable);
        }
        else if (79 == variableId) {
            setHomeModulesUserInfoViewModel((com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModulesUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeModulesUserInfoViewModel(@Nullable com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModulesUserInfoViewModel HomeModulesUserInfoViewModel) {
        this.userInfoViewModel = HomeModulesUserInfoViewModel;
        synchronized(this) {
            // 0x8 falls inside every mask, so a new model refreshes the texts, the avatar, the
            // listener and the shadow visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setFunctionsViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel FunctionsViewModel) {
        // this layout binds nothing from this view model
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in slot 0 or slot 1 sets a narrow bit and returns true to schedule a rebind.
        // Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onUserModuleChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule>) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is inside 0x19, so a nickname change refreshes only
                        // descriptionText.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onUserModuleChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule> LiveDataResHomeUserModule, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is inside 0x1a, so a user module change refreshes only the
                        // avatar and nameText.
                        mDirtyFlags |= 0x2L;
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
            // The bits are copied and cleared in one locked step, so a change made during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModulesUserInfoViewModel homeModulesUserInfoViewModel = this.userInfoViewModel;
        boolean homeModulesUserInfoViewModelIsCoachBound = false;
        java.lang.String homeModulesUserInfoViewModelNicknameDataGetValue = null;
        ModulesUserInfoClickListener homeModulesUserInfoViewModelRecordWeightFromViewAndroidViewViewOnClickListener = null;
        java.lang.String homeModulesUserInfoViewModelUserModuleDataHeadImage = null;
        java.lang.String homeModulesUserInfoViewModelUserModuleDataCardTip = null;

        // 0x1b is the union of the three inner masks, so this block is skipped when none of them
        // is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> homeModulesUserInfoViewModelNicknameData = null;
                    if (homeModulesUserInfoViewModel != null) {
                        // read homeModulesUserInfoViewModel.getNicknameData()
                        homeModulesUserInfoViewModelNicknameData = homeModulesUserInfoViewModel.getNicknameData();
                    }
                    // Passing the current LiveData, or null when there is no model, replaces
                    // whatever slot 0 observed before.
                    updateLiveDataRegistration(0, homeModulesUserInfoViewModelNicknameData);


                    if (homeModulesUserInfoViewModelNicknameData != null) {
                        homeModulesUserInfoViewModelNicknameDataGetValue = homeModulesUserInfoViewModelNicknameData.getValue();
                    }
            }
            // The coach flag and listener depend only on the model itself. With a null model they
            // stay false and null, which hides the shadow layout through setViewVisible and gives
            // the evaluate button no listener.
            if ((dirtyFlags & 0x18L) != 0 && homeModulesUserInfoViewModel != null) {
                    // read homeModulesUserInfoViewModel.getCoachBound()
                    homeModulesUserInfoViewModelIsCoachBound = homeModulesUserInfoViewModel.getCoachBound();
                    // read homeModulesUserInfoViewModel.recordWeightFromView(android.view.View)
                    homeModulesUserInfoViewModelRecordWeightFromViewAndroidViewViewOnClickListener = (((mHomeModulesUserInfoViewModelRecordWeightFromViewAndroidViewViewOnClickListener == null) ? (mHomeModulesUserInfoViewModelRecordWeightFromViewAndroidViewViewOnClickListener = new ModulesUserInfoClickListener()) : mHomeModulesUserInfoViewModelRecordWeightFromViewAndroidViewViewOnClickListener).setViewModel(homeModulesUserInfoViewModel));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.lifecycle.LiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule> homeModulesUserInfoViewModelUserModuleData = null;
                    if (homeModulesUserInfoViewModel != null) {
                        // read homeModulesUserInfoViewModel.getUserModuleData()
                        homeModulesUserInfoViewModelUserModuleData = homeModulesUserInfoViewModel.getUserModuleData();
                    }
                    updateLiveDataRegistration(1, homeModulesUserInfoViewModelUserModuleData);

                    com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule homeModulesUserInfoViewModelUserModuleDataGetValue = null;
                    if (homeModulesUserInfoViewModelUserModuleData != null) {
                        homeModulesUserInfoViewModelUserModuleDataGetValue = homeModulesUserInfoViewModelUserModuleData.getValue();
                    }
                    // getCardTip is called even when the user module value is null, so how that
                    // case is handled is up to getCardTip.
                    homeModulesUserInfoViewModelUserModuleDataCardTip = com.ixdelix.app.app.homepage.modules.BeautySalonUserModule.getCardTip(homeModulesUserInfoViewModelUserModuleDataGetValue);
                    if (homeModulesUserInfoViewModelUserModuleDataGetValue != null) {
                        homeModulesUserInfoViewModelUserModuleDataHeadImage = homeModulesUserInfoViewModelUserModuleDataGetValue.getHeadImage();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The avatar is loaded from headImage, and nameText shows the card tip rather than the
            // nickname.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.avatarImage, homeModulesUserInfoViewModelUserModuleDataHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, homeModulesUserInfoViewModelUserModuleDataCardTip);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivEvaluate.setOnClickListener(homeModulesUserInfoViewModelRecordWeightFromViewAndroidViewViewOnClickListener);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.shadowLayout, homeModulesUserInfoViewModelIsCoachBound);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // descriptionText is the view that shows the nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, homeModulesUserInfoViewModelNicknameDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ModulesUserInfoClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModulesUserInfoViewModel value;
        /**
         * Returning null for a null model means the binding sets no click listener, so onClick
         * only runs with a model present.
         */
        public ModulesUserInfoClickListener setViewModel(com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModulesUserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click on the evaluate button is forwarded, with the view, to the model's
            // recordWeightFromView.
            this.value.recordWeightFromView(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeModulesUserInfoViewModel nickname data
        flag 1 (0x2L): homeModulesUserInfoViewModel user module data
        flag 3 (0x8L): homeModulesUserInfoViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
