/*
 * Binds a fragment layout whose root FrameLayout holds a container, a pull-to-refresh wrapper, a
 * RecyclerView and an empty-state LinearLayout. The constructor gathers the five views by slot
 * index through mapBindings, passes four of them to the superclass and keeps the root itself. It
 * then marks the binding dirty and requests a rebind. Neither variable setter stores its value or
 * raises a dirty bit, so each binding pass only resets the flags and never writes to a view.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DoctorOrderedFragmentBindingImpl extends DoctorOrderedFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These views carry an id but no
        // expression, so mapBindings finds them by id rather than by tag. Slot 0 is reserved for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hyphenate.easeui.R.id.root_view, 1);
        sViewsWithIds.put(com.ixdelix.app.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.ixdelix.app.R.id.recyclerView, 3);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_empty, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout2;

    public DoctorOrderedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root at 0 plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DoctorOrderedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters: RecyclerView, refresh
        // layout, empty-state layout, then container. Each cast must agree with the slot given in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout2 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view; setRootTag then attaches
        // this binding to root.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this layout uses. Any nonzero value makes
                // hasPendingBindings report true until executeBindings clears it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id, which tells the caller that this layout does not
        // declare that variable.
        if (24 == variableId) {
            setFoodItem((com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean) variable);
        }
        else if (79 == variableId) {
            setVm((com.ixdelix.app.activity.medicationRecord.DoctorOrderedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // not used by this layout
    public void setFoodItem(@Nullable com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean FoodItem) {
    }
    // not used by this layout
    @Override
    public void setVm(@Nullable com.ixdelix.app.activity.medicationRecord.DoctorOrderedViewModel Vm) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass consists only of clearing the flags.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
