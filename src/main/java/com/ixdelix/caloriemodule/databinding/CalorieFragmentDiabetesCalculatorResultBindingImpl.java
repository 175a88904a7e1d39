/*
 * Binds the diabetes calculator result screen to a SugarLoadCalculatorResultsVm. It reads the view
 * model's LiveData values, turns them into strings, colours and visibility flags, and writes them
 * into the views and three included result-value bindings. Each change source owns one bit in
 * dirtyFlags: the onXxxChanged handlers and setViewModel set bits, and executeBindings snapshots
 * and clears them, then re-runs only the blocks whose masks match. LiveData sources are
 * re-registered through updateLiveDataRegistration on every matching pass, so a new value comes
 * back through onFieldChange under its local field id and marks its bit. invalidateAll, called
 * from the constructor, sets the bit every block tests, so the first pass fills every view.
 */
package com.ixdelix.caloriemodule.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.R;
import com.ixdelix.caloriemodule.bean.CalorySearchBean;
import com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsVm;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SugarLoadResultValueBean;
import com.dratavan.android.lib.databinding.RoundViewBinding;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CalorieFragmentDiabetesCalculatorResultBindingImpl extends CalorieFragmentDiabetesCalculatorResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS_MAP;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(35);
        // Slot 5 of the 35-entry bindings array is the layout that includes the same results-value
        // layout three times, into slots 24, 25 and 26; mapBindings uses this to create the three
        // child bindings.
        INCLUDED_LAYOUTS.setIncludes(5,
                new String[]{"food_sugar_load_view_calculator_results_value", "food_sugar_load_view_calculator_results_value", "food_sugar_load_view_calculator_results_value"},
                new int[]{24, 25, 26},
                new int[]{R.layout.food_sugar_load_view_calculator_results_value, R.layout.food_sugar_load_view_calculator_results_value, R.layout.food_sugar_load_view_calculator_results_value});
        // Views that have an id but no binding expression; mapBindings places them in slots 27 to
        // 34 so the constructor can pass them on to the superclass.
        VIEW_IDS_MAP = new SparseIntArray();
        VIEW_IDS_MAP.put(R.id.food_name_container, 27);
        VIEW_IDS_MAP.put(R.id.food_sfl, 28);
        VIEW_IDS_MAP.put(R.id.no_gi_and_no_data_show, 29);
        VIEW_IDS_MAP.put(R.id.calories_bottom_tv, 30);
        VIEW_IDS_MAP.put(R.id.carbohydrate_bottom_tv, 31);
        VIEW_IDS_MAP.put(R.id.fat_bottom_tv, 32);
        VIEW_IDS_MAP.put(R.id.protein_bottom_tv, 33);
        VIEW_IDS_MAP.put(R.id.detail_container_ll, 34);
    }

    /**
     * These views are bound here but are not superclass parameters, so the constructor takes them
     * straight from the bindings array.
     */
    @NonNull
    private final TextView mealTotalGlSuggestText;
    @NonNull
    private final LinearLayout hideDealPlanLayout;
    @NonNull
    private final LinearLayout tangbaPartnerLayout;
    @NonNull
    private final RoundTextView firstPlanTitleView;
    @NonNull
    private final TextView tangbaPartnerText;
    @NonNull
    private final LinearLayout evaluateRemarkLayout;
    @NonNull
    private final RoundTextView secondPlanTitleView;
    @NonNull
    private final Button actionButton2;
    /**
     * Created on the first pass that has a view model and reused afterwards; setValue only swaps
     * the view model it forwards to.
     */
    private SugarLoadClickListener clickListener;
    @NonNull
    private final LinearLayout detailLayout;
    /**
     * One bit per change source: 0x1, 0x4 and 0x20 for the included bindings under local fields 0,
     * 2 and 5; 0x2, 0x8, 0x10 and 0x40 for the LiveData under local fields 1, 3, 4 and 6; 0x80 for
     * the view model; 0x100 for a full invalidation. The starting value of -1 marks everything
     * pending until invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 35-slot array from the layout tags,
     * INCLUDED_LAYOUTS and VIEW_IDS_MAP; the private constructor then unpacks that array.
     */
    public CalorieFragmentDiabetesCalculatorResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, INCLUDED_LAYOUTS, VIEW_IDS_MAP));
    }

    private CalorieFragmentDiabetesCalculatorResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count and matches cases 0 to 6 of onFieldChange. The array
        // indices decide which view each superclass parameter receives.
        super(bindingComponent, root, 7, (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[10], (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[34], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[8], (com.makeramen.roundedimageview.RoundedImageView) bindings[2], (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[27], (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[28], (com.ixdelix.caloriemodule.databinding.FoodSugarLoadViewCalculatorResultsValueBinding) bindings[26], (com.ixdelix.caloriemodule.databinding.FoodSugarLoadViewCalculatorResultsValueBinding) bindings[24], (com.ixdelix.caloriemodule.databinding.FoodSugarLoadViewCalculatorResultsValueBinding) bindings[25], (com.dratavan.android.lib.widget.roundview.RoundConstraintLayout) bindings[29], (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[9], (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[3], (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[4], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[11]);
        // mapBindings found these views by their layout tags; clearing the tags afterwards leaves
        // them free for other use.
        this.resultTitleText.setTag(null);
        this.headerSubtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.resultCard.setTag(null);
        this.foodNameText.setTag(null);
        this.foodImage.setTag(null);
        this.foodDescText.setTag(null);
        this.mealTotalGlSuggestText = (android.widget.TextView) bindings[12];
        this.mealTotalGlSuggestText.setTag(null);
        this.hideDealPlanLayout = (android.widget.LinearLayout) bindings[16];
        this.hideDealPlanLayout.setTag(null);
        this.tangbaPartnerLayout = (android.widget.LinearLayout) bindings[17];
        this.tangbaPartnerLayout.setTag(null);
        this.firstPlanTitleView = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[18];
        this.firstPlanTitleView.setTag(null);
        this.tangbaPartnerText = (android.widget.TextView) bindings[19];
        this.tangbaPartnerText.setTag(null);
        this.evaluateRemarkLayout = (android.widget.LinearLayout) bindings[20];
        this.evaluateRemarkLayout.setTag(null);
        this.secondPlanTitleView = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[21];
        this.secondPlanTitleView.setTag(null);
        this.actionButton2 = (android.widget.Button) bindings[22];
        this.actionButton2.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[5];
        this.detailLayout.setTag(null);
        this.headerTitleText.setTag(null);
        this.firstActionButton.setTag(null);
        this.secondActionButton.setTag(null);
        this.secondInfoText.setTag(null);
        this.thirdInfoText.setTag(null);
        this.fifthInfoText.setTag(null);
        this.firstInfoText.setTag(null);
        this.fourthInfoText.setTag(null);
        // setRootTag lets the root view be mapped back to this binding, and invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Like the other onXxxChanged handlers, this reacts only to a whole-object change (BR._all) by
     * setting its bit. Any other property id returns false, so the change is not counted as
     * handled.
     */
    private boolean onGiBindingChanged(FoodSugarLoadViewCalculatorResultsValueBinding InGiBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x20, like 0x1 and 0x4, is in none of the masks tested in executeBindings.
                // It only forces a pass, whose last step re-runs the included bindings.
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives the largest block in executeBindings: every value derived from the
     * CalculateTangGlBean.
     */
    private boolean onTangGlChanged(MutableLiveData<CalculateTangGlBean> InTangGl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onGlBindingChanged(FoodSugarLoadViewCalculatorResultsValueBinding InGlBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * executeBindings registers local field 6 with the getAdviceTitle LiveData, whose value
     * becomes the image URL, so bit 0x40 re-runs the image load.
     */
    private boolean onPlanTitleChanged(MutableLiveData<String> InPlanTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * executeBindings registers local field 1 with the getAdviceDescription LiveData, so bit 0x2
     * rebuilds the weight-and-name text.
     */
    private boolean onCalorieTextChanged(MutableLiveData<String> InCalorieText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFatBindingChanged(FoodSugarLoadViewCalculatorResultsValueBinding InFatBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 recomputes the four nutrient strings from the selected food.
     */
    private boolean onFoodItemChanged(MutableLiveData<CalorySearchBean.DataBean.FoodItemListBean> InFoodItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is in every mask in executeBindings, so a new view model recomputes every view
     * value and re-registers each LiveData against it. requestRebind schedules that pass instead
     * of running it here.
     */
    @Override
    public void setViewModel(@Nullable SugarLoadCalculatorResultsVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or any of the three included bindings still has
     * work. The lock covers only the read of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (secondResultValue.hasPendingBindings()) {
            return true;
        }
        if (thirdResultValue.hasPendingBindings()) {
            return true;
        }
        if (firstResultValue.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x100 instead of OR-ing it, which drops the other bits. No block is skipped because
     * 0x100 is in every mask. The children are invalidated as well, so they also rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        secondResultValue.invalidateAll();
        thirdResultValue.invalidateAll();
        firstResultValue.invalidateAll();
        requestRebind();
    }

    /**
     * Called when an observed source changes. The local field id picks the handler, and the cast
     * matches what was registered under that id. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGlBindingChanged((FoodSugarLoadViewCalculatorResultsValueBinding) object, fieldId);
            case 1:
                return onCalorieTextChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onFatBindingChanged((FoodSugarLoadViewCalculatorResultsValueBinding) object, fieldId);
            case 3:
                return onFoodItemChanged((MutableLiveData<CalorySearchBean.DataBean.FoodItemListBean>) object, fieldId);
            case 4:
                return onTangGlChanged((MutableLiveData<CalculateTangGlBean>) object, fieldId);
            case 5:
                return onGiBindingChanged((FoodSugarLoadViewCalculatorResultsValueBinding) object, fieldId);
            case 6:
                return onPlanTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner to the three included bindings so that their LiveData observation follows
     * the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondResultValue.setLifecycleOwner(lifecycleOwner);
        thirdResultValue.setLifecycleOwner(lifecycleOwner);
        firstResultValue.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves state unchanged and returns false, which
     * tells the caller the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SugarLoadCalculatorResultsVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Values are computed first under the combined mask 0x1da, then applied in separate blocks, so
     * each view is written only when one of its sources changed.
     */
    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SugarLoadCalculatorResultsVm viewModel = this.mViewModel;
        // These defaults apply when the view model or a LiveData value is null: text is null,
        // flags are false and colours are 0.
        String foodImageUrl = null;
        String weightText = null;
        SugarLoadClickListener viewModelClickListener = null;
        String mealTotalGlTitle = null;
        String giLevelTitle = null;
        String glLevelTitle = null;
        String statusString = null;
        String evaluate = null;
        String evaluateRemark = null;
        String firstPlanTitle = null;
        String secondPlanTitle = null;
        String tangbaPartner = null;
        String mealTotalGlSuggestDesc = null;
        String glDetails = null;
        String calorieStr = null;
        String carbohydrateStr = null;
        String fatStr = null;
        String proteinStr = null;
        SugarLoadResultValueBean fatCalorieValueBean = null;
        SugarLoadResultValueBean giValueBean = null;
        SugarLoadResultValueBean glValueBean = null;
        boolean hideDealPlan = false;
        boolean giEmpty = false;
        boolean glEmpty = false;
        boolean evaluateEmpty = false;
        boolean evaluateRemarkEmpty = false;
        boolean tangbaPartnerEmpty = false;
        int giLevelColor = 0;
        int glLevelColor = 0;
        int stateColor = 0;
        int diabetesFoodStateColor = 0;

        // 0x1da is the union of the masks below, so the compute steps are skipped entirely when
        // only the included-binding bits (0x1, 0x4, 0x20) are set.
        if ((dirtyFlags & 0x1daL) != 0) {
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> foodNameData = null;
                int weightGrams = 0;
                if (viewModel != null) {
                    foodNameData = viewModel.getAdviceDescription();
                    weightGrams = viewModel.getPracticalWeightInt();
                }
                // Re-binds local field 1 on every matching pass to whatever LiveData the current
                // view model returns, so a new view model's data is observed from now on.
                updateLiveDataRegistration(1, foodNameData);
                String foodName = foodNameData != null ? foodNameData.getValue() : null;
                // Java concatenation turns a null name into the text null. For example, 150 grams
                // with the name X gives "150克 X".
                weightText = weightGrams + "克 " + foodName;
            }
            // When viewModel is null this block is skipped, and the null listener then clears the
            // click handler below.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                if (clickListener == null) {
                    clickListener = new SugarLoadClickListener();
                }
                viewModelClickListener = clickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                int mealType = 0;
                LiveData<CalculateTangGlBean> tangGlData = null;
                if (viewModel != null) {
                    // getServings is passed to getMealNameByType as the meal type, and the result
                    // names the meal in the total-load title.
                    mealType = viewModel.getServings();
                    tangGlData = viewModel.getCalculateResult();
                }
                updateLiveDataRegistration(4, tangGlData);
                CalculateTangGlBean tangGl = tangGlData != null ? tangGlData.getValue() : null;
                String mealName = null;
                int giLevel = 0;
                int glLevel = 0;
                int glState = 0;
                // Every bean-derived value keeps its default while the result LiveData has no
                // value yet.
                if (tangGl != null) {
                    hideDealPlan = tangGl.hideDealPlan();
                    evaluate = tangGl.getEvaluate();
                    giLevel = tangGl.getGiLevel();
                    mealName = tangGl.getMealNameByType(mealType);
                    glEmpty = tangGl.isGLEmpty();
                    glLevel = tangGl.getGlLevel();
                    giValueBean = tangGl.getGiValueBean();
                    glState = tangGl.getGlState();
                    evaluateRemark = tangGl.getEvaluateRemark();
                    secondPlanTitle = tangGl.secondPlanTitle();
                    giEmpty = tangGl.isGIEmpty();
                    glValueBean = tangGl.getGlValueBean();
                    mealTotalGlSuggestDesc = tangGl.getMealTotalGlSuggestDesc();
                    glDetails = tangGl.getGlDetails();
                    diabetesFoodStateColor = tangGl.getDiabetesFoodStateColor();
                    fatCalorieValueBean = tangGl.getFatCalorieValueBean();
                    tangbaPartner = tangGl.getTangbaPartner();
                    firstPlanTitle = tangGl.firstPlanTitle();
                }
                evaluateEmpty = TextUtils.isEmpty(evaluate);
                // This title is built even when tangGl is null, in which case its prefix is the
                // text null.
                mealTotalGlTitle = mealName + "总糖负荷";
                evaluateRemarkEmpty = TextUtils.isEmpty(evaluateRemark);
                tangbaPartnerEmpty = TextUtils.isEmpty(tangbaPartner);
                String giLevelStr = null;
                String glLevelStr = null;
                // Levels and the GL state are turned into colours and labels through the bean's
                // own methods, which are called only when a result exists; otherwise the colours
                // stay 0.
                if (tangGl != null) {
                    giLevelColor = tangGl.getLevelColor(giLevel);
                    giLevelStr = tangGl.getLevelStr(giLevel);
                    glLevelColor = tangGl.getLevelColor(glLevel);
                    glLevelStr = tangGl.getLevelStr(glLevel);
                    statusString = tangGl.getStatusString(glState);
                    stateColor = tangGl.getStateColor(glState);
                }
                // The null rule from mealTotalGlTitle applies here too: with no result, the level
                // labels start with the text null.
                giLevelTitle = giLevelStr + "升糖食物";
                glLevelTitle = glLevelStr + "糖负荷食物";
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<CalorySearchBean.DataBean.FoodItemListBean> foodItemData = null;
                float foodWeight = 0.0F;
                if (viewModel != null) {
                    foodItemData = viewModel.getSelectedFood();
                    foodWeight = viewModel.getPracticalWeight();
                }
                updateLiveDataRegistration(3, foodItemData);
                CalorySearchBean.DataBean.FoodItemListBean foodItem = foodItemData != null ? foodItemData.getValue() : null;
                // The nutrient strings are scaled by getPracticalWeight. With no selected food
                // they stay null, and the four text views show no text.
                if (foodItem != null) {
                    carbohydrateStr = foodItem.getCarbohydrateStr(foodWeight);
                    calorieStr = foodItem.calorieStr(foodWeight);
                    proteinStr = foodItem.getProteinStr(foodWeight);
                    fatStr = foodItem.getFatStr(foodWeight);
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> foodImageData = null;
                if (viewModel != null) {
                    foodImageData = viewModel.getAdviceTitle();
                }
                updateLiveDataRegistration(6, foodImageData);
                // With no view model the URL stays null, and loadUrlImage still runs with it.
                if (foodImageData != null) {
                    foodImageUrl = foodImageData.getValue();
                }
            }
        }
        // Note the pairings: calorie text goes to resultTitleText, carbohydrate to
        // headerSubtitleText, fat to foodNameText and protein to headerTitleText.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.resultTitleText, calorieStr);
            TextViewBindingAdapter.setText(this.headerSubtitleText, carbohydrateStr);
            TextViewBindingAdapter.setText(this.foodNameText, fatStr);
            TextViewBindingAdapter.setText(this.headerTitleText, proteinStr);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // giEmpty hides both resultCard and firstActionButton, while glEmpty hides only
            // secondActionButton.
            ViewBindingAdaptersKt.setViewGone(this.resultCard, giEmpty);
            // Handing the value beans to the included bindings only sets their variables. They
            // render when executeBindingsOn runs at the end of this method.
            this.firstResultValue.setResultValue(fatCalorieValueBean);
            this.secondResultValue.setResultValue(giValueBean);
            this.thirdResultValue.setResultValue(glValueBean);
            TextViewBindingAdapter.setText(this.mealTotalGlSuggestText, mealTotalGlSuggestDesc);
            ViewBindingAdaptersKt.setViewGone(this.hideDealPlanLayout, hideDealPlan);
            ViewBindingAdaptersKt.setViewGone(this.tangbaPartnerLayout, tangbaPartnerEmpty);
            TextViewBindingAdapter.setText(this.firstPlanTitleView, firstPlanTitle);
            TextViewBindingAdapter.setText(this.tangbaPartnerText, tangbaPartner);
            ViewBindingAdaptersKt.setViewGone(this.evaluateRemarkLayout, evaluateRemarkEmpty);
            TextViewBindingAdapter.setText(this.secondPlanTitleView, secondPlanTitle);
            TextViewBindingAdapter.setText(this.firstActionButton, giLevelTitle);
            ViewBindingAdaptersKt.setViewGone(this.firstActionButton, giEmpty);
            RoundViewBinding.setRoundBackgroundColor(this.firstActionButton, giLevelColor);
            TextViewBindingAdapter.setText(this.secondActionButton, glLevelTitle);
            ViewBindingAdaptersKt.setViewGone(this.secondActionButton, glEmpty);
            RoundViewBinding.setRoundBackgroundColor(this.secondActionButton, glLevelColor);
            TextViewBindingAdapter.setText(this.secondInfoText, evaluateRemark);
            TextViewBindingAdapter.setText(this.thirdInfoText, glDetails);
            TextViewBindingAdapter.setText(this.fifthInfoText, statusString);
            this.fifthInfoText.setTextColor(stateColor);
            TextViewBindingAdapter.setText(this.firstInfoText, evaluate);
            this.firstInfoText.setTextColor(diabetesFoodStateColor);
            ViewBindingAdaptersKt.setViewGone(this.firstInfoText, evaluateEmpty);
            TextViewBindingAdapter.setText(this.fourthInfoText, mealTotalGlTitle);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingKt.loadUrlImage(this.foodImage, foodImageUrl);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.foodDescText, weightText);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // A null listener, which happens when there is no view model, removes any earlier
            // click handler.
            this.actionButton2.setOnClickListener(viewModelClickListener);
        }
        // The included bindings run last so that they see the value beans set earlier in this same
        // pass.
        executeBindingsOn(secondResultValue);
        executeBindingsOn(thirdResultValue);
        executeBindingsOn(firstResultValue);
    }

    /**
     * Static, so it holds no reference to the binding; it forwards clicks on actionButton2 to the
     * view model it was last given.
     */
    public static class SugarLoadClickListener implements android.view.View.OnClickListener {
        private SugarLoadCalculatorResultsVm viewModel;

        public SugarLoadClickListener setValue(SugarLoadCalculatorResultsVm viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Relies on setValue having received a non-null view model; executeBindings attaches
            // this listener only after such a call.
            this.viewModel.openSugarLoadCalculator(view);
        }

    }

}
