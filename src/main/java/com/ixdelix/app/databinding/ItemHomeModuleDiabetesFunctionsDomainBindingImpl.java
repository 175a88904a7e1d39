/*
 * Shows a DiabetesFunctionsDomainBean as an icon and a name. executeBindings reads the bean's
 * modulesPicUrl and name and hands them to loadHomeImage and the TextView adapter. setItem sets
 * bit 0x1 and invalidateAll sets bit 0x2, each followed by a rebind request. The pass snapshots
 * and clears the flags under the lock before reading mItem.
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

public class ItemHomeModuleDiabetesFunctionsDomainBindingImpl extends ItemHomeModuleDiabetesFunctionsDomainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Icon and name take slots 1 and 2 because slot 0 of the three-slot array is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 item and 0x2 full refresh. The -1 start value is overwritten by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeModuleDiabetesFunctionsDomainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeModuleDiabetesFunctionsDomainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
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
        // Only BR.item is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemModulesPicUrl = null;

        // Mask 0x3 matches either a new item or a full refresh. With a null item, both strings
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.modulesPicUrl
                    itemModulesPicUrl = item.getModulesPicUrl();
                }
        }
        // Both views are updated together under the same mask, so a null item passes null to
        // loadHomeImage and clears the name text.
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadHomeImage(this.iconImage, itemModulesPicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
}
