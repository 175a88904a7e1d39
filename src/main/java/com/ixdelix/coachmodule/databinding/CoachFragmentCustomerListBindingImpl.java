/*
 * Concrete binding for the customer list layout: it takes the root FrameLayout, the refresh
 * container and the RecyclerView from the inflated tree and carries one variable, the list view
 * model. Setting the model through setViewModel, or through setVariable with BR.viewModel, sets
 * bit 0x1 and schedules a rebind, while invalidateAll replaces the mask with 0x2. executeBindings
 * takes and clears the mask under the object's lock, and hasPendingBindings reports true while any
 * bit is set.
 */
package com.ixdelix.coachmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.coachmodule.BR;
import com.ixdelix.coachmodule.R;

public class CoachFragmentCustomerListBindingImpl extends CoachFragmentCustomerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views registered here fill slots 1 and 2; the root takes slot 0 through its
        // layout tag.
        sViewsWithIds.put(R.id.refresh_container, 1);
        sViewsWithIds.put(R.id.customer_list_rv, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CoachFragmentCustomerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: the root and the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CoachFragmentCustomerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // The root is kept privately; only the two id'd views are public, on the base class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2, so hasPendingBindings stays true until the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Any other id returns false and the value is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.coachmodule.ui.viewmodel.CustomerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.coachmodule.ui.viewmodel.CustomerListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take the mask, so a change made
            // during a rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing after the copy lets later setter calls start a new pending set.
            mDirtyFlags = 0;
        }
        com.ixdelix.coachmodule.ui.viewmodel.CustomerListViewModel viewModel = mViewModel;
    }
}
