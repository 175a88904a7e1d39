/*
 * Binds the customer detail layout to a CustomerUserInfoDetailViewModel. The avatar, user ID and
 * name come from the userInfo LiveData, and the title text and its visibility come from the
 * refunding and purchaseStatus LiveData. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes those bits and recomputes only the
 * views whose inputs changed. Bits 0x1, 0x2 and 0x4 mark the three LiveData fields, 0x8 the view
 * model itself and 0x10 a full invalidation, while 0x20 to 0x100 are set inside one pass to record
 * which branch the refunding value took.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel;
import com.ixdelix.coachmodule.BR;
import com.ixdelix.coachmodule.R;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo;

public class CoachFragmentCustomerUserInfoDetailBindingImpl extends CoachFragmentCustomerUserInfoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array; slots 0 to 4 hold the root and the four bound views, so mapBindings is asked for
        // 12 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container_rl, 5);
        sViewsWithIds.put(R.id.coach_linearlayout, 6);
        sViewsWithIds.put(R.id.remark_layout, 7);
        sViewsWithIds.put(R.id.remark_icon, 8);
        sViewsWithIds.put(R.id.remark_arrows, 9);
        sViewsWithIds.put(R.id.guide, 10);
        sViewsWithIds.put(R.id.fl_content, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CoachFragmentCustomerUserInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CoachFragmentCustomerUserInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching local field ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are cleared once mapBindings has captured them into fields.
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; this overwrites the all-ones initial value of mDirtyFlags
        // with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is part of every mask tested at the top of
                // executeBindings, so it alone forces every view to be recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only userInfoViewModel belongs to this layout; any other id returns false so the caller
        // knows the variable was not applied.
        if (BR.userInfoViewModel == variableId) {
            setUserInfoViewModel((com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel UserInfoViewModel) {
        // Bit 0x8 appears in every mask, so the next pass re-reads the LiveData fields from the
        // new model and moves the observers onto them.
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userInfoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for userInfo, 1 for
        // refunding and 2 for purchaseStatus, which onVisibilityChanged handles.
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo>) object, fieldId);
            case 1 :
                return onRefundingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo> UserInfoViewModelUserInfo, int fieldId) {
        // A LiveData emission arrives with BR._all; only then is the bit set and true returned so
        // that a rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefundingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> UserInfoViewModelRefunding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> UserInfoViewModelPurchaseStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String userInfoViewModelPurchaseStatusBooleanTitleTextAndroidStringCoachBuyingTitleTextAndroidStringCoachRefunding = null;
        java.lang.String userInfoViewModelUserInfoValueUserIDStr = null;
        boolean userInfoViewModelUserInfoValueSex = false;
        java.lang.String userInfoViewModelUserInfoValueHeadImageUrl = null;
        int userInfoViewModelUserInfo1Sex = 0;
        java.lang.String userInfoViewModelUserInfoValueName = null;
        boolean userInfoViewModelRefundingValueBoolean = false;
        boolean userInfoViewModelPurchaseStatusValueBoolean = false;
        boolean titleTextVisible = false;
        androidx.lifecycle.LiveData<TangbaUserInfo> userInfoViewModelUserInfo = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> userInfoViewModelPurchaseStatus = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> userInfoViewModelRefunding = null;
        TangbaUserInfo userInfoViewModelUserInfo1Value = null;

        // Take and clear the flags under the lock, so a change that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one view model even if setUserInfoViewModel runs
        // meanwhile.
        CustomerUserInfoDetailViewModel userInfoViewModel = mUserInfoViewModel;
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is userInfo, view model or full invalidation. When the model, its LiveData or
            // the value is null, the strings stay null and the gender stays 0.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (userInfoViewModel != null) {
                        // read userInfoViewModel.userInfo
                        userInfoViewModelUserInfo = userInfoViewModel.getUserInfo();
                    }
                    // Slot 0 now observes the current userInfo LiveData, or nothing when the model
                    // or the LiveData is null.
                    updateLiveDataRegistration(0, userInfoViewModelUserInfo);


                    if (userInfoViewModelUserInfo != null) {
                        // read userInfoViewModel.userInfo.value
                        userInfoViewModelUserInfo1Value = userInfoViewModelUserInfo.getValue();
                    }


                    // Example: a value with gender 1 gives the avatar a true flag; gender 0,
                    // gender 2 or a null value gives false.
                    if (userInfoViewModelUserInfo1Value != null) {
                        // read userInfoViewModel.userInfo.value.name
                        userInfoViewModelUserInfoValueName = userInfoViewModelUserInfo1Value.getName();
                        // read userInfoViewModel.userInfo.value.gender
                        userInfoViewModelUserInfo1Sex = userInfoViewModelUserInfo1Value.getGender();
                        // read userInfoViewModel.userInfo.value.headImageUrl
                        userInfoViewModelUserInfoValueHeadImageUrl = userInfoViewModelUserInfo1Value.getHeadImageUrl();
                        // read userInfoViewModel.userInfo.value.userIDStr
                        userInfoViewModelUserInfoValueUserIDStr = userInfoViewModelUserInfo1Value.getUserIDStr();
                    }


                    // read userInfoViewModel.userInfo.value.gender == 1
                    userInfoViewModelUserInfoValueSex = userInfoViewModelUserInfo1Sex == 1;
            }
            // 0x1e covers refunding, purchaseStatus, the view model and a full invalidation, which
            // are the inputs of the title text and its visibility; a purchaseStatus change alone
            // also re-reads refunding, since visibility depends on both.
            if ((dirtyFlags & 0x1eL) != 0) {


                if (userInfoViewModel != null) {
                    // read userInfoViewModel.refunding
                    userInfoViewModelRefunding = userInfoViewModel.getRefunding();
                }
                updateLiveDataRegistration(1, userInfoViewModelRefunding);


                // read userInfoViewModel.refunding.value
                userInfoViewModelRefundingValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(userInfoViewModelRefunding != null ? userInfoViewModelRefunding.getValue() : null);
                // safeUnbox treats a null LiveData or a null value as false. Bits 0x100 or 0x80
                // record refunding true or false for the title text, and 0x40 or 0x20 do the same
                // for visibility; 0x20 is tested below to decide whether purchaseStatus must be
                // read.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(userInfoViewModelRefundingValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1eL) != 0) {
                    if(userInfoViewModelRefundingValueBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // Example: refunding true selects R.string.coach_refunding, while false or null
                // selects R.string.coach_buying.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read userInfoViewModel.refunding.value ? R.string.coach_refunding : R.string.coach_buying
                    userInfoViewModelPurchaseStatusBooleanTitleTextAndroidStringCoachBuyingTitleTextAndroidStringCoachRefunding = userInfoViewModelRefundingValueBoolean ? titleText.getResources().getString(R.string.coach_refunding) : titleText.getResources().getString(R.string.coach_buying);
                }
            }
        }
        // purchaseStatus is read and observed only when refunding is false, because a true
        // refunding value already makes the title visible; while refunding is true, slot 2 keeps
        // whatever registration it had.
        if ((dirtyFlags & 0x20L) != 0) {


                if (userInfoViewModel != null) {
                    // read userInfoViewModel.purchaseStatus
                    userInfoViewModelPurchaseStatus = userInfoViewModel.getPurchaseStatus();
                }
                updateLiveDataRegistration(2, userInfoViewModelPurchaseStatus);


                // read userInfoViewModel.purchaseStatus.value
                userInfoViewModelPurchaseStatusValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(userInfoViewModelPurchaseStatus != null ? userInfoViewModelPurchaseStatus.getValue() : null);
        }
        // Example: refunding true shows the title; refunding false with purchaseStatus true shows
        // it; both false or null hides it.
        if ((dirtyFlags & 0x1eL) != 0) {

            // read userInfoViewModel.refunding.value ? true : userInfoViewModel.purchaseStatus.value
            titleTextVisible = userInfoViewModelRefundingValueBoolean ? true : userInfoViewModelPurchaseStatusValueBoolean;
        }
        // Each view is written only when one of its inputs is dirty, so an unrelated change does
        // not reset it. The avatar gets the image URL plus the gender flag, the user ID string
        // goes to subtitleText and the name goes to valueText.
        if ((dirtyFlags & 0x19L) != 0) {

                ViewBindingKt.setBorderedAvatar(this.avatarImage, userInfoViewModelUserInfoValueHeadImageUrl, userInfoViewModelUserInfoValueSex);
                TextViewBindingAdapter.setText(this.subtitleText, userInfoViewModelUserInfoValueUserIDStr);
                TextViewBindingAdapter.setText(this.valueText, userInfoViewModelUserInfoValueName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                TextViewBindingAdapter.setText(this.titleText, userInfoViewModelPurchaseStatusBooleanTitleTextAndroidStringCoachBuyingTitleTextAndroidStringCoachRefunding);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                ViewBindingAdaptersKt.setViewVisible(this.titleText, titleTextVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
