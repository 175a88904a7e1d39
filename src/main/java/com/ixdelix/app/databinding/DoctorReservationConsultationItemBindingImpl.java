/*
 * Fills a reservation-consultation list item from a ReservationConsultationBean. The constructor
 * collects five views by slot index, invalidates everything and requests a rebind.
 * setReservationConsultation stores the bean, sets dirty bit 0x1 and requests another rebind.
 * executeBindings takes the accumulated bits and, when bit 0x1 or 0x2 is set, copies the bean's
 * name and plan-time description into the two text views. All dirtyFlags access is guarded by a
 * lock on this object, because setters and binding passes can interleave.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DoctorReservationConsultationItemBindingImpl extends DoctorReservationConsultationItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no expressions; they occupy slots 3 and 4, after the two
        // bound text views in slots 1 and 2.
        sViewsWithIds.put(com.ixdelix.app.R.id.avatarImage, 3);
        sViewsWithIds.put(2131363185, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public DoctorReservationConsultationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root, two bound text views and two id-only image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DoctorReservationConsultationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters: avatar image in slot 3, second
        // image in slot 4, name text in slot 1, plan-time text in slot 2.
        super(bindingComponent, root, 0
            , (com.ixdelix.commonlibrary.widget.ExtendImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // The bound text views were found by their layout tags; clearing the tags leaves them
        // ready for ordinary use.
        this.nameText.setTag(null);
        this.planTimeDescText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means the whole layout needs rebinding. The binding pass tests mask 0x3,
                // so this bit alone is enough to refresh both texts.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one this layout accepts; any other id returns false.
        if (8 == variableId) {
            setReservationConsultation((com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationConsultationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReservationConsultation(@Nullable com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationConsultationBean ReservationConsultation) {
        this.reservationConsultation = ReservationConsultation;
        synchronized(this) {
            // Setting bit 0x1 gives 0x1 & 0x3 != 0 on the next pass. notifyPropertyChanged(8) lets
            // observers of this binding react to the new value.
            dirtyFlags |= 0x1L;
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
            // Copying the bits and clearing them under one lock means a setter that runs during
            // this pass sets a fresh bit, which the following pass will handle.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String reservationConsultationPlanTimeDesc = null;
        com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationConsultationBean reservationConsultation = this.reservationConsultation;
        java.lang.String reservationConsultationName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the bean is null, both strings stay null and the setText calls below clear
                // the text views.
                if (reservationConsultation != null) {
                    // read reservationConsultation.planTimeDesc
                    reservationConsultationPlanTimeDesc = reservationConsultation.getPlanTimeDesc();
                    // read reservationConsultation.name
                    reservationConsultationName = reservationConsultation.getName();
                }
        }
        // This uses the same mask as the read block, so each pass either reads and writes both
        // texts together or does neither.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, reservationConsultationName);


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planTimeDescText, reservationConsultationPlanTimeDesc);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reservationConsultation
        flag 1 (0x2L): null
    flag mapping end*/
}
