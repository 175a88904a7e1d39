/*
 * Binds the coach invite layout. It maps the root, a flow layout, two round frames and an included
 * header into slots, then on each binding pass sets the header title from a string resource and
 * runs the header's own bindings. Dirty bits in mDirtyFlags decide what a pass does: invalidateAll
 * sets 0x8, which resets the title, while a header change sets 0x1, which only reruns the header.
 * Methods that change state set bits under a lock and request a rebind, and executeBindings later
 * takes the bits and clears them.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class HomeModuleCoachInviteUserBindingImpl extends HomeModuleCoachInviteUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots in all; the root (slot 0) includes the header layout, whose binding
        // lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"home_module_layout_header"},
            new int[] {1},
            new int[] {com.ixdelix.app.R.layout.home_module_layout_header});
        // Views found by id fill slots 2 to 4, the rest of the five-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdelix.app.R.id.coach_ques, 2);
        sViewsWithIds.put(com.ixdelix.app.R.id.frame_contact, 3);
        sViewsWithIds.put(com.ixdelix.app.R.id.frame_we_chat, 4);
    }

    public HomeModuleCoachInviteUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the five-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeModuleCoachInviteUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included header is field 0, so its
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (top.dratavan.flowlayout.FlowLayout) bindings[2]
            , (com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) bindings[1]
            , (com.flyco.roundview.RoundFrameLayout) bindings[4]
            , (com.flyco.roundview.RoundFrameLayout) bindings[3]
            );
        // Clears the binding tag on the root view once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which is harmless because every
                // pass reruns the header anyway.
                mDirtyFlags = 0x8L;
        }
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
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 and 62 are the only variable ids this layout accepts; any other id returns false, so
        // the caller knows the value was not taken.
        if (79 == variableId) {
            setHomeInviteUserViewModel((com.ixdelix.app.app.homepage.modules.coach.HomeInviteUserViewModel) variable);
        }
        else if (62 == variableId) {
            setServeStepViewModel((com.ixdelix.app.app.serve.ServeStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeInviteUserViewModel(@Nullable com.ixdelix.app.app.homepage.modules.coach.HomeInviteUserViewModel HomeInviteUserViewModel) {
        // Only stores the model: it sets no dirty bit and requests no rebind.
        this.mHomeInviteUserViewModel = HomeInviteUserViewModel;
    }

    public void setServeStepViewModel(@Nullable com.ixdelix.app.app.serve.ServeStepViewModel serveStepViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included header; other field ids return false, so no rebind
                // follows.
                return onChangeHeader((com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding Header, int fieldId) {
        // Only fieldId 0 marks the header dirty; returning true tells the framework to schedule a
        // rebind.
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
            // Taking and resetting the bits under the lock means bits set by another thread during
            // this pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate resets the title; a header-only change gives flags 0x1, and 0x1 &
        // 0x8 = 0, so the title is left as it is.
        if ((dirtyFlags & 0x8L) != 0) {
                headerBinding.setTitle(getRoot().getResources().getString(2131887032));
        }
        // Runs on every pass, so the header's own pending bindings always flush with this one.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
