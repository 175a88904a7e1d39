/*
 * Binds one doctor-order row. executeBindings shows the container only when the order's completed
 * value is 0, and puts the order's date code into titleText. setDoctorOrder stores the order and
 * marks bit 0x2, and invalidateAll sets 0x4. Each step in executeBindings tests the mask 0x6, so
 * either bit causes a full recompute. setVariable routes the adapter and doctor-order variable ids
 * to their setters. The views are located once by mapBindings and passed to the base class in
 * parameter order.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.adapter.DoctorOrderedAdapter;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.DoctorOrderBean;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;
import com.dratavan.android.lib.widget.roundview.RoundRelativeLayout;
import com.hyphenate.easeui.R;

public class ItemPharmacyDocotrOrderedContentBindingImpl extends ItemPharmacyDocotrOrderedContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. Slots 0, 1 and 2 (messageLayout, titleText, container) are
     * found by binding tag instead, which is why the constructor clears exactly those three tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131364081, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(2131364079, 5);
        sViewsWithIds.put(2131364161, 6);
        sViewsWithIds.put(2131364080, 7);
        sViewsWithIds.put(2131362833, 8);
        sViewsWithIds.put(2131363205, 9);
        sViewsWithIds.put(com.ixdelix.app.R.id.progress_tv, 10);
    }
    /**
     * The start value of -1 sets every bit, so a pending bind is reported even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemPharmacyDocotrOrderedContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPharmacyDocotrOrderedContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. For example, bindings[1] is
        // passed in the titleText position and bindings[0] in the messageLayout position.
        super(bindingComponent, root, 0
            , (RoundLinearLayout) bindings[4]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[0]
            , (RoundLinearLayout) bindings[5]
            , (ImageView) bindings[7]
            , (RoundRelativeLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
        );
        this.container.setTag(null);
        this.messageLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Together with the order bit 0x2 it makes up the 0x6
                // mask checked in executeBindings.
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
        // Variable id 3 is the adapter and 8 is the doctor order. Any other id returns false.
        if (3 == variableId) {
            setAdapter((DoctorOrderedAdapter) variable);
        }
        else if (8 == variableId) {
            setDoctorOrder((DoctorOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable DoctorOrderedAdapter Adapter) {
    }

    @Override
    public void setDoctorOrder(@Nullable DoctorOrderBean DoctorOrder) {
        this.mDoctorOrder = DoctorOrder;
        synchronized(this) {
            // ORed in under the lock so the bit merges with any bits already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // Snapshot and clear in one locked step, so updates that arrive during the bind start
            // a new pass.
            mDirtyFlags = 0;
        }
        int doctorOrderCompleted = 0;
        boolean containerVisibilityBoolean = false;
        DoctorOrderBean doctorOrder = mDoctorOrder;
        String doctorOrderDateCode = null;
        boolean doctorOrderCompletedInt0 = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null order, completed stays 0 and dateCode stays null. The container is
                // then shown and titleText is set to no text.
                if (doctorOrder != null) {
                    // read doctorOrder.completed
                    doctorOrderCompleted = doctorOrder.getCompleted();
                    // read doctorOrder.dateCode
                    doctorOrderDateCode = doctorOrder.getDateCode();
                }


                // read doctorOrder.completed == 0
                doctorOrderCompletedInt0 = (doctorOrderCompleted) == (0);
        }
        // For example, completed 0 gives true and shows the container, while completed 1 gives
        // false and hides it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read doctorOrder.completed == 0 ? true : false
                containerVisibilityBoolean = doctorOrderCompletedInt0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility and title are updated together, and only when the order or a full refresh
            // is dirty.
            ViewBindingAdaptersKt.setViewVisible(this.container, containerVisibilityBoolean);
            TextViewBindingAdapter.setText(this.titleText, doctorOrderDateCode);
        }
    }
}
