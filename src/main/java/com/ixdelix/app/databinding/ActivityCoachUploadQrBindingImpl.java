/*
 * Binds the coach QR upload layout. mapBindings collects 11 views: the root plus ten id-mapped
 * slots. The private constructor casts them into the base constructor and keeps the root
 * LinearLayout itself. Dirty state lives in a synchronized long mask that invalidateAll sets and
 * executeBindings clears, and setVariable accepts a single variable id.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.model.CoachUploadQRViewModel;
import com.kyleduo.switchbutton.SwitchButton;

public class ActivityCoachUploadQrBindingImpl extends ActivityCoachUploadQrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // view ids of the layout mapped to their binding index
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 here must match the casts in the private constructor; for instance, slot 2
        // is cast to SwitchButton.
        sViewsWithIds.put(2131362512, 1);
        sViewsWithIds.put(2131364021, 2);
        sViewsWithIds.put(2131364512, 3);
        sViewsWithIds.put(2131364511, 4);
        sViewsWithIds.put(2131362510, 5);
        sViewsWithIds.put(2131362511, 6);
        sViewsWithIds.put(2131364217, 7);
        sViewsWithIds.put(2131362517, 8);
        sViewsWithIds.put(2131362518, 9);
        sViewsWithIds.put(2131365708, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Begins as -1, with all bits set. The constructor's invalidateAll narrows it to 0x2, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    public ActivityCoachUploadQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCoachUploadQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[9]
                , (SwitchButton) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Variable id 49 is cast and passed to setViewModel. Any other id leaves the binding
        // unchanged and returns false.
        if (49 == variableId) {
            setViewModel((CoachUploadQRViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CoachUploadQRViewModel viewModel) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as hasPendingBindings, so a pending check on another thread sees
        // either the old mask or zero.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
