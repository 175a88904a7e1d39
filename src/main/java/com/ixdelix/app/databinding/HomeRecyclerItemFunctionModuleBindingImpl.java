/*
 * Binds a list item's name text to a ModulesBean. setModule stores the bean, sets bit 0x1 and
 * requests a rebind, and executeBindings then writes the module name into nameText. The two image
 * views are mapped to fields but are not written here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeRecyclerItemFunctionModuleBindingImpl extends HomeRecyclerItemFunctionModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 hold iv_icon, iv_icon1 and name_text, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_icon1, 2);
        sViewsWithIds.put(R.id.name_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means module changed and 0x2 means full invalidation. It starts at -1, so the
     * binding reports pending work at once.
     */
    private long mDirtyFlags = -1L;

    public HomeRecyclerItemFunctionModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeRecyclerItemFunctionModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2 so a full invalidation is kept apart from the module bit.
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
        // Only BR.module is accepted. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (BR.module == variableId) {
            setModule((com.ixdelix.dataserviceslibrary.domain.ModulesBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModule(@Nullable com.ixdelix.dataserviceslibrary.domain.ModulesBean module) {
        this.mModule = module;
        synchronized(this) {
            // ORs in the bit so an invalidation already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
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
            // Copies and clears the bits under the lock, so a setModule call made after this point
            // schedules a fresh pass.
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.domain.ModulesBean module = mModule;
        if (dirtyFlags != 0) {
            // With a bean whose name is "Diet", nameText shows "Diet". With a null bean, the text
            // is set to null. Any pending bit rewrites the view.
            TextViewBindingAdapter.setText(this.nameText, module != null ? module.getModule_name() : null);
        }
    }
}
