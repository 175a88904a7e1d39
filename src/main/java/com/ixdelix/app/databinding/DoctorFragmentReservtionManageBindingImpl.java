/*
 * Binds the reservation management layout and dispatches its clicks to the view model. The
 * constructor maps five slots and creates three PositionClickListener objects, each built with
 * this binding and a source id from 1 to 3. On the first full pass, executeBindings attaches those
 * listeners to two rows and a text view. onPositionClick then switches on the source id and calls
 * the matching method of the current mVm. setVm only changes the model, and because the listeners
 * look up mVm on each click, they never need to be attached again.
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

/**
 * The binding itself implements the click callback, so all three listeners route to one
 * onPositionClick.
 */
public class DoctorFragmentReservtionManageBindingImpl extends DoctorFragmentReservtionManageBinding implements com.ixdelix.app.clicks.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reservation_consultation, 1);
        sViewsWithIds.put(R.id.count, 2);
        // The count label needs an id mapping for the public field, although no expression writes
        // to it.
        sViewsWithIds.put(R.id.doctor_service_item, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This view has no entry in sViewsWithIds. mapBindings places it in slot 4 by its tag, and the
     * constructor then clears that tag.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public DoctorFragmentReservtionManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three id-mapped views and the tagged text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DoctorFragmentReservtionManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixdelix.app.clicks.PositionClickListener(this, 1);
        mCallback2 = new com.ixdelix.app.clicks.PositionClickListener(this, 2);
        mCallback3 = new com.ixdelix.app.clicks.PositionClickListener(this, 3);
        // The listeners must exist before invalidateAll, because the pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the one that attaches the click listeners. setVm sets only 0x1.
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
        if (BR.vm == variableId) {
            // An object of another type fails the cast with ClassCastException.
            setVm((com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationManageVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationManageVm vm) {
        this.mVm = vm;
        synchronized(this) {
            // For example, calling setVm(m) after the first pass leaves 0x1. executeBindings then
            // skips the listener block, and the next click reaches m through mVm.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationManageVm vm = mVm;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.reservationConsultation.setOnClickListener(mCallback1);
            this.doctorServiceItem.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once per click. A null model makes every case skip its call, and an
        // unknown sourceId matches no case and does nothing.
        com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationManageVm vm = mVm;
        switch(sourceId) {
            case 1: {
                if ((vm) != (null)) {
                    // Source 1 belongs to the reservationConsultation row.
                    vm.openReservationConsultation();
                }
                break;
            }
            case 2: {
                if ((vm) != (null)) {
                    vm.openServiceGroupReservation();
                }
                break;
            }
            case 3: {
                if ((vm) != (null)) {
                    // Source 3 belongs to the unnamed text view in slot 4.
                    vm.openDoctorRestSet();
                }
                break;
            }
        }
    }
}
