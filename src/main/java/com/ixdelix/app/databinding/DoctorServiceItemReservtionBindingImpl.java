/*
 * Fills a reservation row from a MangeReservationRecord. The constructor maps eight view slots,
 * clears the layout tags on the bound views, invalidates everything and requests a rebind.
 * setReservation stores the record, sets dirty bit 0x1 and requests another rebind.
 * executeBindings copies and clears the bits under a lock, reads five values from the record,
 * builds the created line from a string resource plus the record's created value, and then writes
 * all five views.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DoctorServiceItemReservtionBindingImpl extends DoctorServiceItemReservtionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-only views take slots 6 and 7, after the six slots used by the root and the
        // five bound views.
        sViewsWithIds.put(com.hyphenate.easeui.R.id.ll_content, 6);
        sViewsWithIds.put(2131363185, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public DoctorServiceItemReservtionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: the root, five bound views and two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DoctorServiceItemReservtionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameters: avatar in slot 1, extra image in 7,
        // initiate icon in 3, content layout in 6, then nickname, created and answer-time texts in
        // slots 2, 4 and 5.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.avatarImage.setTag(null);
        this.initiateIcon.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.nickNameText.setTag(null);
        this.createdText.setTag(null);
        this.answerTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; either it or the record bit 0x1 satisfies the 0x3
                // mask used below.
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
        // Only variable id 8 is accepted; any other id returns false and leaves the record
        // unchanged.
        if (8 == variableId) {
            setReservation((com.ixdelix.dataserviceslibrary.bean.doctor.reservation.MangeReservationRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReservation(@Nullable com.ixdelix.dataserviceslibrary.bean.doctor.reservation.MangeReservationRecord Reservation) {
        this.reservation = Reservation;
        synchronized(this) {
            // For example, dirty goes from 0 to 0x1, and 0x1 & 0x3 is 1, so the next pass rereads
            // the record.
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
            // Reading and clearing the bits under the same lock keeps a concurrent setReservation
            // from being lost, because its bit lands in the fresh field.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.doctor.reservation.MangeReservationRecord reservation = this.reservation;
        java.lang.String javaLangStringCreatedCreatedTextResourcesGetStringCreated = null;
        java.lang.String reservationImageUrl = null;
        java.lang.String createdTextResourcesGetStringCreated = null;
        boolean reservationIsDoctorInitiate = false;
        java.lang.String reservationCreated = null;
        java.lang.String reservationNickNameStr = null;
        android.text.SpannableString reservationAnswerTimeStr = null;

        // The prefix is fetched from createdText's resources on each pass, so it follows the
        // view's current configuration.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the record is null, the four strings stay null and the initiate flag stays
                // false, so the views receive empty or default values.
                if (reservation != null) {
                    // read reservation.imageUrl
                    reservationImageUrl = reservation.getImageUrl();
                    // read reservation.answerTimeStr
                    reservationAnswerTimeStr = reservation.getAnswerTimeStr();
                    // read reservation.isDoctorInitiate
                    reservationIsDoctorInitiate = reservation.isDoctorInitiate();
                    // read reservation.created
                    reservationCreated = reservation.getCreated();
                    // read reservation.nickNameStr
                    reservationNickNameStr = reservation.getNickNameStr();
                }


                // prefix string from createdText's resources
                createdTextResourcesGetStringCreated = createdText.getResources().getString(2131887019);


                // prefix + reservation.created
                javaLangStringCreatedCreatedTextResourcesGetStringCreated = (createdTextResourcesGetStringCreated) + (reservationCreated);
        }
        // All five views are written together, with the same mask as the read block. The answer
        // time is passed as a SpannableString, so any spans it carries reach the TextView.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.avatarImage, reservationImageUrl);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.initiateIcon, reservationIsDoctorInitiate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, reservationNickNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdText, javaLangStringCreatedCreatedTextResourcesGetStringCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTimeText, reservationAnswerTimeStr);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reservation
        flag 1 (0x2L): null
    flag mapping end*/
}
