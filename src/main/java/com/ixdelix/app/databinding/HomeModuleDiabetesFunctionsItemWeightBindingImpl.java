/*
 * Binds a weight row whose TextView shows the formatted weight of the bound monitor entry.
 * setMonitorWeight stores the entry, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings copies and clears the flags under the object lock. If any bit was set,
 * it writes monitorWeight.formatWeight() into weightText, or null when no entry is bound.
 * setVariable forwards the BR.monitorWeight id to the setter.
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

public class HomeModuleDiabetesFunctionsItemWeightBindingImpl extends HomeModuleDiabetesFunctionsItemWeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // weight_text fills slot 1, after the root in slot 0.
        sViewsWithIds.put(R.id.weight_text, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit stays set until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeModuleDiabetesFunctionsItemWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeModuleDiabetesFunctionsItemWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites earlier bits. Any nonzero value is enough here, because executeBindings
            // tests the flags against zero rather than against a mask.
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
        if (BR.monitorWeight == variableId) {
            setMonitorWeight((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorWeight) variable);
        }
        else {
            // Unknown ids return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMonitorWeight(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorWeight monitorWeight) {
        this.mMonitorWeight = monitorWeight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about BR.monitorWeight before the rebind happens.
        notifyPropertyChanged(BR.monitorWeight);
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
            // Zeroing inside the lock means a setter call that arrives during this pass raises a
            // new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean.MonitorWeight monitorWeight = mMonitorWeight;
        if (dirtyFlags != 0) {
            // formatWeight runs only when an entry is bound; a null entry passes null text to the
            // adapter.
            TextViewBindingAdapter.setText(this.weightText, monitorWeight != null ? monitorWeight.formatWeight() : null);
        }
    }
}
