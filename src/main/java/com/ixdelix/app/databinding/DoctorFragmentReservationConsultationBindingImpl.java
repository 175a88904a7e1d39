/*
 * Concrete binding for the consultation layout. It finds the views through a static id-to-slot
 * table, wires them into the base fields and tracks pending work in one dirty-flag word. No
 * expression reads the model, and no observable is registered. Each binding pass therefore only
 * clears the pending flag, and setting the model changes no view.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.v4.R;

import com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationConsultationVm;

public class DoctorFragmentReservationConsultationBindingImpl extends DoctorFragmentReservationConsultationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 has no entry because
        // the tagged root takes it, and the constructor reads it as the container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(2131363152, 2);
        sViewsWithIds.put(2131362590, 3);
        sViewsWithIds.put(2131362589, 4);
        sViewsWithIds.put(2131362591, 5);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.refresh, 6);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.recycler, 7);
    }

    public DoctorFragmentReservationConsultationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are requested, one more than the highest slot index 7 used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DoctorFragmentReservationConsultationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Slots 2 and 1 are passed as the
        // top image and top layout, which the base class drops.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the lookup tag left on the container so its tag is free; setRootTag then records
        // that this binding owns the root.
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value shrinks to the single
                // invalidate-all bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 81 is accepted. Any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (81 == variableId) {
            setVm((ReservationConsultationVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ReservationConsultationVm Vm) {
        // The layout binds no expressions to the view model.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears under the same lock that invalidateAll uses, so hasPendingBindings cannot see
            // a half-updated word.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
