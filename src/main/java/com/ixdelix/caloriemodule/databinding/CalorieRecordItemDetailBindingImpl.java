/*
 * Binds a food record detail row by passing its record bean and FoodAdvice item to the included
 * part-content binding, forwarding only what changed. Bit 0x1 records a change reported by the
 * included binding, 0x2 is bean, 0x4 sugarLoadItem and 0x8 full invalidation. Setters set a bit
 * and request a rebind. executeBindings takes and clears the mask, tests it, and then always
 * executes the included binding.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.R;

public class CalorieRecordItemDetailBindingImpl extends CalorieRecordItemDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots; the include that sits under the view in slot 1 is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"calorie_item_daily_record_detail_part_content"},
            new int[] {2},
            new int[] {R.layout.calorie_item_daily_record_detail_part_content});
        // The divider line and delete text have ids only and take slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calorie_item_detail_line, 3);
        sViewsWithIds.put(R.id.calorie_delete_tv, 4);
    }
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public CalorieRecordItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalorieRecordItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root SwipeMenuLayout and slot 1 is detailLayout; the single local field,
        // id 0, is the included binding in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (com.ixdelix.swipemenulibrary.SwipeMenuLayout) bindings[0]
            , (com.ixdelix.caloriemodule.databinding.CalorieItemDailyRecordDetailPartContentBinding) bindings[2]
            );
        this.detailLayout.setTag(null);
        this.swipeMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 outright is enough to run both forwarding branches, because masks
                // 0xa and 0xc each contain it.
                mDirtyFlags = 0x8L;
        }
        partContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (partContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partContentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean) variable);
        }
        else if (BR.sugarLoadItem == variableId) {
            setSugarLoadItem((com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setSugarLoadItem(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice SugarLoadItem) {
        this.mSugarLoadItem = SugarLoadItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sugarLoadItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePartContent((com.ixdelix.caloriemodule.databinding.CalorieItemDailyRecordDetailPartContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePartContent(com.ixdelix.caloriemodule.databinding.CalorieItemDailyRecordDetailPartContentBinding PartContent, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and returns true; a notification for a single
        // property leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean bean = mBean;
        com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice sugarLoadItem = mSugarLoadItem;
        // Example: setBean alone leaves 0x2. Since 0x2 & 0xa is nonzero, setRecord runs; 0x2 & 0xc
        // is 0, so the formatter is not touched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.partContentBinding.setRecord(bean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.partContentBinding.setFormatter(sugarLoadItem);
        }
        // Runs unconditionally, so a pass caused only by bit 0x1, which matches neither mask
        // above, still reaches the included binding.
        executeBindingsOn(partContentBinding);
    }
}
