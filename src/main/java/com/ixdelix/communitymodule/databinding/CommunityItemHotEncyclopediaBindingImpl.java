/*
 * Binds an EncyclopediaHotWordBean to a hot encyclopedia entry by copying its subtitle and
 * itemsTitle into two text views. setItem marks bit 0 and requests a rebind, then executeBindings
 * reads the item once and writes both texts. A full rebind (bit 1) follows the same path, so the
 * constructor's call fills the views on the first pass.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;

public class CommunityItemHotEncyclopediaBindingImpl extends CommunityItemHotEncyclopediaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // top_round_iv has no binding expression, so mapBindings locates it by its view id and
        // stores it at index 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_round_iv, 3);
    }

    public CommunityItemHotEncyclopediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityItemHotEncyclopediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root layout itself, which becomes clContent; index 1 is the subtitle,
        // 2 the title and 3 the rounded layout found by id.
        super(bindingComponent, root, 0
            , (com.dratavan.android.lib.widget.roundview.RoundConstraintLayout) bindings[0]
            , (com.flyco.roundview.RoundLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // topRoundIv gets no setTag(null) here because it was found by id rather than through a
        // binding tag.
        this.clContent.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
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
        // The bean is registered under BR.item; other ids return false and store nothing.
        if (BR.item == variableId) {
            setItem((com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaHotWordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaHotWordBean item) {
        this.item = item;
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
        // Taking and clearing under the lock keeps a setItem call made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaHotWordBean item = this.item;
        java.lang.String itemItemsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // With a null item both strings stay null, so both text views receive null instead
                // of keeping their old text.
                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.itemsTitle
                    itemItemsTitle = item.getItemsTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemItemsTitle);
        }
    }
    // dirty flag
    // bit 0: item, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
