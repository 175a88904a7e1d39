/*
 * Fills the health-report detail screen from one HealthReportItemBean. setItem stores the bean,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings clears
 * both under the lock and, if either was set, reads nine properties from the bean and writes them
 * into text, icon, badge and visibility. All data-bound views update together because they share a
 * single mask.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class HealthreportLayoutDetailBindingImpl extends HealthreportLayoutDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 13, the three layout containers and the hint icon, are found by view id; slots 0
     * to 9 are found by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363591, 10);
        sViewsWithIds.put(2131363716, 11);
        sViewsWithIds.put(2131363717, 12);
        sViewsWithIds.put(2131363301, 13);
    }

    private long mDirtyFlags = -1L;
    /**
     * Root scroll view, held here so its tag can be cleared.
     */
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Unnamed title line; executeBindings writes the same title here as into titleText.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Unnamed text view that receives the advice string.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView9;

    public HealthreportLayoutDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Fourteen slots, indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HealthreportLayoutDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
        );
        // Each tag-located view has its tag cleared once captured; the id-located views are left
        // as they are.
        this.hintText.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.hintBadge.setTag(null);
        this.unitText.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);

        // Starts fully invalidated so the first pass sets every bound view, even with a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Snapshot and clear under the lock; a setItem arriving later schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUnit = null;
        int valueTextVISIBLEValueTextINVISIBLE = 0;
        java.lang.String itemDescStr = null;
        int itemHintColor = 0;
        java.lang.String itemAdviceStr = null;
        java.lang.String itemHint = null;
        java.lang.String itemValue = null;
        java.lang.String itemTitle = null;
        int itemDescIcon = 0;

        com.ixdelix.app.bean.HealthReportItemBean item = mItem;
        boolean ValueTextValide = false;

        if ((dirtyFlags & 0x3L) != 0L) {


            // With a null item every string stays null, both resource ints stay 0 and the validity
            // flag stays false, so the value text ends up INVISIBLE.
            if (item != null) {
                // read item.getUnit()
                itemUnit = item.getUnit();
                // read item.getHint()
                itemHint = item.getHint();
                // read item.getValue()
                itemValue = item.getValue();
                // read item.isValueValide()
                ValueTextValide = item.isValueValide();
                // read item.getDescStr()
                itemDescStr = item.getDescStr();
                // read item.getAdviceStr()
                itemAdviceStr = item.getAdviceStr();
                // read item.getTitle()
                itemTitle = item.getTitle();
                // read item.getHintColor()
                itemHintColor = item.getHintColor();
                // read item.getDescIcon()
                itemDescIcon = item.getDescIcon();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ValueTextValide) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // INVISIBLE rather than GONE keeps the value's space in the layout. Example: when
            // isValueValide is false the number is hidden, but unitText still shows its unit in
            // place.
            valueTextVISIBLEValueTextINVISIBLE = ((ValueTextValide) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, itemHint);
            // Icon and badge colour are passed to these helpers as resource ids, not as resolved
            // drawables or colours.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setImageResSafely(this.iconView, itemDescIcon);
            // The title goes to both the unnamed title line and titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemAdviceStr);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setRvBackgroundColorRes(this.hintBadge, itemHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, itemUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemValue);
            this.valueText.setVisibility(valueTextVISIBLEValueTextINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemDescStr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
