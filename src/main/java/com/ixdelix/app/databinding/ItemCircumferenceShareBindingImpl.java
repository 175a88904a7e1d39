/*
 * Binds a circumference log entry to a share-list row, writing hipline, waist-abdomen and created
 * values into three text views. setDimensionLogs, reached directly or through variable id 20,
 * registers the entry as observable slot 0, sets bit 0x1 and requests a rebind. Property changes
 * on the entry come in through onFieldChange and set only the matching bit: 0x4 created, 0x8
 * waist-abdomen, 0x10 hipline. executeBindings snapshots and clears the bits under the lock, then
 * rewrites only the views whose masks match. Bit 0x20 from invalidateAll refreshes all three.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.R;
import com.ixdelix.app.activity.circumference.CircumferenceMangerBean;
import com.ixdelix.app.activity.circumference.CircumferenceShareAdapter;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;
import com.dratavan.android.lib.widget.ShadowFrameLayout;

public class ItemCircumferenceShareBindingImpl extends ItemCircumferenceShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.cb_checkBox, 5);
        // These ids fill slots 4 to 6; slots 0 to 3 hold the swipe layout root and the created,
        // waist-abdomen and hipline text views.
        sViewsWithIds.put(R.id.checkbox, 6);
    }
    /**
     * Shows the entry's created value and can be reached only from this class.
     */
    @NonNull
    private final TextView createdText;
    // Pending-rebind bits read by executeBindings(); -1 forces a full first bind.
    private long mDirtyFlags = -1L;
    
    public ItemCircumferenceShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the root's view tree, and the indexes below read
        // from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }private ItemCircumferenceShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots, which the log entry uses; the views follow in the
        // base constructor's parameter order.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[5]
            , (SwipeMenuLayout) bindings[0]
            , (TextView) bindings[3]
            , (CheckBox) bindings[6]
            , (ShadowFrameLayout) bindings[4]
            , (TextView) bindings[2]
            );
        // The tags are cleared after mapping, and setRootTag records this binding on the root
        // view.
        this.swipeMenuLayout.setTag(null);
        this.hiplineText.setTag(null);
        this.createdText = (TextView) bindings[1];
        this.createdText.setTag(null);
        this.waistAbdomenLineText.setTag(null);
        setRootTag(root);
        // Queues the first bind; with no entry yet, the measures read "0.0" and created is set to
        // null.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so this forces all three texts to be
                // rewritten.
                mDirtyFlags = 0x20L;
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
    
    /**
     * Variable id 20 sets the entry and id 3 the adapter; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20: data, 3: adapter
        if (20 == variableId) {
            setDimensionLogs((CircumferenceMangerBean.DimensionLogsBean) variable);
        }else 
        if (3 == variableId) {
            setAdapter((CircumferenceShareAdapter) variable);
        }else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDimensionLogs(@Nullable CircumferenceMangerBean.DimensionLogsBean Data) {
        // Places the entry in observable slot 0 so that later property changes arrive in
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is in every text mask, so swapping the entry refreshes all three views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that variable 20 changed, then schedules executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setAdapter(@Nullable CircumferenceShareAdapter adapter) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.ixdelix.app.activity.circumference.CircumferenceMangerBean.DimensionLogsBean) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets its own dirty bit and returns true; any other id returns false
     * and triggers nothing.
     */
    private boolean onChangeData(CircumferenceMangerBean.DimensionLogsBean Data, int fieldId) {
        if (fieldId == 0) {
            // whole object changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // created
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // waistAbdomenLine
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // hipline
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside the lock keeps any change made during the write
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCreatedTs = null;
        java.lang.String dataWaistAbdomenLine = null;
        java.lang.String dataHipline = null;
        com.ixdelix.app.activity.circumference.CircumferenceMangerBean.DimensionLogsBean data = mData;

        // For example, a waist-abdomen change sets 0x8; 0x8 & 0x29 is nonzero but 0x8 & 0x31 and
        // 0x8 & 0x25 are zero, so only waistAbdomenLineText changes.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                    // With no entry, the value falls back to 0.0F and is shown as "0.0".
                    dataWaistAbdomenLine = (data!=null?data.getWaistAbdomenLine():0.0F)+"";
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    dataHipline = (data!=null?data.getHipline():0.0F)+"";
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    // created needs no conversion, and a missing entry yields null.
                    dataCreatedTs = (data!=null?data.getCreated():null);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.hiplineText, dataHipline);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.createdText, dataCreatedTs);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.waistAbdomenLineText, dataWaistAbdomenLine);
        }
    }
}
