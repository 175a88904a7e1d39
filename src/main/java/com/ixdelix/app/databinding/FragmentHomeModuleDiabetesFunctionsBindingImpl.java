/*
 * Implements the function panel. Nine copies of one item layout are included inside the flow
 * layout, and three more views are looked up by id. It has no variables and writes nothing to its
 * own views. Its work is to fan out to the nine item bindings: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each call every item in the same fixed order. A change in
 * any item marks one bit in this binding's dirty flags, and executeBindings then clears all flags
 * and runs every item's bindings.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

public class FragmentHomeModuleDiabetesFunctionsBindingImpl extends FragmentHomeModuleDiabetesFunctionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 is the flow layout, 2 to 10 are the nine includes and 11 to
        // 13 are the views found by id; mapBindings below must use the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Index 1 is the parent view that holds the includes; the three arrays are parallel,
        // giving each include its tag, slot and layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"home_module_diabetes_functions_item", "home_module_diabetes_functions_item", "home_module_diabetes_functions_item", "home_module_diabetes_functions_item", "home_module_diabetes_functions_item", "home_module_diabetes_functions_item", "home_module_diabetes_functions_item", "home_module_diabetes_functions_item", "home_module_diabetes_functions_item"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {com.hyphenate.easeui.R.layout.home_module_diabetes_functions_item,
                com.hyphenate.easeui.R.layout.home_module_diabetes_functions_item, com.hyphenate.easeui.R.layout.home_module_diabetes_functions_item,
                com.hyphenate.easeui.R.layout.home_module_diabetes_functions_item, com.hyphenate.easeui.R.layout.home_module_diabetes_functions_item,
                com.hyphenate.easeui.R.layout.home_module_diabetes_functions_item, com.hyphenate.easeui.R.layout.home_module_diabetes_functions_item,
                com.hyphenate.easeui.R.layout.home_module_diabetes_functions_item, com.hyphenate.easeui.R.layout.home_module_diabetes_functions_item});
        // Maps view ids to slots 11, 12 and 13, which the constructor casts to one ImageView and
        // two TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.tv_title_right_more, 12);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.iv_function_more, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeModuleDiabetesFunctionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeModuleDiabetesFunctionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 local fields, one per item binding; the item slots are passed in the base
        // constructor's parameter order, not in slot order, so each cast must match its parameter.
        super(bindingComponent, root, 9
            , (top.dratavan.flowlayout.FlowLayout) bindings[1]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[3]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[2]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[10]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[4]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[8]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[5]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[7]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[6]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.flowLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 sits above the nine per-item bits 0x1 to 0x100, so it marks a full
                // refresh without looking like any single item change.
                mDirtyFlags = 0x200L;
        }
        // Each item is invalidated too, because executeBindings below only re-runs the items and
        // never reads the flags.
        icBloodSugar.invalidateAll();
        icBloodPressure.invalidateAll();
        icFoodRecord.invalidateAll();
        icMood.invalidateAll();
        icSport.invalidateAll();
        icSleep.invalidateAll();
        icKetone.invalidateAll();
        icWeight.invalidateAll();
        icBodyFeel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any item has work; checks stop at the first item that reports
        // true.
        if (icBloodSugar.hasPendingBindings()) {
            return true;
        }
        if (icBloodPressure.hasPendingBindings()) {
            return true;
        }
        if (icFoodRecord.hasPendingBindings()) {
            return true;
        }
        if (icMood.hasPendingBindings()) {
            return true;
        }
        if (icSport.hasPendingBindings()) {
            return true;
        }
        if (icSleep.hasPendingBindings()) {
            return true;
        }
        if (icKetone.hasPendingBindings()) {
            return true;
        }
        if (icWeight.hasPendingBindings()) {
            return true;
        }
        if (icBodyFeel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set; this returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so that each item observes the same lifecycle as this panel.
        super.setLifecycleOwner(lifecycleOwner);
        icBloodSugar.setLifecycleOwner(lifecycleOwner);
        icBloodPressure.setLifecycleOwner(lifecycleOwner);
        icFoodRecord.setLifecycleOwner(lifecycleOwner);
        icMood.setLifecycleOwner(lifecycleOwner);
        icSport.setLifecycleOwner(lifecycleOwner);
        icSleep.setLifecycleOwner(lifecycleOwner);
        icKetone.setLifecycleOwner(lifecycleOwner);
        icWeight.setLifecycleOwner(lifecycleOwner);
        icBodyFeel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 8 selects one item handler, and handler n sets flag bit 1 << n, for
        // example 3 sets 0x8; ids outside 0 to 8 return false.
        switch (localFieldId) {
            case 0 :
                return onFunctionItem0Changed((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
            case 1 :
                return onFunctionItem1Changed((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
            case 2 :
                return onFunctionItem2Changed((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
            case 3 :
                return onFunctionItem3Changed((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
            case 4 :
                return onFunctionItem4Changed((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
            case 5 :
                return onFunctionItem5Changed((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
            case 6 :
                return onFunctionItem6Changed((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
            case 7 :
                return onFunctionItem7Changed((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
            case 8 :
                return onFunctionItem8Changed((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFunctionItem0Changed(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionItem1, int fieldId) {
        // fieldId 0 is the data binding "all properties" id; any other field id is ignored and
        // returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFunctionItem1Changed(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionItem2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFunctionItem2Changed(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionItem3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFunctionItem3Changed(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionItem4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFunctionItem4Changed(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionItem5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFunctionItem5Changed(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionItem6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFunctionItem6Changed(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionItem7, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFunctionItem7Changed(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionItem8, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFunctionItem8Changed(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionItem9, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this binding sets nothing on its
            // own views; every pass simply runs all nine items.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs an item's pending bindings in place; the order matches
        // invalidateAll and hasPendingBindings.
        executeBindingsOn(icBloodSugar);
        executeBindingsOn(icBloodPressure);
        executeBindingsOn(icFoodRecord);
        executeBindingsOn(icMood);
        executeBindingsOn(icSport);
        executeBindingsOn(icSleep);
        executeBindingsOn(icKetone);
        executeBindingsOn(icWeight);
        executeBindingsOn(icBodyFeel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 9 (0x200L): null
    flag mapping end*/
}
