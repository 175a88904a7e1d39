/*
 * Binds one DiabetesRecordItem to a blood-sugar row. The time and value strings go into two text
 * views, the value's colour comes from MealTimeHelper by blood status, and a test value of zero
 * drives the container and the value view through the common visibility adapters. setRecord marks
 * bit 0 and requests a rebind, and executeBindings reads the record once and applies every derived
 * value together. The constructor sets the full-rebind bit, so the first pass fills the views.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.util.MealTimeHelper;
import com.ixdelix.communitymodule.BR;

public class CommunityItemDiabetesBloodSugarBindingImpl extends CommunityItemDiabetesBloodSugarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommunityItemDiabetesBloodSugarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: index 0 is the root ConstraintLayout, 1 the time text, 2 the
        // value text and 3 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityItemDiabetesBloodSugarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x3 mask in executeBindings includes this bit, so a full rebind takes the
                // same path as a record change.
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
        // The record is registered under BR.item rather than a name of its own, so callers pass it
        // as item; any other id returns false.
        if (BR.item == variableId) {
            setRecord((com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem record) {
        this.record = record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced as BR.item, which matches the id that setVariable accepts.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps any setRecord call made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer bloodStatusBoxed = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem record = this.record;
        double recordTestValue = 0.0;
        java.lang.String recordTestValueStr = null;
        int mealTimeColor = 0;
        boolean recordTestValueEquals0 = false;
        java.lang.String recordTimeStr = null;
        int recordBloodStatusUnboxed = 0;
        java.lang.Integer recordBloodStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record the strings stay null, testValue stays 0.0, so the zero flag
                // becomes true, and bloodStatus stays null.
                if (record != null) {
                    // read record.testValueStr
                    recordTestValueStr = record.getTestValueStr();
                    // read record.testValue
                    recordTestValue = record.getTestValue();
                    // read record.timeStr
                    recordTimeStr = record.getTimeStr();
                    // read record.bloodStatus
                    recordBloodStatus = record.getBloodStatus();
                }


                // read record.testValue == 0
                recordTestValueEquals0 = (recordTestValue) == (0);
                // read (record.bloodStatus)
                bloodStatusBoxed = (recordBloodStatus);
                // null blood status counts as 0
                recordBloodStatusUnboxed = safeUnbox(bloodStatusBoxed);


                // read MealTimeHelper.Companion.getMealTimeColor(record.bloodStatus)
                mealTimeColor = (MealTimeHelper.INSTANCE.getMealTimeColor(recordBloodStatusUnboxed));
        }
        // 0x3 is the record bit plus the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // setViewVisible receives true exactly when testValue compares equal to 0; for
            // example, 0.0 from a null record gives true and 5.6 gives false.
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.container, recordTestValueEquals0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, recordTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, recordTestValueStr);
            // The colour is whatever getMealTimeColor returns for the unboxed status, so a record
            // with no status gets the colour for 0.
            this.valueView.setTextColor(mealTimeColor);
            // The same zero comparison goes to setViewInvisible, so the container and the value
            // view always follow one test.
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewInvisible(this.valueView, recordTestValueEquals0);
        }
    }
    // dirty flag
    // bit 0: record, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
