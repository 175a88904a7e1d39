/*
 * Binds one SimilarListItem to a layout with a ConstraintLayout root and six views found by id. A
 * bitmask tracks what changed. setItem, or setVariable with the item id, stores the item and sets
 * bit 0x1, while invalidateAll sets 0x2; both request a rebind. executeBindings then takes and
 * clears the flags under the lock, reads the item's image URL, nick name and two derived strings,
 * and pushes them into the cover image and three text views.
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
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SimilarListItem;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeModuleItemReduceSimilarBindingImpl extends HomeModuleItemReduceSimilarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so slots 1 to 6 follow the order
        // written here and must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.price_view, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.tag_view, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Begins with all bits set, so the binding reports pending work before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeModuleItemReduceSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeModuleItemReduceSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes the
            // 0x3 test in executeBindings, so every bound view is refreshed anyway.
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
        // Only the item id is recognised, and the cast throws ClassCastException if an object that
        // is not a SimilarListItem arrives under that id.
        if (BR.item == variableId) {
            setItem((SimilarListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SimilarListItem item) {
        this.item = item;
        synchronized(this) {
            // Setting the bit before requestRebind makes the coming pass see the item as changed.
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
            // Copies and zeroes the flags under one lock, so a setter called during the rest of
            // this pass sets a new bit and requests another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        SimilarListItem item = this.item;
        java.lang.String itemImageUrl = null;
        java.lang.String itemNickName = null;
        java.lang.String itemReduceNum = null;
        java.lang.String itemReduceDayStr = null;

        // Mask 0x3 fires on an item change or a full invalidate. For example, flags of 0x2 after
        // construction give 0x2 & 0x3 = 2, so all four views are bound.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all four strings null, so the image and the texts are set
                // from null rather than skipped.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.nickName
                    itemNickName = item.getNickName();
                }
                // read SimilarListItemKt.reduceNum(item)
                itemReduceNum = item == null ? null : com.ixdelix.app.app.homepage.modules.viewmodel.SimilarListItemKtKt.reduceNum(item);
                // read SimilarListItemKt.reduceDayStr(item)
                itemReduceDayStr = item == null ? null : com.ixdelix.app.app.homepage.modules.viewmodel.SimilarListItemKtKt.reduceDayStr(item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the cover image and three text views are written; the views in slots 5 and 6
            // receive nothing from the item.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setAvatar(this.coverImage, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemReduceNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemReduceDayStr);
        }
    }
}
