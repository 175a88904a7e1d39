/*
 * Binds a MoodRecordListItemBean to a swipeable mood-record row. setItem stores the bean, sets a
 * dirty bit and requests a rebind; executeBindings then writes the bean's text and day time into
 * two TextViews. The shadow layout and the delete button are found by id and passed to the parent
 * class without any data. No observable fields are registered, so only setItem and invalidateAll
 * trigger a refresh.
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
import android.widget.TextView;

public class RecordMoodListItemBindingImpl extends RecordMoodListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fix the shadow layout at slot 3 and the delete button at slot 4; slots 0 to 2 are
        // the root and two views found by tag.
        sViewsWithIds.put(R.id.shadow_layout, 3);
        sViewsWithIds.put(R.id.btn_del, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * 0x1 marks a new item and 0x2 a full refresh; -1 makes the first pass bind both texts.
     */
    private long mDirtyFlags = -1L;

    public RecordMoodListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecordMoodListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the parent constructor as one of its TextView fields and is also kept
        // below as mboundView1, so both names point to the view that shows item.str.
        super(bindingComponent, root, 0
            , (com.ixdelix.swipemenulibrary.SwipeMenuLayout) bindings[0]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]);
        // swipeMenu is the root at slot 0 and is assigned by the parent constructor, so its tag is
        // cleared through the inherited field.
        this.swipeMenu.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Other variable ids are ignored, and false reports that.
        if (BR.item == variableId) {
            setItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MoodRecordListItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MoodRecordListItemBean item) {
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
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MoodRecordListItemBean item = mItem;
        java.lang.String itemStr = null;
        java.lang.String itemDayTime = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so both texts refresh. A null item
        // sets both texts to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.str
                    itemStr = item.getStr();
                    // read item.dayTime
                    itemDayTime = item.getDayTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDayTime);
        }
    }
}
