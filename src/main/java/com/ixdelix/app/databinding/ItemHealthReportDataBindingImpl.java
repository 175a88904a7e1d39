/*
 * Binds a HealthReportItemBean to the health report row, and the only value it pushes into a view
 * is the bean's hint color on the hit view. Setters and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then applies
 * the color if a relevant bit was set. The constructor maps the row once and ends with
 * invalidateAll, so the first pass always runs.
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

public class ItemHealthReportDataBindingImpl extends ItemHealthReportDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, which is why the ids start at 1 and mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.t_value, 2);
        sViewsWithIds.put(R.id.t_unit, 3);
        sViewsWithIds.put(R.id.hit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a new report and bit 0x2 marks a full refresh. The -1 start value is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemHealthReportDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHealthReportDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only the BR.healthReport id and returns false for any other id, so callers can
        // tell the variable was not applied. A value of the wrong type throws ClassCastException
        // at the cast.
        if (BR.healthReport == variableId) {
            setHealthReport((com.ixdelix.app.bean.HealthReportItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHealthReport(@Nullable com.ixdelix.app.bean.HealthReportItemBean healthReport) {
        this.mHealthReport = healthReport;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.healthReport);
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
            mDirtyFlags = 0;
        }
        com.ixdelix.app.bean.HealthReportItemBean healthReport = mHealthReport;
        int healthReportHintColor = 0;

        // Mask 0x3 covers both bits: after setHealthReport dirtyFlags is 0x1, after invalidateAll
        // it is 0x2, and either passes. A null bean leaves the color at 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (healthReport != null) {
                    // read healthReport.hintColor
                    healthReportHintColor = healthReport.getHintColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setRvBackgroundColorRes(this.hit, healthReportHintColor);
        }
    }
}
