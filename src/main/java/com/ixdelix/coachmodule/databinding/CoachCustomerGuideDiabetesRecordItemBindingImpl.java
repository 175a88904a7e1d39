/*
 * Binds one DiabetesRecordItem to a row showing its time text and its test-value text, with the
 * value coloured by getDefaultGlucoseColor from the test value and the time status. A test value
 * of exactly zero also drives the visibility helpers for the item layout and the value text.
 * setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock, then rewrites every view when either bit is set. mapBindings finds four
 * views by their binding tags: the root at slot 0 and the other three at slots 1 to 3.
 */
package com.ixdelix.coachmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.BloodSugarColorsKt;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.coachmodule.BR;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem;

public class CoachCustomerGuideDiabetesRecordItemBindingImpl extends CoachCustomerGuideDiabetesRecordItemBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id, so every slot comes from a binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the mapped array.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public CoachCustomerGuideDiabetesRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the returned array, and the private constructor reads slots 0 to 3
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoachCustomerGuideDiabetesRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.itemLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1, but executeBindings tests
                // 0x1 and 0x2 together, so no update is lost.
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
            if (BR.item == variableId) {
                setItem((DiabetesRecordItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DiabetesRecordItem Item) {
        // The item is stored outside the lock, and only the flag update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setItem that arrives while binding
        // runs schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiabetesRecordItem item = mItem;
        String itemTestValueStr = null;
        String itemTimeStr = null;
        boolean testValueIsZero = false;
        int valueColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // a missing item counts as a test value of 0 with time status 0
                double itemTestValue = 0.0d;
                int itemTimeStatus = 0;

                if (item != null) {
                        itemTestValueStr = item.getTestValueStr();
                        itemTestValue = item.getTestValue();
                        itemTimeStr = item.getTimeStr();
                        itemTimeStatus = item.getTimeStatus();
                }

                // An exact double comparison: a null item gives 0.0 and true, while 5.6 gives
                // false.
                testValueIsZero = (itemTestValue) == (0.0d);
                // A null item is passed as value 0.0 with time status 0.
                valueColor = BloodSugarColorsKt.getDefaultGlucoseColor(itemTestValue, itemTimeStatus);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.setViewVisible(this.itemLayout, testValueIsZero);
            TextViewBindingAdapter.setText(this.timeTextView, itemTimeStr);
            TextViewBindingAdapter.setText(this.valueTextView, itemTestValueStr);
            this.valueTextView.setTextColor(valueColor);
            ViewBindingAdaptersKt.setViewInvisible(this.valueTextView, testValueIsZero);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
