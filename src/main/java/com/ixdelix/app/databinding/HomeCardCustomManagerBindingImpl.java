/*
 * Binds a home card that embeds a header layout and sets the header's two texts. The header
 * binding is tracked as local field 0: a change it reports sets bit 0x1, while invalidateAll sets
 * 0x2 and also invalidates the header. executeBindings writes the header texts only on the 0x2 bit
 * and then flushes the header's own pending bindings.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

public class HomeCardCustomManagerBindingImpl extends HomeCardCustomManagerBinding {

    /**
     * The root, slot 0, includes one layout, named by its layout tag and resource id, whose
     * binding fills slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 2, the list container, is found by view id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"home_module_layout_header"}, new int[]{1}, new int[]{2131559213});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363597, 2);
    }

    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeCardCustomManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeCardCustomManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the header binding, which onFieldChange routes
        // to onChangeHeaderLayout.
        super(bindingComponent, root, 1
                , (com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades so the header also rebinds fully on the next pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, since executeBindings flushes it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's lifecycle-aware bindings use the same owner as this card.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeHeaderLayout((com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHeaderLayout(com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding HeaderLayout, int fieldId) {
        // Only field id 0 marks this binding dirty; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate rewrites the texts; a header change alone (0x1) skips this block
        // and just reaches executeBindingsOn.
        if ((dirtyFlags & 0x2L) != 0) {

            // Strings are resolved through the root view's resources each time the texts are
            // written.
            this.headerBinding.setPrimaryText(getRoot().getResources().getString(R.string.common_more));
            this.headerBinding.setSecondaryText(getRoot().getResources().getString(2131886686));
        }
        // Runs on every pass, so the header's own dirty views are updated together with this card.
        executeBindingsOn(headerBinding);
    }
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
