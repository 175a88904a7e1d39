/*
 * Locates the refresh layout and recycler view by resource id and keeps the root frame layout in a
 * private field. It passes the two public views to the base. No variables exist, so binding does
 * nothing but clear the dirty flag.
 */
package com.ixdelix.coachmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.coachmodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoachFragmentCustomerDiabetesListBindingImpl extends CoachFragmentCustomerDiabetesListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 holds the refresh layout and slot 2 the recycler. The constructor's casts below
        // depend on this pairing.
        sViewsWithIds.put(R.id.refresh_container, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    @NonNull
    private final FrameLayout container;

    // long field to hold the state before binding
    private long mDirtyFlags = -1;

    public CoachFragmentCustomerDiabetesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoachFragmentCustomerDiabetesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        // The root frame is held here because the base class declares no field for it.
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This one bit marks a full rebind, the only kind of rebind this binding has.
                mDirtyFlags = 0x1L;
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
        // Every id reports success without storing anything, because no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind, and it stops hasPendingBindings from returning
        // true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
