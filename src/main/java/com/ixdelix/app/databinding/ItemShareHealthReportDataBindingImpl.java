/*
 * Binds one health-report data row by reading the item's hint color and applying it as the
 * background color resource of the hit view. setReportItem stores the item and marks bit 0x1,
 * invalidateAll marks 0x2, and executeBindings acts when either bit is set. The root LinearLayout
 * is held privately so its binding tag can be cleared. The remaining views come from mapBindings
 * and go to the base class.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

import com.ixdelix.app.bean.HealthReportItemBean;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public class ItemShareHealthReportDataBindingImpl extends ItemShareHealthReportDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 (root) and 1 (hit) are not listed because mapBindings finds them by tag, so the
     * constructor clears both of those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131364798, 3);
        sViewsWithIds.put(2131364797, 4);
        sViewsWithIds.put(2131364796, 5);
        sViewsWithIds.put(2131364795, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at start, so hasPendingBindings is true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemShareHealthReportDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShareHealthReportDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundTextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
        );
        this.hit.setTag(null);
        // Kept here because the base class declares no field for the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // 8 is the report-item variable id. Any other id returns false.
        if (8 == variableId) {
            setReportItem((HealthReportItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportItem(@Nullable HealthReportItemBean ReportItem) {
        this.mReportItem = ReportItem;
        synchronized(this) {
            // Marked under the lock so a concurrent executeBindings cannot drop the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Reading and clearing in one locked step keeps later changes for the next pass.
            mDirtyFlags = 0;
        }
        HealthReportItemBean reportItem = mReportItem;
        int reportItemHintColor = 0;


        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the color at 0, and that 0 is still passed to
                // setRvBackgroundColorRes.
                if (reportItem != null) {
                    // read reportItem.hintColor
                    reportItemHintColor = reportItem.getHintColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after setReportItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
            // color is applied.
            ViewBindingKt.setRvBackgroundColorRes(this.hit, reportItemHintColor);
        }
    }
}
