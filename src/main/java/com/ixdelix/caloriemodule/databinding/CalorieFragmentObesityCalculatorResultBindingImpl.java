/*
 * Binds a calculator result screen's view model to its views and to one included sub-layout. The
 * constructor maps the view tree into a 22-slot array, hands the views to the superclass and
 * schedules a first full bind. Setting the view model, or a change in any observed LiveData, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * reads only the view-model values whose bits are set, writes the matching views, and finally lets
 * the included binding run its own pending bindings. All dirty-bit access goes through
 * synchronized(this).
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.caloriemodule.BR;

public class CalorieFragmentObesityCalculatorResultBindingImpl extends CalorieFragmentObesityCalculatorResultBinding {

    /**
     * Holds 22 slots; the view at slot 3 includes the results-value layout, and that layout's
     * binding is placed at slot 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry no binding expression to fixed slots 10 to 21, so mapBindings can put
     * them into the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(3, 
            new String[] {"food_sugar_load_view_calculator_results_value"},
            new int[] {9},
            new int[] {com.ixdelix.caloriemodule.R.layout.food_sugar_load_view_calculator_results_value});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.food_name_container, 10);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.food_sfl, 11);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.no_gi_and_no_data_show, 12);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.carbohydrate_bottom_tv, 13);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.fat_bottom_tv, 14);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.protein_bottom_tv, 15);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.content_sfl, 16);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.bottom_msg_container, 17);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.tv_label_analyze, 18);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.tv_fat_label, 19);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.tv_eat_fat_status, 20);
        sViewsWithIds.put(com.ixdelix.caloriemodule.R.id.detail_container_ll, 21);
    }
    /**
     * Taken from slot 3, the view that hosts the included results-value layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CalorieFragmentObesityCalculatorResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 22-element array indexed by
        // the slot numbers declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CalorieFragmentObesityCalculatorResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, which matches ids 0 to 4 in
        // onFieldChange; the array entries that follow are cast in the order the superclass
        // constructor declares its view fields.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[16]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[11]
            , (com.ixdelix.caloriemodule.databinding.FoodSugarLoadViewCalculatorResultsValueBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            );
        // Tags on the bound views are cleared after mapping; setRootTag then records this binding
        // on the root, and invalidateAll schedules the first complete bind.
        this.calorieText.setTag(null);
        this.carbohydrateText.setTag(null);
        this.energyCaptionText.setTag(null);
        this.foodImage.setTag(null);
        this.fatText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.weightText.setTag(null);
        this.glBinding.setTag(null);
        this.giBinding.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, and every group mask in executeBindings contains
                // it, so the next pass refreshes every view.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so it rebinds fully when executeBindingsOn
        // reaches it.
        fatCalorieBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding has any dirty bit or the included binding has
        // pending bindings of its own.
        if (fatCalorieBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller the
        // variable belongs to no expression in this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsVm ViewModel) {
        // Bit 0x20 appears in all four group masks (0x61, 0x62, 0x68, 0x70), so a new view model
        // makes the next pass re-read every LiveData and re-register each observer.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its LiveData observation follows
        // the same lifecycle as this one.
        fatCalorieBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used by updateLiveDataRegistration in executeBindings: 0 is the
        // advice description, 1 the calculate result, 3 the advice title and 4 the selected food.
        // Id 2 goes to the included-binding handler, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onWeightLabelChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCalculateResultChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean>) object, fieldId);
            case 2 :
                return onValueBindingChanged((com.ixdelix.caloriemodule.databinding.FoodSugarLoadViewCalculatorResultsValueBinding) object, fieldId);
            case 3 :
                return onAdviceTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onFoodItemChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for a BR._all notification and returns true to ask for a
     * rebind. Other field ids return false. For example, a change to the LiveData registered at
     * slot 0 sets 0x1, which only the 0x61 group reads.
     */
    private boolean onWeightLabelChanged(androidx.lifecycle.MutableLiveData<java.lang.String> WeightLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCalculateResultChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean> CalculateResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in none of the group masks in executeBindings, so a change here causes no reads.
     * Only the final executeBindingsOn call acts on the included binding.
     */
    private boolean onValueBindingChanged(com.ixdelix.caloriemodule.databinding.FoodSugarLoadViewCalculatorResultsValueBinding ValueBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdviceTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> AdviceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFoodItemChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean> FoodItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives while binding runs
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0f. With no view model the reads below are skipped, and
        // the views in each dirty group get null text.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxWeightLabelValue = null;
        java.lang.String builtAdvice = null;
        java.lang.String foodItemValueCalorieStr = null;
        java.lang.String foodItemValueProteinStr = null;
        float viewModelSelectedFoodPortionGrams = 0f;
        java.lang.String foodItemValueFatStr = null;
        java.lang.String viewModelCalculateResultValueGetFatAdviceDeal = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean viewModelCalculateResultValue = null;
        androidx.lifecycle.LiveData<java.lang.String> adviceTitle = null;
        java.lang.String adviceText = null;
        androidx.lifecycle.LiveData<java.lang.String> adviceDescription = null;
        com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice advice = null;
        androidx.lifecycle.LiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean> calculateResult = null;
        com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean viewModelSelectedFoodValue = null;
        com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsVm viewModel = this.viewModel;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.SugarLoadResultValueBean viewModelCalculateResultCalorieValueBean = null;
        androidx.lifecycle.LiveData<com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean> viewModelSelectedFood = null;

        // 0x7b covers bits 0, 1, 3, 4, 5 and 6, which is every bit except the included-binding bit
        // 0x4.
        if ((dirtyFlags & 0x7bL) != 0) {
            // 0x61 is bits 0, 5 and 6: advice description changed, new view model, or invalidate
            // all.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read vm.getAdviceDescription()
                    adviceDescription = viewModel.getAdviceDescription();
                }

                // Registering this LiveData at slot 0 makes its later changes arrive as
                // onFieldChange(0, ...), which sets bit 0x1.
                updateLiveDataRegistration(0, adviceDescription);


                if (adviceDescription != null) {
                    // read vm.getAdviceDescription().getValue()
                    adviceText = adviceDescription.getValue();
                }


                // read ("100克 ") + (vm.getAdviceDescription().getValue())
                adviceText = ("100克 ") + (adviceText);
            }
            // 0x62 is bits 1, 5 and 6. This group reads the calculation result together with the
            // advice builder from the view model.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read vm.getCalculateResult()
                    calculateResult = viewModel.getCalculateResult();
                    // read vm.getAdvice()
                    advice = viewModel.getSugarLoadAdvice();
                }

                updateLiveDataRegistration(1, calculateResult);


                if (calculateResult != null) {
                    // read vm.getCalculateResult().getValue()
                    viewModelCalculateResultValue = calculateResult.getValue();
                }


                // buildAdvice is called whenever the advice object exists, even if the calculation
                // value is still null.
                if (advice != null) {
                    // read vm.getAdvice().buildAdvice(vm.getCalculateResult().getValue())
                    builtAdvice = advice.buildAdvice(viewModelCalculateResultValue);
                }


                // The fat advice and the calorie value bean stay null until the calculation
                // LiveData holds a value.
                if (viewModelCalculateResultValue != null) {
                    // read vm.getCalculateResult().getValue().getFatAdviceDeal()
                    viewModelCalculateResultValueGetFatAdviceDeal = viewModelCalculateResultValue.getFatAdviceDeal();
                    // read vm.getCalculateResult().getValue().getCalorieValueBean()
                    viewModelCalculateResultCalorieValueBean = viewModelCalculateResultValue.getCalorieValueBean();
                }
            }
            // 0x70 is bits 4, 5 and 6. The weight comes from getPracticalWeight and is passed to
            // each nutrient string getter of the selected food.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read vm.getPortionGrams()
                    viewModelSelectedFoodPortionGrams = viewModel.getPracticalWeight();
                    // read vm.getSelectedFood()
                    viewModelSelectedFood = viewModel.getSelectedFood();
                }

                updateLiveDataRegistration(4, viewModelSelectedFood);


                if (viewModelSelectedFood != null) {
                    // read vm.getSelectedFood().getValue()
                    viewModelSelectedFoodValue = viewModelSelectedFood.getValue();
                }


                // Per the setText calls below: the protein string goes to weightText, the
                // carbohydrate string to calorieText, and the fat string to energyCaptionText.
                if (viewModelSelectedFoodValue != null) {
                    // read vm.getSelectedFood().getValue().getProteinStr(vm.getPortionGrams())
                    foodItemValueProteinStr = viewModelSelectedFoodValue.getProteinStr(viewModelSelectedFoodPortionGrams);
                    // read vm.getSelectedFood().getValue().getCarbohydrateStr(vm.getPortionGrams())
                    foodItemValueCalorieStr = viewModelSelectedFoodValue.getCarbohydrateStr(viewModelSelectedFoodPortionGrams);
                    // read vm.getSelectedFood().getValue().getFatStr(vm.getPortionGrams())
                    foodItemValueFatStr = viewModelSelectedFoodValue.getFatStr(viewModelSelectedFoodPortionGrams);
                }
            }
            // 0x68 is bits 3, 5 and 6. This group reads only the advice title value.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read vm.getAdviceTitle()
                    adviceTitle = viewModel.getAdviceTitle();
                }

                updateLiveDataRegistration(3, adviceTitle);


                if (adviceTitle != null) {
                    // read vm.getAdviceTitle().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxWeightLabelValue = adviceTitle.getValue();
                }
            }
        }
        // Views are written with the same masks used for the reads, so each view gets the value
        // computed in the matching group above. For example, dirty bit 0x10 alone updates only
        // these three texts.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calorieText, foodItemValueCalorieStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.energyCaptionText, foodItemValueFatStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightText, foodItemValueProteinStr);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The advice title value is passed to loadUrlImage as the image source for foodImage.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.foodImage, androidxDatabindingViewDataBindingSafeUnboxWeightLabelValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatText, adviceText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The calorie value bean goes to the included binding. glBinding shows the built
            // advice, and giBinding shows the fat advice text.
            this.fatCalorieBinding.setResultValue(viewModelCalculateResultCalorieValueBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.glBinding, builtAdvice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giBinding, viewModelCalculateResultValueGetFatAdviceDeal);
        }
        // Runs on every pass, so the included binding applies its own pending changes, including
        // those that only set bit 0x4 here.
        executeBindingsOn(fatCalorieBinding);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40
     * before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.adviceDescription
        flag 1 (0x2L): vm.calculateResult
        flag 2 (0x4L): fatCalorieBinding
        flag 3 (0x8L): vm.adviceTitle
        flag 4 (0x10L): vm.selectedFood
        flag 5 (0x20L): vm
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
