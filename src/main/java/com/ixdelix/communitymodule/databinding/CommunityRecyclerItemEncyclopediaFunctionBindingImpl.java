/*
 * Binds an encyclopedia function row: the EncyclopediaFunctionBean in mEncyclopedia supplies the
 * image URL for ivImg and the text for tvName. setEncyclopedia and invalidateAll mark bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later snapshots and
 * clears those bits and rewrites both views when any bit is set. tvNote is reachable from the
 * binding but is not written here.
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

public class CommunityRecyclerItemEncyclopediaFunctionBindingImpl extends CommunityRecyclerItemEncyclopediaFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvNote is found through its resource id, not through a binding tag, and is stored in
        // slot 3. Slots 0 to 2 hold the tagged root, image and name views.
        sViewsWithIds.put(R.id.tv_note, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommunityRecyclerItemEncyclopediaFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total, matching the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemEncyclopediaFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the three tagged views have their tags reset; tvNote, located by id, is left as it
        // is.
        this.mboundView0.setTag(null);
        this.ivImg.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x2 replaces any earlier bits, including the all-ones starting
                // value, so the next executeBindings updates both views.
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
        if (BR.encyclopedia == variableId) {
            setEncyclopedia((com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaFunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEncyclopedia(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaFunctionBean encyclopedia) {
        this.mEncyclopedia = encyclopedia;
        synchronized(this) {
            // Bit 0x1 records the new bean. notifyPropertyChanged informs listeners on
            // BR.encyclopedia before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.encyclopedia);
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
        com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaFunctionBean encyclopedia = mEncyclopedia;
        java.lang.String encyclopediaImg = null;
        java.lang.String encyclopediaName = null;

        // Mask 0x3 matches either the bean bit or the full-rebind bit. A null bean leaves both
        // strings null, so the image loader and setText receive null. Example: after invalidateAll
        // the flags are 0x2; 0x2 & 0x3 is nonzero, so the current bean's img and name are applied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (encyclopedia != null) {
                    // read encyclopedia.img
                    encyclopediaImg = encyclopedia.getImg();
                    // read encyclopedia.name
                    encyclopediaName = encyclopedia.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.ivImg, encyclopediaImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, encyclopediaName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): encyclopedia
        flag 1 (0x2L): null
    flag mapping end*/
}
