/*
 * Shows an OptionsStrItem's title in a single TextView. setOptionsItem raises a dirty bit and
 * requests a rebind, and executeBindings copies the title into the view. Nothing is observed, so
 * the text changes only when a new item is set or the binding is invalidated.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.coachmodule.BR;

public class CoachCustomerGuideAntiagingListOptionsTextBindingImpl extends CoachCustomerGuideAntiagingListOptionsTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; both slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public CoachCustomerGuideAntiagingListOptionsTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CoachCustomerGuideAntiagingListOptionsTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData or observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full refresh; it passes the 0x3 mask just as the item flag
                // does.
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
        if (BR.optionsItem == variableId) {
            setOptionsItem((com.ixdelix.dataserviceslibrary.bean.coach.OptionsStrItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionsItem(@Nullable com.ixdelix.dataserviceslibrary.bean.coach.OptionsStrItem OptionsItem) {
        this.mOptionsItem = OptionsItem;
        synchronized(this) {
            // Flag 0 (0x1); setting the same item again still triggers a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.optionsItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a set during the pass schedules another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.coach.OptionsStrItem optionsItem = mOptionsItem;
        java.lang.String optionsItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title null, and null is what reaches the TextView below.
                if (optionsItem != null) {
                    // read optionsItem.title
                    optionsItemTitle = optionsItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same 0x3 test as above, so the view is written only in passes that read the
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, optionsItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionsItem
        flag 1 (0x2L): null
    flag mapping end*/
}
