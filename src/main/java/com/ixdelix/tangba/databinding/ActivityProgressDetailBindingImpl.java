/*
 * Concrete binding for the progress detail layout. A static table maps thirteen view ids to slot
 * numbers, and the public constructor runs mapBindings once over the inflated tree to fill a slot
 * array. It casts each slot into the superclass constructor and keeps the root LinearLayout
 * itself. The layout has no variables or observable fields, so the dirty-flag methods only track
 * whether a rebind was requested, and executeBindings just clears that state.
 */
package com.ixdelix.tangba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.tangba.R;

public class ActivityProgressDetailBindingImpl extends ActivityProgressDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; index 0 is reserved for the root, so
        // R.id.btn_back at 2 ends up as bindings[2] cast to ImageButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_tittle, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.title_message_container, 5);
        sViewsWithIds.put(R.id.item_pharmacy, 6);
        sViewsWithIds.put(R.id.pharmacy_rl_head, 7);
        sViewsWithIds.put(R.id.pharmacy_tv_date, 8);
        sViewsWithIds.put(R.id.content_container, 9);
        sViewsWithIds.put(R.id.pharmacy_ll_sv, 10);
        sViewsWithIds.put(R.id.in_progress_cl, 11);
        sViewsWithIds.put(R.id.pharmacy_next_iv, 12);
        sViewsWithIds.put(R.id.executive_feedback_tv, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityProgressDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root in slot 0 plus the thirteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityProgressDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (tv_tittle) is passed as the last argument and slot 4 (tv_right) as the one
        // before it, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.dratavan.android.lib.widget.roundview.RoundLinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.dratavan.android.lib.widget.roundview.RoundLinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.dratavan.android.lib.widget.roundview.RoundRelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root so it can be
        // found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit; every read and write of mDirtyFlags locks on this
                // instance.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing bindings only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
