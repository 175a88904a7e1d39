/*
 * Binds a function-module list item. The constructor maps the root and three id-mapped views and
 * marks everything dirty. Each of the three setters stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings takes and clears the flags under the lock; whenever any bit
 * was set, it writes the module's name into nameText.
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

public class AppRecyclerItemFunctionModuleBindingImpl extends AppRecyclerItemFunctionModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these ids take slots 1 to 3, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.name_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AppRecyclerItemFunctionModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppRecyclerItemFunctionModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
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
            // 0x8 is the rebind-all bit, one above the three variable bits 0x1, 0x2 and 0x4.
            mDirtyFlags = 0x8L;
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
        // Each known variable id is routed to its typed setter, and any other id returns false. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.module == variableId) {
            setModule((com.ixdelix.dataserviceslibrary.domain.ModulesBean) variable);
        }
        else if (BR.observableField == variableId) {
            setObservableField((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.isEditMode == variableId) {
            // safeUnbox turns a null Boolean into false instead of throwing.
            setIsEditMode(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable));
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
            // Each setter owns one bit: module 0x1, observableField 0x2 and isEditMode 0x4. OR
            // keeps bits from other setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Override
    public void setObservableField(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> observableField) {
        this.mObservableField = observableField;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.observableField);
        super.requestRebind();
    }

    @Override
    public void setIsEditMode(boolean isEditMode) {
        this.mIsEditMode = isEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEditMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ObservableField is stored as a plain variable, and the field count passed to super
        // is 0, so changes inside it never rebind through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.domain.ModulesBean module = mModule;
        androidx.databinding.ObservableField<java.lang.Boolean> observableField = mObservableField;
        boolean isEditMode = mIsEditMode;
        // Any dirty bit rewrites the name. For example, calling only setIsEditMode (flags 0x4)
        // still resets nameText from the current module.
        if (dirtyFlags != 0) {
            // A null module passes null, which clears the text.
            TextViewBindingAdapter.setText(this.nameText, module != null ? module.getModule_name() : null);
        }
    }
}
