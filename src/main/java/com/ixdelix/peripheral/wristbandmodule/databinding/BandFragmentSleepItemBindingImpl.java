/*
 * Fills one sleep-stage row from a SleepDuration. The stage type picks the label and badge colour;
 * the status picks the text, colour and visibility of the status chip; the percent and time
 * strings are copied as given. The row observes nothing, so there are only two triggers:
 * setSleepDuration (bit 1) and invalidateAll (bit 2). Each trigger requests a rebind, and
 * executeBindings then rewrites all five views at once.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.band.SleepDuration;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.utils.BandDisplayHelper;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public class BandFragmentSleepItemBindingImpl extends BandFragmentSleepItemBinding {

    /**
     * There are no includes and no id-only views, so all six slots come from layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BandFragmentSleepItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and the five row views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BandFragmentSleepItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved, since the row has no LiveData or observable to watch.
        // The chip in slot 5 becomes timeText and the text in slot 3 becomes durationText.
        super(bindingComponent, root, 0, (RoundTextView) bindings[5], (RoundTextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.timeText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeBadge.setTag(null);
        this.statusText.setTag(null);
        this.percentText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSleepItemBinding
    public void setSleepDuration(@Nullable SleepDuration sleepDuration) {
        this.mSleepDuration = sleepDuration;
        synchronized (this) {
            // Bit 1 lies in the mask 3 used by executeBindings, so the next pass rewrites every
            // view.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.sleepDuration);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SleepDuration sleepData = this.mSleepDuration;
        CharSequence statusAgoStr = null;
        boolean noStatus = false;
        long changedFlags = dirtyFlags & 3L;
        String percent;
        String typeStr;
        int statusAgoColorResid;
        int typeColor;
        CharSequence timeStr;
        if (changedFlags != 0L) {
            int type;
            int statusAgoInt;
            // A null row falls back to type 0 and status 0, which hides the status chip and leaves
            // the percent and time text null.
            if (sleepData != null) {
                type = sleepData.getSleepType();
                timeStr = sleepData.getTimeStr();
                statusAgoInt = sleepData.getStatus();
                percent = sleepData.getPercentStr();
            } else {
                timeStr = null;
                percent = null;
                type = 0;
                statusAgoInt = 0;
            }
            typeStr = BandDisplayHelper.INSTANCE.getSleepLabel(type);
            typeColor = BandDisplayHelper.INSTANCE.getSleepColor(type);
            statusAgoColorResid = BandDisplayHelper.INSTANCE.getStatusColorRes(Integer.valueOf(statusAgoInt));
            // A status of 0 marks the chip for setViewInvisible, while its text and colour are
            // still taken from the helper for that status.
            if (statusAgoInt == 0) {
                noStatus = true;
            }
            statusAgoStr = BandDisplayHelper.INSTANCE.getStatusText(Integer.valueOf(statusAgoInt));
        } else {
            timeStr = null;
            percent = null;
            typeStr = null;
            typeColor = 0;
            statusAgoColorResid = 0;
        }
        if (changedFlags != 0L) {
            // timeText carries the status text and colour, while durationText receives the string
            // from getTimeStr.
            TextViewBindingAdapter.setText(this.timeText, statusAgoStr);
            ViewBindingAdaptersKt.setViewInvisible(this.timeText, noStatus);
            ViewBindingKt.setRvBackgroundColorRes(this.timeText, statusAgoColorResid);
            com.dratavan.android.lib.databinding.RoundViewBinding.setRoundBackgroundColor(this.typeBadge, typeColor);
            TextViewBindingAdapter.setText(this.statusText, typeStr);
            TextViewBindingAdapter.setText(this.percentText, percent);
            TextViewBindingAdapter.setText(this.durationText, timeStr);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 also falls in mask 3, so a full refresh redraws the same views as a new value
            // does.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observables are registered for this row.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for any other variable id. A value that is not a SleepDuration fails at
        // the cast.
        if (BR.sleepDuration != variableId) {
            return false;
        }
        setSleepDuration((SleepDuration) value);
        return true;
    }
}
