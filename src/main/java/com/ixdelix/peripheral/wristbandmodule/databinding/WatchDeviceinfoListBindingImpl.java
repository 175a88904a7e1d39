/*
 * Binds a device-info row from a WristBandBtInfo: the address goes to firstValueText and the name
 * to secondValueText. setBtInfo registers the object in observer slot 0, so its property
 * notifications reach onBtInfoChanged. That method turns BR._all, BR.name and BR.address into
 * dirty bits 0x1, 0x2 and 0x4. executeBindings then rewrites only a text whose own bit, the object
 * bit or the full-invalidation bit 0x8 is set.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.beans.WristBandBtInfo;

public class WatchDeviceinfoListBindingImpl extends WatchDeviceinfoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view in slot 3 is located by id; slots 0 to 2 are tagged views.
        sViewsWithIds.put(R.id.band_view2, 3);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8, which
     * is inside both text masks.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public WatchDeviceinfoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WatchDeviceinfoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes firstValueText and slot 1 secondValueText.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3]);
        this.firstValueText.setTag(null);
        this.secondValueText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setBtInfo(@Nullable WristBandBtInfo btInfo) {
        // Registration comes first, so replacing the object stops observing the old one; passing
        // null drops the observer.
        updateRegistration(0, btInfo);
        this.btInfo = btInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.btInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WristBandBtInfo btInfo = this.btInfo;
        String btInfoAddress = null;
        String btInfoName = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd means object, address or full invalidation, so a name-only change never
            // touches the address.
            if ((dirtyFlags & 0xdL) != 0) {
                if (btInfo != null) {
                    btInfoAddress = btInfo.getAddress();
                }
            }
            // Mask 0xb means object, name or full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {
                if (btInfo != null) {
                    btInfoName = btInfo.getName();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.firstValueText, btInfoAddress);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.secondValueText, btInfoName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 satisfies both text masks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBtInfoChanged((WristBandBtInfo) object, fieldId);
        }
        return false;
    }

    /**
     * Example: a name notification sets only 0x2, so the next pass matches mask 0xb but not 0xd
     * and rewrites only secondValueText. Unknown property ids return false and cause no rebind.
     */
    private boolean onBtInfoChanged(WristBandBtInfo btInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.address) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.btInfo == variableId) {
            setBtInfo((WristBandBtInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
