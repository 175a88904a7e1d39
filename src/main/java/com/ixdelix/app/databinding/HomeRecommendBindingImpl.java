/*
 * Implements the recommend binding. The root LinearLayout includes the header layout in slot 1 and
 * the RecyclerView in slot 2. Setting viewModel stores it, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 and invalidates the header as well. The only effect
 * executeBindings has on views is running the header's pending bindings.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;

public class HomeRecommendBindingImpl extends HomeRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root, included header and RecyclerView. The entry at index 0 marks the
        // header include, which lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"home_module_layout_header"},
            new int[] {1},
            new int[] {R.layout.home_module_layout_header});
        sViewsWithIds = new SparseIntArray();
        // recycler_slim_star goes to slot 2, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.recycler_slim_star, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means viewModel changed and 0x2 means full invalidation. The -1 start keeps the
     * binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public HomeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2 so a full invalidation is kept apart from the viewModel bit 0x1.
            mDirtyFlags = 0x2L;
        }
        // Without this, a full refresh would not reach the header's text views.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone makes this binding report pending work too.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.modules.HomeModulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.HomeModulesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in the bit so an invalidation already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the header shares this binding's lifecycle.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes made after this point start a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.HomeModulesViewModel viewModel = mViewModel;
        // Runs the header's own pending bindings within this pass.
        executeBindingsOn(includeHeader);
    }
}
