/*
 * Binds a calorie record item by tracking changed variables in a bit mask. On the next pass it
 * forwards only the affected values to an included title-part binding and sets childView's
 * visibility. Bit 0x1 is bean, 0x2 sugarLoadItem, 0x4 checked and 0x8 full invalidation. Setters
 * set their bit under the instance lock and request a rebind; executeBindings then takes and
 * clears the mask and tests it against one mask per target. The included binding is invalidated,
 * queried, given the lifecycle owner and executed along with this one.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.R;

public class CalorieRecordItemBindingImpl extends CalorieRecordItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots in all; the include sits under the view in slot 1 and is stored in
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"calorie_item_record_title_part_content"},
            new int[] {3},
            new int[] {R.layout.calorie_item_record_title_part_content});
        // Views that have ids and no bound values get slots 4 and 5, which the constructor casts
        // to the add icon and contentLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_iv, 4);
        sViewsWithIds.put(R.id.ll_calorie_item_detail, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.ixdelix.caloriemodule.databinding.CalorieItemRecordTitlePartContentBinding mboundView3;
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public CalorieRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CalorieRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ShadowFrameLayout and slot 2 is childView; zero local fields are
        // observed, so nothing reports changes through onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[0]
            );
        this.childView.setTag(null);
        this.mboundView3 = (com.ixdelix.caloriemodule.databinding.CalorieItemRecordTitlePartContentBinding) bindings[3];
        // Registers the included binding as contained, so its pending work runs under this
        // binding.
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.shadowLayout.setTag(null);
        // Links the root view back to this binding, then schedules the first full pass through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright rather than OR-ing it in, because the all bit is part of
                // masks 0x9, 0xc and 0xa, so every branch in executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included binding too, so its own views are also fully rebound on the
        // next pass.
        mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any bit is set here or the included binding still has pending
     * bindings; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by BR id to the typed setter. A wrong object type for a known id throws
     * ClassCastException, and an unknown id returns false without any change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean) variable);
        }
        else if (BR.sugarLoadItem == variableId) {
            setSugarLoadItem((com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean Bean) {
        // Each of the three setters keeps the same order: store the value, set its bit, notify
        // listeners for its BR id, then request a rebind.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setSugarLoadItem(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice SugarLoadItem) {
        this.mSugarLoadItem = SugarLoadItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sugarLoadItem);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    /**
     * No observable local fields exist, so field changes never mark anything dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter called during this pass marks
        // bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean bean = mBean;
        com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice sugarLoadItem = mSugarLoadItem;
        boolean hasChild = false;
        java.lang.Boolean checked = mChecked;

        // Mask 0x9 is the bean bit or full invalidation; hasChild stays false when bean is null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (bean != null) {
                    // read bean.hasChild
                    hasChild = bean.hasChild();
                }
        }

        // Example: after only setChecked the flags are 0x4. Since 0x4 & 0x9 is 0, this block is
        // skipped, while 0x4 & 0xc is 4, so the checked branch below runs.
        if ((dirtyFlags & 0x9L) != 0) {
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.childView, hasChild);
            this.mboundView3.setGroupBean(bean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setChecked(checked);
        }
        // Mask 0xa combines the sugarLoadItem bit with the full-invalidation bit.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView3.setSugarItem(sugarLoadItem);
        }
        // Runs the included binding's pending work after its variables are set, so both layouts
        // update in the same pass.
        executeBindingsOn(mboundView3);
    }
}
