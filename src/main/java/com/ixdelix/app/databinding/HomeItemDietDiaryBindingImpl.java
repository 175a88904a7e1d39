/*
 * Fills HomeItemDietDiaryBinding from an inflated diet-diary item. It maps 11 view slots, hands
 * the views to the parent constructor and keeps the included record binding in step with this one.
 * The layout binds no expressions of its own, so executeBindings only clears the flags and runs
 * the record binding. Invalidation, pending-binding checks and the lifecycle owner are all
 * forwarded to normal.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

public class HomeItemDietDiaryBindingImpl extends HomeItemDietDiaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The record layout included in root slot 0 is bound into slot 1, which becomes normal.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"home_item_record"},
            new int[] {1},
            new int[] {com.hyphenate.easeui.R.layout.home_item_record});
        // Views with ids go to slots 2 to 10; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.diet_layout, 2);
        sViewsWithIds.put(R.id.tv_unit, 3);
        sViewsWithIds.put(R.id.tv_notice, 4);
        sViewsWithIds.put(R.id.roundFrame, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(com.ixdelix.app.R.id.cl_info, 7);
        sViewsWithIds.put(com.ixdelix.app.R.id.rtv_color, 8);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_calories, 9);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_hint, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public HomeItemDietDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeItemDietDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the record binding, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ixdelix.app.databinding.HomeItemRecordBinding) bindings[1]
            , (com.dratavan.android.lib.widget.roundview.RoundFrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. executeBindings never tests single bits here, so any
                // non-zero value only means work is pending.
                mDirtyFlags = 0x4L;
        }
        // normal keeps its own flags and has to be invalidated on its own.
        normal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (normal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted and routed to setItem; any other id returns false.
        if (8 == variableId) {
            setItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DietRecordsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DietRecordsItem Item) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        normal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecord(((com.ixdelix.app.databinding.HomeItemRecordBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeRecord(com.ixdelix.app.databinding.HomeItemRecordBinding Record, int fieldId) {
        // A change reported by the record binding sets 0x1; returning true makes the base class
        // schedule a rebind.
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
        synchronized(this) {
            // The flags are cleared under the lock; none of them selects per-view work in this
            // layout.
            mDirtyFlags = 0;
        }
        // All visible output comes from the included record binding, so running it is the whole
        // bind.
        executeBindingsOn(normal);
    }
}
