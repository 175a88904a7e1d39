/*
 * Fills a colour-indicator row's text from a HealthReportItemBean. setItem stores the bean, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings clears the bits
 * under the lock and, if either was set, writes the value followed by the unit into valueText. The
 * indicator view is captured but receives no value here.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class HealthreportLayoutColorsIndicatatItemViewBindingImpl extends HealthreportLayoutColorsIndicatatItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 2, colorIndicator, is found by view id; slots 0 and 1, the root layout and valueText,
     * are found by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365753, 2);
    }

    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public HealthreportLayoutColorsIndicatatItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots, indices 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HealthreportLayoutColorsIndicatatItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate these views during mapping are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Starts fully invalidated so the first pass writes the text even before an item is
            // set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the item; any other id returns false.
        if (8 == variableId) {
            setItem((com.ixdelix.app.bean.HealthReportItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixdelix.app.bean.HealthReportItemBean Item) {
        this.mItem = Item;
        synchronized (this) {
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
        // Snapshot and clear under the lock so a setItem landing afterwards schedules another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.bean.HealthReportItemBean item = mItem;
        // read item.getValue()
        java.lang.String itemGetValue = null;
        // read item.getUnit()
        java.lang.String itemGetUnit = null;
        // read (item.getValue()) + (item.getUnit())
        java.lang.String itemGetValueItemGetUnit = null;

        // Mask 0x3: either a new item or a full invalidate; with a null item both parts stay null.
        if ((dirtyFlags & 0x3L) != 0L) {

            if (item != null) {
                // read item.getUnit()
                itemGetUnit = item.getUnit();
                // read item.getValue()
                itemGetValue = item.getValue();
            }

            // read (itemGetValue) + (itemGetUnit)
            itemGetValueItemGetUnit = (itemGetValue) + (itemGetUnit);
        }
        // Example: value "36.5" and unit "°C" give "36.5°C", joined with no separator.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemGetValueItemGetUnit);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
