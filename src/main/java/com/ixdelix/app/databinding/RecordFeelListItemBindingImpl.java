/*
 * Binds a body-feel record item to a swipe-menu row with a day text and a content text. setItem
 * stores the item, sets bit 0x1 and requests a rebind. executeBindings takes and clears the dirty
 * bits under the lock, reads the item's day time and string, and writes them to the two text
 * views. A null item leaves both values null.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecordFeelListItemBindingImpl extends RecordFeelListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViews = new android.util.SparseIntArray();

    static {
        // Slots 3 and 4 are found by view id; slots 0 to 2 use binding tags.
        sViews.put(2131364576, 3);
        sViews.put(2131365113, 4);
    }

    // views
    @NonNull
    private final android.widget.TextView dayText;
    @NonNull
    private final android.widget.TextView contentText;

    public RecordFeelListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViews));
    }
    private RecordFeelListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the swipe menu. Slots 3 and 4 are passed in the shadow-layout and
        // text-view positions of the base constructor.
        super(bindingComponent, root, 0
            , (com.ixdelix.swipemenulibrary.SwipeMenuLayout) bindings[0]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.swipeMenu.setTag(null);
        this.dayText = (android.widget.TextView) bindings[1];
        this.dayText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the invalidate bit 0x2.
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
        // Variable id 8 maps to setItem; any other id returns false.
        if (8 == variableId) {
            setItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BodyFeelRecordListItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BodyFeelRecordListItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under one lock, so an item set mid-pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStr = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BodyFeelRecordListItemBean item = mItem;
        java.lang.String itemDayTime = null;

        // Either the item bit 0x1 or the invalidate bit 0x2 triggers the reads. For example, 0x1 &
        // 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.str
                    itemStr = item.getStr();
                    // read item.dayTime
                    itemDayTime = item.getDayTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Day time goes to the first text view and the item string to the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, itemDayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
