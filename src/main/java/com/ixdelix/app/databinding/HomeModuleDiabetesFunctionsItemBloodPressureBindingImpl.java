/*
 * Concrete binding for a blood-pressure item. It maps the layout's views into the superclass
 * fields and accepts a DailyMonitorBean.MonitorBloodPressure through setBloodPressure or
 * setVariable. It then writes the bean's systolic and diastolic values into two text views.
 * Setters and invalidateAll record work in mDirtyFlags under the object's lock and call
 * requestRebind. executeBindings later takes and clears those flags under the same lock and, when
 * any were set, pushes the values to the views.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean;

public class HomeModuleDiabetesFunctionsItemBloodPressureBindingImpl extends HomeModuleDiabetesFunctionsItemBloodPressureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indexes of the array that mapBindings fills; index 0 is kept for the
        // root view cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.systolic_text, 1);
        sViewsWithIds.put(R.id.diastolic_text, 2);
        sViewsWithIds.put(R.id.one_line, 3);
        sViewsWithIds.put(R.id.two_line, 4);
        sViewsWithIds.put(R.id.systolic_text, 5);
        sViewsWithIds.put(R.id.diastolic_text, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set so hasPendingBindings reports true from construction. Bit 0x1 marks
     * a changed bloodPressure, and 0x2 comes from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeModuleDiabetesFunctionsItemBloodPressureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root at index 0 plus indexes 1 to 6 cast in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeModuleDiabetesFunctionsItemBloodPressureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, which matches onFieldChange handling
        // none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag on the root is cleared before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends the constructor so the first pass writes both text views even if no bean was set,
        // leaving them with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced. executeBindings only
            // checks for nonzero, so the views are still refreshed.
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
        if (BR.bloodPressure == variableId) {
            setBloodPressure((DailyMonitorBean.MonitorBloodPressure) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBloodPressure(@Nullable DailyMonitorBean.MonitorBloodPressure bloodPressure) {
        // The value is stored before the 0x1 bit is set, so the next executeBindings reads it.
        // notifyPropertyChanged then tells listeners of this binding, and requestRebind schedules
        // the pass.
        this.mBloodPressure = bloodPressure;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bloodPressure);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset inside the lock, so a setter running during this pass sets a
        // fresh bit for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyMonitorBean.MonitorBloodPressure bloodPressure = mBloodPressure;
        // Any nonzero flag rewrites both views. Example: a getSbp() of 120 shows as "120" and a
        // getDbp() of 80 as "80". A null bean sends null text to both.
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.systolicText, bloodPressure != null ? String.valueOf(bloodPressure.getSbp()) : null);
            TextViewBindingAdapter.setText(this.diastolicText, bloodPressure != null ? String.valueOf(bloodPressure.getDbp()) : null);
        }
    }
}
