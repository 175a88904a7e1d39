/*
 * Connects an inflated medical-care edit layout to the typed view fields of its superclass. A
 * static id table tells mapBindings which views to collect, and the private constructor casts the
 * collected array entries into the superclass's fields. A dirty-flag long, guarded by the instance
 * lock, records whether a binding pass is pending. setVariable accepts only variable id 8, and
 * executeBindings just clears the flags, so no view content is written here.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentMedicalCareEditBindingImpl extends FragmentMedicalCareEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a layout view id to its slot in the bindings array. Slot 0 is left for
        // the root, which needs no entry.
        sViewsWithIds.put(com.ixdelix.app.R.id.llContainer, 1);
        sViewsWithIds.put(com.ixdelix.app.R.id.mContentEditText, 2);
        sViewsWithIds.put(com.ixdelix.app.R.id.llMedicalCareHospital, 3);
        sViewsWithIds.put(com.ixdelix.app.R.id.linearImgList, 4);
        sViewsWithIds.put(com.ixdelix.app.R.id.recyclerView, 5);
        sViewsWithIds.put(com.ixdelix.app.R.id.textTitle, 6);
    }

    public FragmentMedicalCareEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root at index 0 plus the six ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMedicalCareEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tag that marked this view for mapping, marks root as owning this binding, and
        // then schedules the first pass through invalidateAll.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than merges any earlier flags. Any non-zero value makes
                // hasPendingBindings report true until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, because a long written from another thread is
        // not guaranteed to be seen whole without synchronization.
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
        // 8 is the variable id of the bean
        if (8 == variableId) {
            // A null variable passes this cast. A non-null object of another type throws
            // ClassCastException.
            setBean((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordItemBean Bean) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock pairs with invalidateAll, so a flag set by another thread after
        // this point still counts as pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
