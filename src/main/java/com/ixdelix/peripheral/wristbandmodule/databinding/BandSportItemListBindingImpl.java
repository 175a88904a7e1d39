/*
 * Maps this row's views by id and does nothing else at bind time. There are no variables, so
 * setVariable rejects every id and executeBindings only clears the dirty flag. Its purpose is to
 * supply the typed view fields of the base class.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.R;

public class BandSportItemListBindingImpl extends BandSportItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root.
        // Example: R.id.tv_rate goes to slot 6, which the constructor passes on as tvRate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_sport_duration, 2);
        sViewsWithIds.put(R.id.tv_time_state, 3);
        sViewsWithIds.put(R.id.tv_calories, 4);
        sViewsWithIds.put(R.id.tv_calorie_state, 5);
        sViewsWithIds.put(R.id.tv_rate, 6);
        sViewsWithIds.put(R.id.tv_rate_state, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BandSportItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BandSportItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the base constructor, not the slot order. tvCalories comes
        // from slot 4 even though it is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks that a pass is pending; hasPendingBindings reports
                // true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Rejects every variable id, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind; there are no values to push into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
