/*
 * Concrete binding for the band-binding layout. Static initialisation maps five view ids to slots
 * in the array that mapBindings fills. The public constructor hands that array to the private one,
 * which casts the slots into the parent constructor, attaches the binding to the root and
 * schedules a first bind through invalidateAll. Dirty flags record pending work and watchStateInfo
 * whole-object changes, but executeBindings only clears them, so no view is written from data.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.beans.BindWatchStateInfo;

public class ActivityBindBandBindingImpl extends ActivityBindBandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 1 to 5, and slot 0 is the root MotionLayout, which is why
        // mapBindings is asked for 6 entries.
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.top_title_tv, 3);
        sViewsWithIds.put(R.id.iv_band, 4);
        sViewsWithIds.put(R.id.bind_band_fg, 5);
    }

    public ActivityBindBandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the five mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBindBandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed slot, which onFieldChange handles as case 0 for
        // watchStateInfo.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (MotionLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // Removes the tag the layout left on the root view, and setRootTag then associates this
        // binding with root.
        this.motionRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag mapped to no variable and is used only to mark a full rebind as
                // pending.
                mDirtyFlags = 0x4L;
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
            // Returns true for the watchStateInfo and adapter ids and false for any other id, so a
            // caller can tell whether this layout accepts a variable.
            if (BR.watchStateInfo == variableId) {
                setWatchStateInfo((BindWatchStateInfo) variable);
            }
            else if (BR.adapter == variableId) {
                setAdapter((android.widget.BaseAdapter) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWatchStateInfo(@Nullable BindWatchStateInfo WatchStateInfo) {
        // Not bound by this layout.
    }
    public void setAdapter(@Nullable android.widget.BaseAdapter Adapter) {
        // Not bound by this layout.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWatchStateInfo((BindWatchStateInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWatchStateInfo(BindWatchStateInfo WatchStateInfo, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1. Any other property id returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so executing only clears the pending work, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): watchStateInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
