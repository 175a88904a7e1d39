/*
 * Locates the views of a 24-slot layout with mapBindings, passes 23 of them to the superclass
 * constructor in its parameter order, and keeps the root LinearLayout in mboundView0. A dirty-flag
 * long guarded by the instance lock tracks pending work. invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it because no variables or observables are bound.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.hyphenate.easeui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 23 are assigned here. Slot 0 is the root, which gives the size of 24 passed
        // to mapBindings.
        sViewsWithIds.put(com.ixdelix.app.R.id.tv1_layout, 1);
        sViewsWithIds.put(com.ixdelix.app.R.id.os_view, 2);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_status, 3);
        sViewsWithIds.put(com.ixdelix.app.R.id.nickNameTextView, 4);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_footInfo, 5);
        sViewsWithIds.put(com.ixdelix.app.R.id.scanLayout, 6);
        sViewsWithIds.put(com.ixdelix.app.R.id.qr_view, 7);
        sViewsWithIds.put(com.ixdelix.app.R.id.setting_view, 8);
        sViewsWithIds.put(com.ixdelix.app.R.id.head_view, 9);
        sViewsWithIds.put(com.ixdelix.app.R.id.headerView, 10);
        sViewsWithIds.put(com.ixdelix.app.R.id.osSuggestView, 11);
        sViewsWithIds.put(com.ixdelix.app.R.id.contentLayout, 12);
        sViewsWithIds.put(com.ixdelix.app.R.id.btnCoachLevelView, 13);
        // This entry and the shadowFrameLayout one take their ids from the imported R class
        // instead of com.ixdelix.app.R. A slot whose id is not found in the inflated layout stays
        // null in the bindings array.
        sViewsWithIds.put(R.id.ll_functions, 14);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv1_value, 15);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv1_view, 16);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv2_layout, 17);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv2_view, 18);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv3_layout, 19);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv3_view, 20);
        sViewsWithIds.put(R.id.shadowFrameLayout, 21);
        sViewsWithIds.put(com.ixdelix.app.R.id.skuImgRecyclerView, 22);
        sViewsWithIds.put(com.ixdelix.app.R.id.skuTextRecyclerView, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned here is consumed only by the private constructor. Its length must
        // cover the highest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach superclass parameters by position, so the slot order listed here decides
        // which view fills each parameter. For instance, the first argument, bindings[17], is the
        // view registered under tv2_layout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (CircleImageView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[22]
            , (NestedScrollView) bindings[4]
            , (ShadowFrameLayout) bindings[21]
            , (RoundTextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[12]
            );
        // The root is kept here because none of the superclass arguments uses bindings[0].
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it. invalidateAll
        // then schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass as pending. executeBindings is what sets it back
                // to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked to match the locked writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is handled here. Every id reports as set without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 observable fields, so nothing is registered that
        // could call this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass. With no bound variables, no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
