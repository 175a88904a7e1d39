/*
 * Concrete binding for the device details layout, which has no bound expressions. Static
 * initialisation maps eight view ids to slots 1 to 8 of the mapBindings array, slot 0 being the
 * root LinearLayout, and the private constructor casts those slots into the parent. Dirty flags
 * only record that a rebind is pending, and executeBindings clears them without touching any view.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.baseview.DialProgress;
import com.ixdelix.peripheral.wristbandmodule.baseview.WristbandRegularSetting;

public class ActivityMyDeviceBindingImpl extends ActivityMyDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myProgressBar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.mac, 3);
        sViewsWithIds.put(R.id.version, 4);
        sViewsWithIds.put(R.id.permission_help, 5);
        sViewsWithIds.put(R.id.upgrade, 6);
        sViewsWithIds.put(R.id.restore, 7);
        sViewsWithIds.put(R.id.unbind, 8);
    }

    public ActivityMyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the eight mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (DialProgress) bindings[1]
            , (TextView) bindings[2]
            , (WristbandRegularSetting) bindings[5]
            , (WristbandRegularSetting) bindings[7]
            , (LinearLayout) bindings[0]
            , (Button) bindings[8]
            , (WristbandRegularSetting) bindings[6]
            , (TextView) bindings[4]
            );
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and is mapped to no variable. Setting it marks the binding
                // pending until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
