/*
 * Concrete binding that renders a RateInfo into three text views. setRateInfo registers the object
 * for change notification and sets flag 0x1, while lowRate, highRate and averageRate changes
 * arrive through onFieldChange and each set their own flag. executeBindings copies and clears the
 * flags under the lock, recomputes only the strings whose flags are set and pushes those strings
 * to their views. A null RateInfo leaves every rate at 0 before formatting.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.beans.RateInfo;
import com.github.mikephil.charting.charts.LineChart;

public class ActivityRateBindingImpl extends ActivityRateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only unbound views are listed here. mapBindings fills slots 1 to 3 with the bound text
        // views and slot 0 with the root.
        sViewsWithIds.put(R.id.rateBack, 4);
        sViewsWithIds.put(R.id.rateShare, 5);
        sViewsWithIds.put(R.id.dateOfRate, 6);
        sViewsWithIds.put(R.id.rateChart, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: one observed object, RateInfo, at local field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LineChart) bindings[7]
            , (ImageView) bindings[5]
            );
        // Tags are cleared on every view the bindings write to, including the root and
        // mboundView1, which are kept only in this class.
        this.tvValue1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvValue2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the unmapped flag, and it is part of all three per-view masks (0x15,
                // 0x13, 0x19), so invalidateAll refreshes every text view.
                mDirtyFlags = 0x10L;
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
            // Only rateInfo is recognised; any other id returns false.
            if (BR.rateInfo == variableId) {
                setRateInfo((RateInfo) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRateInfo(@Nullable RateInfo RateInfo) {
        // Moves the local field 0 observer to the new object, so its later property changes reach
        // onFieldChange with localFieldId 0 and the previous object no longer triggers rebinds.
        updateRegistration(0, RateInfo);
        this.mRateInfo = RateInfo;
        synchronized(this) {
            // 0x1 is in every per-view mask, so assigning a new RateInfo recomputes all three
            // strings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rateInfo);
        // Only schedules executeBindings; the views are not updated inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRateInfo((RateInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRateInfo(RateInfo RateInfo, int fieldId) {
        // A whole-object change sets 0x1, and each property maps to one bit: lowRate 0x2, highRate
        // 0x4, averageRate 0x8. Unrelated property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.lowRate) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.highRate) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.averageRate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String tvValue2AndroidStringRateMinuteUnitHighRa = null;
        int rateInfoLowRate = 0;
        java.lang.String tvValue1AndroidStringRateMinuteUnitHighRa = null;
        java.lang.String mboundView1AndroidStringIntValueLowRate = null;
        int rateInfoHighRate = 0;
        int rateInfoAverageRate = 0;

        synchronized(this) {
            // Copying and clearing inside the lock means flags set by another thread during
            // evaluation stay for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all three strings come from the same object even if
        // setRateInfo runs during evaluation.
        com.ixdelix.peripheral.wristbandmodule.beans.RateInfo rateInfo = mRateInfo;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a highRate change sets 0x4. 0x4 & 0x15 is nonzero while 0x4 & 0x13 and 0x4
            // & 0x19 are zero, so only tvValue1 is recomputed and set.
            if ((dirtyFlags & 0x15L) != 0) {
                // With no RateInfo the value stays 0, so the view shows a formatted zero rather
                // than being cleared.
                if(rateInfo != null) {
                    // read rateInfo.highRate
                    rateInfoHighRate = rateInfo.getHighRate();
                }

                // read @string/rate_minute_unit
                tvValue1AndroidStringRateMinuteUnitHighRa = tvValue1.getResources().getString(R.string.rate_minute_unit, rateInfoHighRate);
            }
            // lowRate goes to mboundView1 through the int_value format, and it is recomputed for
            // flags 0x1, 0x2 or 0x10.
            if ((dirtyFlags & 0x13L) != 0) {
                if(rateInfo != null) {
                    // read rateInfo.lowRate
                    rateInfoLowRate = rateInfo.getLowRate();
                }

                // read @string/int_value
                mboundView1AndroidStringIntValueLowRate = mboundView1.getResources().getString(R.string.int_value, rateInfoLowRate);
            }
            // averageRate goes to tvValue2 with the same rate_minute_unit format that tvValue1
            // uses for highRate.
            if ((dirtyFlags & 0x19L) != 0) {
                if (rateInfo != null) {
                    // read rateInfo.averageRate
                    rateInfoAverageRate = rateInfo.getAverageRate();
                }

                // read @string/rate_minute_unit
                tvValue2AndroidStringRateMinuteUnitHighRa = tvValue2.getResources().getString(R.string.rate_minute_unit, rateInfoAverageRate);
            }
        }
        // These use the same masks as the computations above, so a view is written only when its
        // string was rebuilt in this pass.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue1, tvValue1AndroidStringRateMinuteUnitHighRa);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringIntValueLowRate);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue2, tvValue2AndroidStringRateMinuteUnitHighRa);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rateInfo
        flag 1 (0x2L): rateInfo.lowRate
        flag 2 (0x4L): rateInfo.highRate
        flag 3 (0x8L): rateInfo.averageRate
        flag 4 (0x10L): null
    flag mapping end*/
}
