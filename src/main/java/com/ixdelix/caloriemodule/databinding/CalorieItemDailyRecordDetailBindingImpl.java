/*
 * Data binding for the daily record item, which adds no views of its own and forwards its record
 * and formatter variables to the included part-content binding. A setter stores the value, sets a
 * dirty bit and requests a rebind. executeBindings then passes only the changed variables to the
 * child and lets it bind.
 */
package com.ixdelix.caloriemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.R;
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice;
import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean;

public class CalorieItemDailyRecordDetailBindingImpl extends CalorieItemDailyRecordDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at slot 0 includes the part-content layout at slot 1, and the
        // detail line view is found by id at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"calorie_item_daily_record_detail_part_content"},
                new int[]{1},
                new int[]{R.layout.calorie_item_daily_record_detail_part_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calorie_item_detail_line, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public CalorieItemDailyRecordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CalorieItemDailyRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange maps to the included part-content binding.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (CalorieItemDailyRecordDetailPartContentBinding) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit, and both forwarding masks contain it, so the first
            // pass sends the record and the formatter to the child.
            mDirtyFlags = 0x8L;
        }
        partContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts BR.record and BR.formatter; any other id returns false.
        if (BR.record == variableId) {
            setRecord((AbsFoodRecordBean) variable);
        } else if (BR.formatter == variableId) {
            setFormatter((FoodAdvice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecord(@Nullable AbsFoodRecordBean Record) {
        this.mRecord = Record;
        synchronized (this) {
            // Bit 0x2 matches only the 0xa mask, so a new record is forwarded without resending
            // the formatter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    public void setFormatter(@Nullable FoodAdvice Formatter) {
        this.mFormatter = Formatter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.formatter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child observes with the same lifecycle owner as this binding.
        partContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPartContentChanged((CalorieItemDailyRecordDetailPartContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onPartContentChanged(CalorieItemDailyRecordDetailPartContentBinding PartContent, int fieldId) {
        // Only a BR._all change sets bit 0x1, which neither forwarding mask reads; the child still
        // binds through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding marks
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean viewRecord = mRecord;
        FoodAdvice viewFormatter = mFormatter;
        // 0xa is bits 1 and 3: record changed or invalidate all.
        if ((dirtyFlags & 0xaL) != 0) {

            this.partContent.setRecord(viewRecord);
        }
        // 0xc is bits 2 and 3: formatter changed or invalidate all.
        if ((dirtyFlags & 0xcL) != 0) {

            this.partContent.setFormatter(viewFormatter);
        }
        // The child runs its pending bindings on every pass, whichever bits were set.
        executeBindingsOn(partContent);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partContent
        flag 1 (0x2L): record
        flag 2 (0x4L): formatter
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
