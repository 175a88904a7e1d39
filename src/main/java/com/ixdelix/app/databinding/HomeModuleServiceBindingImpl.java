/*
 * Binds a layout whose root is a ConstraintLayout holding an included header binding and a
 * FlowLayout, and fills the header's secondary text from a string resource on a full refresh. One
 * long of dirty bits, guarded by synchronizing on this, records what must be rebound:
 * invalidateAll sets 0x8, a change reported by the header sets 0x1, and executeBindings reads and
 * clears the bits before acting. Pending state and the lifecycle owner are passed on to the
 * header, so the two rebind together.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.app.app.homepage.modules.viewmodel.HomeServiceViewModel;
import com.ixdelix.app.app.serve.ServeStepViewModel;

import top.dratavan.flowlayout.FlowLayout;

public class HomeModuleServiceBindingImpl extends HomeModuleServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the included header and 2 the view found by id,
        // and the header include belongs to the layout in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"home_module_layout_header"},
            new int[] {1},
            new int[] {2131559213});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is filled from the view with this id, and it becomes the FlowLayout handed to the
        // superclass.
        sViewsWithIds.put(com.hyphenate.easeui.R.id.serviceLayout, 2);
    }

    /**
     * Starts with every bit set, so a pending check made before the constructor's invalidateAll
     * still reports work.
     */
    private long mDirtyFlags = -1L;

    public HomeModuleServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeModuleServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the header binding handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (FlowLayout) bindings[2]
            , (HomeModuleLayoutHeaderBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving 0x8 as the only bit, which is the full-refresh
                // bit that executeBindings tests before setting the header text.
                mDirtyFlags = 0x8L;
        }
        // The header has its own dirty state, so it must be invalidated as well or it would keep
        // stale text.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts, so a caller waiting on this binding also waits for
        // the header.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 79 or 62 returns false, which tells the caller that the variable is
        // not part of this layout.
        if (79 == variableId) {
            setViewModel((HomeServiceViewModel) variable);
        }
        else if (62 == variableId) {
            setServiceViewModel((ServeStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeServiceViewModel viewModel) {
    }
    @Override
    public void setServiceViewModel(@Nullable ServeStepViewModel serviceViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so its LiveData observation follows the same lifecycle.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((HomeModuleLayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(HomeModuleLayoutHeaderBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks a header change, and returning true makes the base class
                        // schedule a rebind in which only the header re-executes, because
                        // executeBindings tests only 0x8.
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
            // Snapshot and clear happen under one lock, so a change that arrives while views are
            // updating sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full refresh. For example, a pass started by 0x1 alone skips it
            // and leaves the current text.
            this.layoutHeader.setSecondaryText(getRoot().getResources().getString(2131886387));
        }
        // The header's pending bindings run after this binding's on every pass, whatever bits were
        // set.
        ViewDataBinding.executeBindingsOn(layoutHeader);
    }
}
