/*
 * Binds a user module layout, including an included period card, to one HomeModulesViewModel. The
 * model's user module LiveData drives the head image, the member badge, the status text, and the
 * choice between showing memberLayout or statusText. The same values are also pushed into the
 * included periodInfo binding. Setters and LiveData callbacks set bits (0x2 user module, 0x4 view
 * model, 0x8 full invalidation), and executeBindings reads them, updates the matching views and
 * then runs the child. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * child so both bindings stay in step.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;
import com.ixdelix.app.app.homepage.modules.HomeModuleSpans;
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MemberInfo;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule;
import com.dratavan.android.lib.widget.roundview.RoundFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeModuleUserReduceBindingImpl extends HomeModuleUserReduceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 7 (frameLayout) holds the included period layout, and the child binding itself is
        // stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(7
            , new String[] {"home_card_reduce_fat_period"}
            , new int[] {8}
            , new int[] {R.layout.home_card_reduce_fat_period});
        // Views that have ids but no expressions take the last slots, 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flash_load_more, 9);
        sViewsWithIds.put(com.ixdelix.app.R.id.iv_evaluate, 10);
    }
    // views
    @NonNull
    private final RoundLinearLayout rootLayout;
    /**
     * Parent of the included period card. It is kept here only so its tag can be cleared.
     */
    @NonNull
    private final RoundFrameLayout frameLayout;
    // cached click listeners
    private FooterClickListener footerListener;
    /**
     * Cached like footerListener and rebound to the current model on every pass that matches mask
     * 0xc.
     */
    private HeaderClickListener headerListener;

    public HomeModuleUserReduceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: bound views and the include in 0 to 8, plus 9 and 10 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeModuleUserReduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the period card and 1 for the user module LiveData.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (HomeCardReduceFatPeriodBinding) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            );
        this.titleText.setTag(null);
        this.headImage.setTag(null);
        this.closeButton.setTag(null);
        this.badgeImage.setTag(null);
        this.memberLayout.setTag(null);
        this.rootLayout = (RoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (RoundFrameLayout) bindings[7];
        this.frameLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, the only bit under which closeButton is made visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind of this layout also rebinds every field
        // of the period card.
        periodInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as pending here, because this binding's executeBindings is
        // what runs the child.
        if (periodInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted. Any other id returns false without touching state.
        if (79 == variableId) {
            setViewModel((HomeModulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeModulesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xc and 0xe masks, so a new model refreshes the listeners, the
            // notice flag and every user-module view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets the child's own LiveData observe with the same owner as the parent.
        periodInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPeriodCardChanged((HomeCardReduceFatPeriodBinding) object, fieldId);
            case 1 :
                // The user module LiveData that executeBindings registers under id 1.
                return onUserModuleChanged((MutableLiveData<ResHomeUserModule>) object, fieldId);
        }
        return false;
    }
    private boolean onPeriodCardChanged(HomeCardReduceFatPeriodBinding PeriodCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserModuleChanged(MutableLiveData<ResHomeUserModule> UserModule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, computes the values under mask
     * 0xe, and writes views in the same pass. The child runs last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeModulesViewModel viewModel = this.viewModel;
        String userModuleGetHeadImage = null;
        ResHomeUserModule userModule = null;
        int MemberInfoGetIconShowRes = 0;
        MemberInfo userModuleMemberInfo = null;
        HeaderClickListener viewModelOnScaleUpClickAndroidViewViewOnClickListener = null;
        FooterClickListener viewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener = null;
        String userModuleGetIxdelixDaysText = null;
        boolean isHealthPlanNoticeShown = false;
        int userModuleMemberLayoutVISIBLEUserModuleMemberInfoGone = 0;
        int ViewVISIBLEViewGONEMemberInfoIsActive = 0;

        // 0xe means the user module changed, the model changed, or a full invalidation is pending.
        if ((dirtyFlags & 0xeL) != 0) {
            // The listeners and the notice flag depend only on the model, so a user-module-only
            // change (0x2) skips them and the views keep their previous listeners.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                isHealthPlanNoticeShown = viewModel.getShowNoticeHealthPlanSuccess();
                FooterClickListener footerClickListener = (footerListener == null) ? (footerListener = new FooterClickListener()) : footerListener;
                viewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener = footerClickListener.setValue(viewModel);
                HeaderClickListener headerClickListener = (headerListener == null) ? (headerListener = new HeaderClickListener()) : headerListener;
                viewModelOnScaleUpClickAndroidViewViewOnClickListener = headerClickListener.setValue(viewModel);
            }
            LiveData<ResHomeUserModule> viewModelUserModule = null;
            if (viewModel != null) {
                viewModelUserModule = viewModel.getUserModule();
            }
            // Called even with a null LiveData, which drops any previous observation under id 1.
            updateLiveDataRegistration(1, viewModelUserModule);
            if (viewModelUserModule != null) {
                userModule = viewModelUserModule.getValue();
            }
            // Runs before the null check, so ixdelixDaysText receives null when there is no
            // module.
            userModuleGetIxdelixDaysText = HomeModuleSpans.ixdelixDaysText(userModule);
            if (userModule != null) {
                userModuleGetHeadImage = userModule.getHeadImage();
                userModuleMemberInfo = userModule.getMemberInfo();
            }
            boolean MemberInfoIsActive = false;
            // A null module or a null member info counts as inactive.
            if (userModuleMemberInfo != null) {
                MemberInfoIsActive = userModuleMemberInfo.isActive();
            }
            // Branch bits go into the local copy only. The writes below use the two visibility
            // ints instead.
            if (MemberInfoIsActive) {
                dirtyFlags |= 0x20L | 0x80L;
            } else {
                dirtyFlags |= 0x10L | 0x40L;
            }
            // memberBadgeIconRes may receive null member info, and its int result is handed to
            // loadHomeImage.
            MemberInfoGetIconShowRes = HomeModuleSpans.memberBadgeIconRes(userModuleMemberInfo);
            // member layout shows for inactive members, the status text for active ones
            userModuleMemberLayoutVISIBLEUserModuleMemberInfoGone = !MemberInfoIsActive ? View.VISIBLE : View.GONE;
            // Example: an active member gives memberLayout GONE and statusText VISIBLE, while a
            // null member info gives the reverse.
            ViewVISIBLEViewGONEMemberInfoIsActive = MemberInfoIsActive ? View.VISIBLE : View.GONE;
        }

        // If the model is null, both listeners and the flag stay at their defaults. Both click
        // handlers are then cleared, and periodInfo gets Boolean.FALSE and a null model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleText.setOnClickListener(viewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(viewModelOnScaleUpClickAndroidViewViewOnClickListener);
            this.periodInfo.setBooleanFlag(Boolean.valueOf(isHealthPlanNoticeShown));
            this.periodInfo.setHomeModulesViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingKt.loadHomeImage(this.headImage, userModuleGetHeadImage);
            // loadHomeImage takes an int resource here and a String above.
            ViewBindingKt.loadHomeImage(this.badgeImage, MemberInfoGetIconShowRes);
            this.memberLayout.setVisibility(userModuleMemberLayoutVISIBLEUserModuleMemberInfoGone);
            this.periodInfo.setResHomeUserModule(userModule);
            this.periodInfo.setMemberInfo(userModuleMemberInfo);
            TextViewBindingAdapter.setText(this.statusText, userModuleGetIxdelixDaysText);
            this.statusText.setVisibility(ViewVISIBLEViewGONEMemberInfoIsActive);
        }
        // closeButton is made visible only on the invalidation pass, and nothing else in this
        // binding changes it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setVisibility(View.VISIBLE);
        }
        // Runs last so the child sees the variables that were just set on it in this pass.
        executeBindingsOn(periodInfo);
    }
    /**
     * Attached to closeButton. It forwards the click to onScaleUpClick.
     */
    public static class HeaderClickListener implements View.OnClickListener{
        private HomeModulesViewModel value;
        public HeaderClickListener setValue(HomeModulesViewModel value) {
            this.value = value;
            // Returning null clears the listener instead of attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onScaleUpClick(arg0);
        }
    }
    /**
     * Attached to titleText. It forwards the click to onReduceTargetWeightSetClick.
     */
    public static class FooterClickListener implements View.OnClickListener{
        private HomeModulesViewModel value;
        public FooterClickListener setValue(HomeModulesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onReduceTargetWeightSetClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
