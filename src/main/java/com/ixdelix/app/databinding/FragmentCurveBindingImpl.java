/*
 * Binding for a curve layout that only locates views and binds no data. sViewsWithIds gives each
 * view id a slot in the array that mapBindings fills, and the private constructor casts those
 * slots to the types the base constructor expects. With no variables and no observed fields, a
 * rebind pass only clears the dirty flag.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCurveBindingImpl extends FragmentCurveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view's resource id to its slot. Slots 1 to 14 plus the root at slot 0
        // make up the 15 entries requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hyphenate.easeui.R.id.appbar, 1);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.id_tool_bar, 2);
        sViewsWithIds.put(2131364586, 3);
        sViewsWithIds.put(top.dratavan.stethomodule.R.id.view_line, 4);
        sViewsWithIds.put(2131363704, 5);
        sViewsWithIds.put(2131364592, 6);
        sViewsWithIds.put(2131364591, 7);
        sViewsWithIds.put(2131364593, 8);
        sViewsWithIds.put(2131363721, 9);
        sViewsWithIds.put(2131365898, 10);
        sViewsWithIds.put(2131365894, 11);
        sViewsWithIds.put(2131365821, 12);
        sViewsWithIds.put(2131363910, 13);
        sViewsWithIds.put(2131363905, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCurveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCurveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Each argument's slot comes from sViewsWithIds, so
        // changing the order on either side breaks the casts; for example, slot 2 holds the
        // id_tool_bar view and is cast to Toolbar.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.github.mikephil.charting.charts.LineChart) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is always the root view, which is why no id is registered for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough because executeBindings has nothing to update beyond clearing
                // it.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
