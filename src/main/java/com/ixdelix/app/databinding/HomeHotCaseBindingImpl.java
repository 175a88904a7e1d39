/*
 * Binds a case card layout to a HomeSlimCaseViewModel. It shows either caseImage or the
 * FunctionTextView, depending on the view model's visible LiveData, and sends clicks on two
 * containers to the view model. It also gives the included header two resource strings. Setters
 * and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose mask matches. The
 * visible LiveData is registered during executeBindings and needs a lifecycle owner, which
 * setLifecycleOwner also passes to the header.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

public class HomeHotCaseBindingImpl extends HomeHotCaseBinding {

    /**
     * Describes the single include: the header layout inside root slot 0 is bound into slot 5 of
     * the 16-slot bindings array, and that slot becomes headerBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"home_module_layout_header"},
            new int[] {5},
            new int[] {com.hyphenate.easeui.R.layout.home_module_layout_header});
        // Maps view ids to slots 6 to 15 so mapBindings can place views that have ids but no
        // expressions; slots 0 to 5 hold the root, the bound views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_healthexpert, 6);
        sViewsWithIds.put(R.id.tv_bysound, 7);
        sViewsWithIds.put(R.id.tv_time_before, 8);
        sViewsWithIds.put(R.id.case_icon_tv, 9);
        sViewsWithIds.put(R.id.tv_today_price, 10);
        sViewsWithIds.put(R.id.case_joined_tv, 11);
        sViewsWithIds.put(R.id.tv_before_price, 12);
        sViewsWithIds.put(R.id.rl_live_price, 13);
        sViewsWithIds.put(R.id.case_action_tv, 14);
        sViewsWithIds.put(R.id.case_label_tv, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.dratavan.android.lib.widget.FunctionTextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // variables
    @Nullable
    private CaseActionClickListener mViewModelOnFriendClickAndroi;
    @Nullable
    private CaseCardClickListener mViewModelOnChangeClickAndroi;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8. Bits:
     * 0x1 visible LiveData changed, 0x2 header binding changed, 0x4 view model replaced, 0x8 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public HomeHotCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns 16 slots, indexed as in sIncludes
        // and sViewsWithIds; the private constructor casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeHotCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the visible LiveData and 1 for the
        // header binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (top.dratavan.flowlayout.FlowLayout) bindings[6]
            , (com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.flyco.roundview.RoundFrameLayout) bindings[7]
            , (com.flyco.roundview.RoundFrameLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags these views carried in the inflated layout once they have been located.
        this.mComponentName.setTag(null);
        this.caseImage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.dratavan.android.lib.widget.FunctionTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last because it schedules the first executeBindings, which reads every field
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside masks 0xd and 0xc and has its own branch, so this one bit makes
                // every branch of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, because executeBindings ends by running it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the only variable id this layout accepts; any other id leaves the bindings
        // untouched and returns false.
        if (79 == variableId) {
            setSlimCaseViewModel((com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSlimCaseViewModel(@Nullable com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel SlimCaseViewModel) {
        this.mSlimCaseViewModel = SlimCaseViewModel;
        synchronized(this) {
            // 0x4 falls in both the listener mask 0xc and the visibility mask 0xd, since a new
            // view model brings new click targets and a new visible LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 79 changed; requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so any LiveData it binds is observed too.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; a value change
                // arrives with fieldId 0 and sets 0x1, which mask 0xd picks up.
                return onChangeSlimCaseViewModelVisible(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 1 :
                return onChangeHeader(((com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSlimCaseViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SlimCaseViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding Header, int fieldId) {
        // Field id 0 means the header as a whole changed; returning true makes the base class
        // schedule a rebind, which ends in executeBindingsOn(headerBinding).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while views are being
            // updated set fresh bits and cause another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel slimCaseViewModel = mSlimCaseViewModel;
        java.lang.String header1PrimaryText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> slimCaseViewModelVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValueViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValueViewGONEViewVISIBLE = 0;
        java.lang.String header1SecondaryText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValue = false;
        com.ixdelix.app.databinding.HomeHotCaseBindingImpl.CaseCardClickListener androidViewViewOnClickSlimCaseViewModelOnChangeClickAndroi = null;
        com.ixdelix.app.databinding.HomeHotCaseBindingImpl.CaseActionClickListener androidViewViewOnClickSlimCaseViewModelOnFriendClickAndroi = null;

        if ((dirtyFlags & 0xdL) != 0) {
            // Listeners are built only for a non-null view model; otherwise both locals stay null
            // and the branch near the end removes the click listeners.
            if ((dirtyFlags & 0xcL) != 0 && slimCaseViewModel != null) {
                // read slimCaseViewModel.onFriendClick(android.view.View)
                androidViewViewOnClickSlimCaseViewModelOnFriendClickAndroi = (((mViewModelOnFriendClickAndroi == null) ? (mViewModelOnFriendClickAndroi = new CaseActionClickListener()) : mViewModelOnFriendClickAndroi).setValue(slimCaseViewModel));
                // read slimCaseViewModel.onChangeClick(android.view.View)
                androidViewViewOnClickSlimCaseViewModelOnChangeClickAndroi = (((mViewModelOnChangeClickAndroi == null) ? (mViewModelOnChangeClickAndroi = new CaseCardClickListener()) : mViewModelOnChangeClickAndroi).setValue(slimCaseViewModel));
            }
            if (slimCaseViewModel != null) {
                // read slimCaseViewModel.visible
                slimCaseViewModelVisible = slimCaseViewModel.getVisible();
            }
            // Registering slot 0 with the current LiveData replaces any earlier registration;
            // passing null when there is no view model stops observing the old one.
            updateLiveDataRegistration(0, slimCaseViewModelVisible);

            // read androidx.databinding.ViewDataBinding.safeUnbox(slimCaseViewModel.visible.getValue())
            androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(slimCaseViewModelVisible != null ? slimCaseViewModelVisible.getValue() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(slimCaseViewModel.visible.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(slimCaseViewModel.visible.getValue()) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Header texts come from resources and do not depend on the view model, so only a full
        // invalidation (0x8) sets them.
        if ((dirtyFlags & 0x8L) != 0) {
            // read @string/common_more
            header1PrimaryText = getRoot().getResources().getString(R.string.common_more);
            header1SecondaryText = getRoot().getResources().getString(2131887715);

            this.headerBinding.setPrimaryText(header1PrimaryText);
            this.headerBinding.setSecondaryText(header1SecondaryText);
        }
        // Both visibilities come from one boolean and are always opposite. With visible true,
        // caseImage is VISIBLE and mboundView3 GONE. A null view model, null LiveData or null
        // value unboxes to false, which gives caseImage GONE and mboundView3 VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.caseImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValueViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSlimCaseViewModelVisibleGetValueViewGONEViewVISIBLE);
        }
        // With a null view model both listeners are null, so clicks on mboundView1 and mboundView4
        // are removed rather than left pointing at an old view model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setOnClickListener(androidViewViewOnClickSlimCaseViewModelOnFriendClickAndroi);
            this.mboundView4.setOnClickListener(androidViewViewOnClickSlimCaseViewModelOnChangeClickAndroi);
        }
        // Runs the header's pending bindings after its texts were set, so they appear in this same
        // pass.
        executeBindingsOn(headerBinding);
    }
    // Listener Stub Implementations
    public static class CaseCardClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel value;
        /**
         * Retargets the reused listener. It returns null for a null view model, so the caller
         * installs no listener and onClick never runs with a null target.
         */
        public CaseCardClickListener setValue(com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeClick(arg0); 
        }
    }
    /**
     * Same shape as CaseCardClickListener but forwards to onFriendClick; executeBindings installs
     * it on mboundView1.
     */
    public static class CaseActionClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel value;
        public CaseActionClickListener setValue(com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFriendClick(arg0); 
        }
    }
}
