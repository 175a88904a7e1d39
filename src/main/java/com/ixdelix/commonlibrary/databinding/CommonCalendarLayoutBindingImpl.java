/*
 * Binds the calendar layout with no variables and no observable fields. The static id table tells
 * mapBindings which views to collect into array slots 1 to 6, and slot 0 is the root
 * ConstraintLayout. The constructor then passes each slot to the base as a typed view. Since
 * nothing can mark the binding dirty after construction, the only rebind clears the initial flag
 * and touches no view.
 */
package com.ixdelix.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonCalendarLayoutBindingImpl extends CommonCalendarLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each resource id maps to its index in the array that mapBindings fills. The indexes here
        // must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdelix.commonlibrary.R.id.view, 1);
        sViewsWithIds.put(com.ixdelix.commonlibrary.R.id.iv_arrow_left, 2);
        sViewsWithIds.put(com.ixdelix.commonlibrary.R.id.tv_date, 3);
        sViewsWithIds.put(com.ixdelix.commonlibrary.R.id.iv_arrow_right, 4);
        sViewsWithIds.put(com.ixdelix.commonlibrary.R.id.iv_right, 5);
        sViewsWithIds.put(com.ixdelix.commonlibrary.R.id.calendarView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public CommonCalendarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 7 because the root takes slot 0 and the six id-mapped views take slots 1 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonCalendarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because this layout registers no observables. Each bindings index
        // is cast to the view type the base constructor expects.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker that data binding used to find it while
        // mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single dirty bit. Any nonzero value makes hasPendingBindings report
                // true until executeBindings resets it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared. The method stores nothing and returns true whatever id it is
        // given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, and afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
