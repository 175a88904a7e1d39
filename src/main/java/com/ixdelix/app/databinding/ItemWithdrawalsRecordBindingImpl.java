/*
 * Binds a withdrawal Record to a row layout. setModel stores the record, marks it dirty and asks
 * for a rebind; executeBindings later reads the title, fee and date and writes them into three
 * TextViews. mDirtyFlags is the state shared between these steps and is guarded by synchronizing
 * on the binding, so setters and the rebind pass do not lose bits. No observable fields are
 * tracked, so the row refreshes only when setModel or invalidateAll is called.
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

public class ItemWithdrawalsRecordBindingImpl extends ItemWithdrawalsRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots in the bindings array: amount_text at 1 and time_text at
        // 2. Slot 0 is the root, and slot 3 is a view without an id that mapBindings locates
        // through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_text, 1);
        sViewsWithIds.put(R.id.time_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bit 0x1 means the model changed and 0x2 means a full refresh; starting at -1 sets every bit,
     * so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ItemWithdrawalsRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemWithdrawalsRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixdelix.dataserviceslibrary.bean.pay.Record) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixdelix.dataserviceslibrary.bean.pay.Record model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        com.ixdelix.dataserviceslibrary.bean.pay.Record model = mModel;
        java.lang.String modelTitleStr = null;
        java.lang.String modelCommFee = null;
        java.lang.String modelDate = null;

        // 0x3 covers both bits, so either setModel or invalidateAll refreshes all three texts. For
        // example, flags 0x1 pass this check and flags 0 skip it. With a null model the three
        // texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                // Concatenating with an empty string turns the fee into text for setText, whatever
                // type getCommFee returns.
                if (model != null) {
                    // read model.getTitleStr()
                    modelTitleStr = model.getTitleStr();
                    // read ("" + model.commFee)
                    modelCommFee = "" + model.getCommFee();
                    // read model.date
                    modelDate = model.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, modelCommFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitleStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, modelDate);
        }
    }
}
