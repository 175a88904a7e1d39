/*
 * Connects the customer-container layout to its two included bindings. The toolbar gets the
 * customer and home-module view models, and the notify layout gets the preload loader and is
 * enabled. Setters mark dirty bits and request a rebind; executeBindings pushes only the changed
 * values into the children and then runs their own pending bindings. Invalidation, pending-work
 * checks and the lifecycle owner are passed on to both children so they act as part of this
 * binding.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCustomerContainerBindingImpl extends FragmentCustomerContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes hang off the root at slot 0: the toolbar layout fills slot 1 and the
        // notify layout slot 2. The two ids below fill slots 3 and 4, for the five slots passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"home_layout_toolbar", "home_doctor_apply_notify"},
            new int[] {1, 2},
            new int[] {com.hyphenate.easeui.R.layout.home_layout_toolbar,
                com.hyphenate.easeui.R.layout.home_doctor_apply_notify});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364806, 3);
        sViewsWithIds.put(2131362903, 4);
    }
    // views
    @Nullable
    private final com.ixdelix.app.databinding.HomeDoctorApplyNotifyBinding mboundView2;

    public FragmentCustomerContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, the toolbar binding at local id 0 (see onFieldChange). The
        // casts follow the slot layout above; for example, slot 3 is the CommonTabLayout and slot
        // 4 the FrameLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.ixdelix.app.databinding.HomeLayoutToolbarBinding) bindings[1]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            );
        this.containerLayout.setTag(null);
        this.mboundView2 = (com.ixdelix.app.databinding.HomeDoctorApplyNotifyBinding) bindings[2];
        // This include has no public field, so it is kept privately and registered as contained
        // here, like the toolbar in the base constructor.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so the next pass resends all inputs, and the
                // children are invalidated as well so they rebind in full.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so the answer covers the whole tree of bindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Three ids are accepted: 17 for the customer view model, 49 for the home-modules view
            // model and 56 for the preload loader. Any other id returns false.
            if (17 == variableId) {
                setCustomerManageViewModel((com.ixdelix.coachmodule.ui.viewmodel.CustomerManageViewModel) variable);
            }
            else if (49 == variableId) {
                setHomeModulesViewModel((com.ixdelix.app.app.homepage.modules.HomeModulesViewModel) variable);
            }
            else if (56 == variableId) {
                setPreloadDataLoader((com.ixdelix.app.app.homepage.PreloadDataLoader) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCustomerManageViewModel(@Nullable com.ixdelix.coachmodule.ui.viewmodel.CustomerManageViewModel CustomerManageViewModel) {
        this.customerManageViewModel = CustomerManageViewModel;
        synchronized(this) {
            // Bit 0x4 only drives the toolbar's customer view model (mask 0x14), and bits 0x2 and
            // 0x8 below likewise drive one child input each.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHomeModulesViewModel(@Nullable com.ixdelix.app.app.homepage.modules.HomeModulesViewModel HomeModulesViewModel) {
        this.homeModulesViewModel = HomeModulesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setPreloadDataLoader(@Nullable com.ixdelix.app.app.homepage.PreloadDataLoader PreloadDataLoader) {
        this.preloadDataLoader = PreloadDataLoader;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so their LiveData observers follow the same lifecycle
        // as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the observed toolbar binding. A true return marks bit 0x1 and asks for
                // a rebind pass, which reaches the toolbar through executeBindingsOn.
                return onChangeToolbarBinding((com.ixdelix.app.databinding.HomeLayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.ixdelix.app.databinding.HomeLayoutToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0, a change to the child as a whole, counts; any other id returns false and
        // requests nothing.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.HomeModulesViewModel homeModulesViewModel = this.homeModulesViewModel;
        com.ixdelix.coachmodule.ui.viewmodel.CustomerManageViewModel customerManageViewModel = this.customerManageViewModel;
        com.ixdelix.app.app.homepage.PreloadDataLoader preloadDataLoader = this.preloadDataLoader;
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

                // Mask 0x14: the customer view model changed or the binding was fully invalidated.
                this.toolbarBinding.setCustomerManageViewModel(customerManageViewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                this.toolbarBinding.setHomeModulesViewModel(homeModulesViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // The value is the constant true, so it is sent only on a full invalidation.
                this.mboundView2.setNotifyEnabled(true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Mask 0x18: the loader changed or the binding was fully invalidated.
                this.mboundView2.setPreloadDataLoader(preloadDataLoader);
        }
        // The children run last, after receiving their new variables, so their own passes see the
        // values set just above.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): homeModulesViewModel
        flag 2 (0x4L): customerManageViewModel
        flag 3 (0x8L): preloadDataLoader
        flag 4 (0x10L): null
    flag mapping end*/
}
