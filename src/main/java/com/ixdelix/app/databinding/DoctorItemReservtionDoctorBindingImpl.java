/*
 * Binds a ReservationRecord to a list item of a LinearLayout and four TextViews showing the
 * record's title, creation time, short content and state text. The state TextView is hidden unless
 * the record asks for it. setRecord sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears both under a lock, and when either is set it reads the record
 * once and writes every view. All reads and writes of the flag word synchronize on this binding.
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

public class DoctorItemReservtionDoctorBindingImpl extends DoctorItemReservtionDoctorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * All bits are set at construction, so the first pass binds every view even without a record.
     */
    private long mDirtyFlags = -1L;

    public DoctorItemReservtionDoctorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the five tagged views in index order 0 to 4, which the casts below depend on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DoctorItemReservtionDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; here the flag word is reset to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the record variable belongs to this layout. Any other id returns false, so the
        // caller knows it was ignored.
        if (BR.record == variableId) {
            setRecord((com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord record) {
        this.mRecord = record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
        // Each call asks for a rebind, even when the same record is passed again.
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
            // Taking and clearing the flags together means a setRecord arriving during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord record = mRecord;
        java.lang.String recordTitle = null;
        java.lang.String recordCreated = null;
        java.lang.String recordShortContentStr = null;
        android.text.SpannableString recordStateStr = null;
        boolean recordShowStateStr = false;
        int recordShowStateStrViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (record != null) {
                    // read record.title
                    recordTitle = record.getTitle();
                    // read record.created
                    recordCreated = record.getCreated();
                    // read record.getShortContentStr()
                    recordShortContentStr = record.getShortContentStr();
                    // read record.getStateStr()
                    recordStateStr = record.getStateStr();
                    // read record.showStateStr()
                    recordShowStateStr = record.showStateStr();
                }
                // Computed outside the null check, so a null record leaves recordShowStateStr
                // false and gives GONE. showStateStr() true yields VISIBLE; false yields GONE.
                recordShowStateStrViewVISIBLEViewGONE = ((recordShowStateStr) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recordCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, recordShortContentStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, recordStateStr);
            // Applied in the same pass as the text, so the state TextView's visibility and content
            // change together.
            this.mboundView4.setVisibility(recordShowStateStrViewVISIBLEViewGONE);
        }
    }
}
