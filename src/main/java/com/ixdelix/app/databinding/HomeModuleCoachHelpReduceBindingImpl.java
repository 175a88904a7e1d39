/*
 * Maps the views of the coach help-reduce module and keeps the standard dirty-flag handling, but
 * binds no data. Setting the view model through setVariable returns true and changes nothing.
 * executeBindings only clears the pending bit that invalidateAll set, which makes
 * hasPendingBindings false again.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeModuleCoachHelpReduceBindingImpl extends HomeModuleCoachHelpReduceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The six text views have no binding expressions, so their ids are mapped to slots 1 to 6
        // so that mapBindings can return them.
        sViewsWithIds.put(com.hyphenate.easeui.R.id.textView13, 1);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.textView4, 2);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.textView11, 3);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.textView5, 4);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.textView6, 5);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.textView9, 6);
    }

    public HomeModuleCoachHelpReduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: slot 0 is the root ConstraintLayout and slots 1 to 6 are the text
        // views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeModuleCoachHelpReduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only marks that a bind is pending. executeBindings has nothing to write and
                // just clears it.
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
        // Id 79 returns true even though the setter ignores the value. Any other id returns false.
        if (79 == variableId) {
            setHomeHelpReduceViewModel((com.ixdelix.app.app.homepage.modules.coach.HomeHelpReduceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeHelpReduceViewModel(@Nullable com.ixdelix.app.app.homepage.modules.coach.HomeHelpReduceViewModel HomeHelpReduceViewModel) {
        // this layout binds nothing from this view model
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole bind, and after it hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
