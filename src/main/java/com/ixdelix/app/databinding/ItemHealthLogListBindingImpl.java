/*
 * Binds a health-log row made of a root LinearLayout and two TextViews, found by id at indices 1
 * and 2 and passed in that order to the base as tvCreateTime and tvWeight. setHealthLog stores the
 * entry, sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the object's lock.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;

public class ItemHealthLogListBindingImpl extends ItemHealthLogListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCreateTime, 1);
        // Index 1 goes to tvCreateTime and index 2 to tvWeight, matching the constructor's casts;
        // with the root at 0, mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.tvWeight, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemHealthLogListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHealthLogListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: 0x2 marks a full refresh and replaces any earlier flags.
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
        // Only BR.healthLog is accepted; any other id returns false.
        if (BR.healthLog == variableId) {
            setHealthLog((com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean.HealthLogsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHealthLog(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean.HealthLogsBean healthLog) {
        this.mHealthLog = healthLog;
        synchronized(this) {
            // OR keeps a pending 0x2 set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.healthLog);
        // requestRebind defers the pass, so repeated setHealthLog calls before it runs lead to one
        // executeBindings that sees the last entry.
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
            // After this reset, hasPendingBindings returns false until a setter or invalidateAll
            // sets a bit again.
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean.HealthLogsBean healthLog = mHealthLog;
    }
}
