/*
 * Binds a sleep row whose TextView shows a duration built from the sleep value. setSleep stores
 * the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings swaps out the flags under the object lock. When either bit is set, it reads
 * getSleepHour and getSleepMin, joins them with hour and minute units and writes the result to
 * sleepText. setVariable maps BR.sleep onto setSleep.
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

public class HomeModuleDiabetesFunctionsItemSleepBindingImpl extends HomeModuleDiabetesFunctionsItemSleepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // sleep_text fills slot 1 and slot 0 is the root, hence the count of 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.sleep_text, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 tracks sleep changes and bit 0x2 a full redraw. -1L keeps every bit set until
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeModuleDiabetesFunctionsItemSleepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeModuleDiabetesFunctionsItemSleepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (BR.sleep == variableId) {
            setSleep((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepResp) variable);
        }
        else {
            // Any other variable id is refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSleep(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepResp sleep) {
        this.mSleep = sleep;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.sleep are told before the rebind is requested.
        notifyPropertyChanged(BR.sleep);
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
            // Zeroing the flags inside the lock means a setSleep call that lands during this pass
            // sets a new bit and earns its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepResp sleep = mSleep;
        java.lang.String sleepSleepHour = null;
        java.lang.String sleepSleepMin = null;
        java.lang.String sleepDurationText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (sleep != null) {
                    // read sleep.sleepHour
                    sleepSleepHour = sleep.getSleepHour();
                    // read sleep.sleepMin
                    sleepSleepMin = sleep.getSleepMin();
                }
                // For an hour of "7" and a minute of "30" this gives "7小时30分", where 小时 is hours
                // and 分 is minutes. When sleep is null, both parts stay null and string
                // concatenation renders each one as the text null.
                sleepDurationText = sleepSleepHour + "小时" + sleepSleepMin + "分";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same 0x3 mask as the read, so the text is pushed only when it was just
            // recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sleepText, sleepDurationText);
        }
    }
}
