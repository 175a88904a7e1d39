/*
 * Binds a daily record group card. A group bean, a FoodAdvice and a checked flag arrive through
 * setters; the bean sets the divider's visibility, and all three are forwarded into an included
 * title binding. Each setter raises its own dirty bit and requests a rebind. executeBindings
 * forwards only the variables whose bits are set, then runs the child's bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the included title
 * binding so the two stay in step.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.R;

public class CalorieItemRecordDailyBindingImpl extends CalorieItemRecordDailyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View slot 1, the ConstraintLayout, includes the title part layout, whose binding lands
        // in slot 3 of the six-slot bindings array. add_iv and ll_calorie_item_detail take slots 4
        // and 5 and get no bound value.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"calorie_item_record_title_part_content"},
            new int[] {3},
            new int[] {com.ixdelix.caloriemodule.R.layout.calorie_item_record_title_part_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_iv, 4);
        sViewsWithIds.put(R.id.ll_calorie_item_detail, 5);
    }
    // views
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundLinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.ixdelix.caloriemodule.databinding.CalorieItemRecordTitlePartContentBinding layoutTitle;
    // dirty flags: 0x1 groupBean, 0x2 sugarItem, 0x4 checked, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CalorieItemRecordDailyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CalorieItemRecordDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.dividerView.setTag(null);


        this.mboundView0 = (com.dratavan.android.lib.widget.roundview.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.layoutTitle = (com.ixdelix.caloriemodule.databinding.CalorieItemRecordTitlePartContentBinding) bindings[3];
        // Registering the child as contained makes its rebind requests go through this binding
        // rather than being scheduled on their own.
        setContainedBinding(this.layoutTitle);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The title binding is invalidated too, so a full rebind of the card also
                // refreshes the included header.
                mDirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, because that work is executed from this
        // binding's executeBindings.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included title binding the same lifecycle owner as this
        // card.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.bean maps to setGroupBean, BR.sugarItem to setSugarItem and BR.checked to setChecked,
        // the same ids the title binding uses for these variables. An unknown id returns false.
        if (BR.bean == variableId) {
            setGroupBean((com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean) variable);
        }
        else if (BR.sugarItem == variableId) {
            setSugarItem((com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice) variable);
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
    public void setGroupBean(@Nullable com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean GroupBean) {
        this.mGroupBean = GroupBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setSugarItem(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice SugarItem) {
        // The value is stored in mFoodAdvice, the field the abstract parent declares for this
        // variable.
        this.mFoodAdvice = SugarItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sugarItem);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean groupBean = mGroupBean;
        com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice sugarItem = mFoodAdvice;
        boolean groupBeanHasChild = false;
        Boolean checked = mChecked;

        // Mask 0x9 means a group bean change or invalidate-all. A null bean gives hasChild false
        // for the divider, and null is still forwarded to the title.
        if ((dirtyFlags & 0x9L) != 0) {

                if (groupBean != null) {
                    // read groupBean.hasChild()
                    groupBeanHasChild = groupBean.hasChild();
                }
        }



        if ((dirtyFlags & 0x9L) != 0) {

            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.dividerView, groupBeanHasChild);
            this.layoutTitle.setGroupBean(groupBean);
        }
        // Masks 0xa and 0xc pair each variable's bit with invalidate-all, so only changed
        // variables are pushed into the title, and each push marks the title dirty.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutTitle.setSugarItem(sugarItem);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutTitle.setChecked(checked);
        }
        // The title's pending bindings run now, in this pass, so the header is updated together
        // with the card.
        executeBindingsOn(layoutTitle);
    }

}
