/*
 * Fills a coach list row from a DiabetesCoachListItemBean: the avatar is loaded from the bean's
 * head image, the name is shown, and the service-year count is joined with a fixed suffix. setItem
 * stores the bean and sets dirty bit 0x1. executeBindings reads the bean when that bit or the
 * full-invalidate bit 0x2 is set, and the title view receives no value here. No observables are
 * registered, so a row changes only through setItem or invalidateAll.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAllCoachListItemBindingImpl extends FragmentAllCoachListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with this id sits at binding index 4 and is found by id rather than tag, which
        // is why the constructor resets no tag on titleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365207, 4);
    }
    // views
    @NonNull
    private final com.dratavan.android.lib.widget.ShadowFrameLayout mboundView0;

    /**
     * mapBindings collects five slots from the inflated row.
     */
    public FragmentAllCoachListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAllCoachListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the ShadowFrameLayout root, 1 the avatar, 2 the name, 3 the service-year text
        // and 4 the title.
        super(bindingComponent, root, 0
            , (com.ixdelix.commonlibrary.widget.ExtendImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceYearText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-invalidate bit 0x2, which the 0x3 masks in executeBindings include.
     */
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

    /**
     * Only variable id 8, the same id setItem notifies, is accepted; any other id returns false so
     * the caller can tell this layout does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesCoachListItemBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every call, even with the same bean or null, sets bit 0x1 and schedules a rebind.
     */
    @Override
    public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesCoachListItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // The primitive default 0 is what a null item yields for the service year.
        int itemServiceYear = 0;
        java.lang.String itemName = null;
        java.lang.String itemHeadImage = null;
        java.lang.String stringFormatItemServiceYearYear = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesCoachListItemBean item = mItem;


        // With a null item, name and image stay null and serviceYear stays 0, so the row shows
        // "0年服务经验"; an item with serviceYear 5 gives "5年服务经验".
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.headImage
                    itemHeadImage = item.getHeadImage();
                    // read item.serviceYear
                    itemServiceYear = item.getServiceYear();
                }


                // read (item.serviceYear) + ("年服务经验")
                stringFormatItemServiceYearYear = (itemServiceYear) + ("年服务经验");
        }
        // loadUrlImage gets the head image string, possibly null; the service-year and name texts
        // go through setText, which skips unchanged text.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.avatarImage, itemHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceYearText, stringFormatItemServiceYearYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
