/*
 * Binds one knowledge-recommend item, a single ImageView, to a bean. setItem records the bean and
 * marks it dirty, and executeBindings reads the bean's picture URL and hands it to loadUrlImage.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.binding.ViewBindingKt;

public class FragmentHomeModuleDiabetesKnowledgeRecommendItemBindingImpl extends FragmentHomeModuleDiabetesKnowledgeRecommendItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root ImageView is the only mapped view, in slot 0, so the size is 1 and no id table
        // or includes are needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView picImage;

    public FragmentHomeModuleDiabetesKnowledgeRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentHomeModuleDiabetesKnowledgeRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.picImage = (android.widget.ImageView) bindings[0];
        this.picImage.setTag(null);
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
        // Variable id 8 is the item; any other id is refused with false.
        if (8 == variableId) {
            setItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesKnowledgeRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesKnowledgeRecommendBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 means the item changed; the constructor's invalidateAll sets bit 1 for a full
            // rebind instead.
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
        // The bean is read once into a local, so the null check and the URL read use the same
        // object even if setItem runs meanwhile.
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesKnowledgeRecommendBean item = mItem;
        java.lang.String itemPicUrl = null;

        // Mask 0x3 lets either bit trigger a load. For example, after setItem the flags are 0x1,
        // and 0x1 & 0x3 = 1, so the image reloads; after construction they are 0x2, which also
        // loads.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, itemPicUrl stays null and null is what gets passed to
                // loadUrlImage.
                if (item != null) {
                    itemPicUrl = item.getPicUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingKt.loadUrlImage(this.picImage, itemPicUrl);
        }
    }
    // bit 0: item changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
