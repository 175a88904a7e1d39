/*
 * Binds the knowledge section layout: a LinearLayout root holding an included header binding and a
 * RecyclerView. There are no variables. After each full invalidation, the rebind sets the header's
 * style to 3 and fills its subtitle and action text from string resources. Every rebind then runs
 * the header's own pending bindings. Dirty bit 0x2 requests that header setup, and bit 0x1 marks a
 * change reported by the header. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to the header.
 */
package com.ixdelix.communitymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;

public class CommunityModuleSlimKnowledgeBindingImpl extends CommunityModuleSlimKnowledgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 is the RecyclerView and 2 is the included
        // header.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The header layout is included directly under the root at index 0, and its binding goes
        // into slot 2.
        sIncludes.setIncludes(0,
            new String[] {"community_item_header"},
            new int[] {2},
            new int[] {R.layout.community_item_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommunityModuleSlimKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommunityModuleSlimKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixdelix.communitymodule.databinding.CommunityItemHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root LinearLayout has no public field, so it is kept here and its tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 queues the header setup, and the header is invalidated as well so
                // its own views rebind.
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if either this binding or the included header has any.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so any observation inside it follows the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is watched.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((com.ixdelix.communitymodule.databinding.CommunityItemHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(com.ixdelix.communitymodule.databinding.CommunityItemHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A change anywhere in the header sets bit 0x1. This only marks the binding
                    // pending, because executeBindings tests only 0x2.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when 0x2 was set, which happens after invalidateAll. A header change alone
            // does not repeat these setters.
            this.headerBinding.setStyle(3);
            this.headerBinding.setSubtitle(getRoot().getResources().getString(R.string.community_encyclopedia_knowledge));
            this.headerBinding.setText(getRoot().getResources().getString(R.string.community_all_see));
        }
        // Sits outside the flag check so the header's own pending changes are flushed on every
        // rebind.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
