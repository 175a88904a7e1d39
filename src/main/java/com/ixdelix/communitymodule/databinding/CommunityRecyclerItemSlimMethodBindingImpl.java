/*
 * Binds a SlimMethodBean to the item views: tvName gets the bean's category name and tvCount gets
 * the string from getCountClickStr. setBean sets a dirty bit and asks for a rebind;
 * executeBindings later takes and clears the bits and writes both texts. Setters and
 * executeBindings share mDirtyFlags, so every access to it is synchronized on this.
 */
package com.ixdelix.communitymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;

public class CommunityRecyclerItemSlimMethodBindingImpl extends CommunityRecyclerItemSlimMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression, and mapBindings places them in slots 1
        // to 3, which matches the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_round_iv, 1);
        sViewsWithIds.put(R.id.bg_circle, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }

    public CommunityRecyclerItemSlimMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array. Slot 0 is the root layout, slots 1 to 3 come from
        // sViewsWithIds, and slots 4 and 5 are the two text views found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemSlimMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dratavan.android.lib.widget.roundview.RoundConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.dratavan.android.lib.widget.roundview.RoundLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags are free for
        // other use.
        this.clContent.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind writes the texts even if no bean is ever
        // set; both texts are then computed from a null bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag. executeBindings tests 0x3, so this bit alone is
                // enough to rewrite both texts.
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
        // Only BR.bean is accepted; any other id returns false. A value that is not a
        // SlimMethodBean throws ClassCastException at the cast.
        if (BR.bean == variableId) {
            setBean((com.ixdelix.dataserviceslibrary.bean.communitymodule.SlimMethodBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.SlimMethodBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so a full rebind that is already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so changes inside the
        // bean never trigger a rebind; call setBean again after changing it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setBean that arrives while the views
            // are being updated sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.SlimMethodBean bean = mBean;
        java.lang.String beanCategoryName = null;
        java.lang.String beanCountClickStr = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the name stays null, but getCountClickStr is still called, with
                // null as its argument.
                if (bean != null) {
                    // read bean.categoryName
                    beanCategoryName = bean.getCategoryName();
                }
                // read bean.countClickStr
                beanCountClickStr = com.ixdelix.communitymodule.ui.fragment.slimMethods.CommunitySlimMethodsViewModelKt.getCountClickStr(bean);
        }
        // Both texts are written together whenever either the bean bit or the full-rebind bit is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, beanCountClickStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
