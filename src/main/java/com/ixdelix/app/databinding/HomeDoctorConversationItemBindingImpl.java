/*
 * Holds typed references to the views of one conversation row and binds no data to them. The
 * static table pairs view ids with slots in the array that mapBindings builds. The constructor
 * casts those slots to their view types and hands them to the base class. With no variables and no
 * observed fields, a pass only clears the dirty flag.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

public class HomeDoctorConversationItemBindingImpl extends HomeDoctorConversationItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot; slot 0, the root swipe layout, needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363555, 1);
        sViewsWithIds.put(2131362039, 2);
        sViewsWithIds.put(2131365700, 3);
        sViewsWithIds.put(2131363940, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(2131363923, 6);
        sViewsWithIds.put(2131363869, 7);
        sViewsWithIds.put(com.yalantis.ucrop.R.id.message, 8);
        sViewsWithIds.put(2131363543, 9);
        sViewsWithIds.put(2131365113, 10);
    }


    public HomeDoctorConversationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root plus the ten views listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeDoctorConversationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields. Argument order follows the parent constructor, not slot
        // order, so each cast must match the parameter it fills.
        super(bindingComponent, root, 0
              , (com.hyphenate.easeui.widget.EaseImageView) bindings[2]
              , (android.widget.ImageView) bindings[9]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[8]
              , (android.widget.ImageView) bindings[6]
              , (android.widget.TextView) bindings[4]
              , (com.ixdelix.swipemenulibrary.SwipeMenuLayout) bindings[0]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[3]
              );
        this.swipeMenuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; the method returns true for any id without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag 0x1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
