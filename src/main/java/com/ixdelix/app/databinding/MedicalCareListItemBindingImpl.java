/*
 * Fills a medical-care record row from a MedicalCareReportRecordItemBean. setItem stores the bean,
 * flags it and requests a rebind; executeBindings then reads the image url, name, day time and
 * image count into one image and three texts. The edit and delete views are mapped by id but
 * receive no data here. Nothing is observed, so changes inside the bean appear only after setItem
 * or invalidateAll.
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

public class MedicalCareListItemBindingImpl extends MedicalCareListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Edit and delete are reached by id in slots 1 and 2. Slot 0 holds the root swipe layout,
        // and slots 3 to 6 hold the views found by tag.
        sViewsWithIds.put(R.id.medical_care_list_item_edit, 1);
        sViewsWithIds.put(R.id.medical_care_list_item_delete, 2);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * 0x1 marks a new item and 0x2 a full refresh; -1 at the start makes the first pass bind.
     */
    private long mDirtyFlags = -1L;

    public MedicalCareListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MedicalCareListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable values are bound, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.ixdelix.swipemenulibrary.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        // Tags are cleared once the views are mapped, since mapBindings has already used them.
        this.swipeMenu.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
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
        // Unknown ids return false; a value of the wrong type for BR.item would throw
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordItemBean item) {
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
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordItemBean item = mItem;
        java.lang.String itemImgUrl = null;
        java.lang.String itemName = null;
        java.lang.String itemDayTime = null;
        java.lang.String itemImgCount = null;

        // Both bits share one mask, so either event rereads all four fields. Example: flags 0x2
        // from invalidateAll give 0x2 & 0x3 = 2, which is not zero, so everything is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value stays null, so the image helper gets a null url and
                // the texts are set to null.
                if (item != null) {
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.name
                    itemName = item.getName();
                    // read item.dayTime
                    itemDayTime = item.getDayTime();
                    // read item.imgCount
                    itemImgCount = item.getImgCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // imgCount is already a String in the bean and is shown as is.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.mboundView3, itemImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemImgCount);
        }
    }
}
