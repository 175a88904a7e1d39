/*
 * Binds the sugar load results views to their view model. The calculate-result LiveData decides
 * which of two GI groups applies, the loading-state LiveData switches between the eat and no-eat
 * groups and gates both GI groups, and FoodAdvice supplies the eatText content. setViewModel, the
 * two LiveData callbacks and invalidateAll each set a bit in dirtyFlags under synchronized(this)
 * and request a rebind. executeBindings takes a snapshot of the bits, registers the LiveData again
 * as local fields 0 and 1, and writes only to the affected views.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.caloriemodule.R;
import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice;
import com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsVm;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean;

public class ActivitySugarLoadCalculatorResultsBindingImpl extends ActivitySugarLoadCalculatorResultsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to array slots from 6 up. Slots 0 to 5 hold the root, eatText and the
        // four groups this binding writes to, and the array size passed below is 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar_layout, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_tittle, 8);
        sViewsWithIds.put(R.id.rl_right_btn_layout, 9);
        sViewsWithIds.put(R.id.iv_right_btn, 10);
        sViewsWithIds.put(R.id.tv_right_btn, 11);
        sViewsWithIds.put(R.id.cl_content, 12);
        sViewsWithIds.put(R.id.linearLayout2, 13);
        sViewsWithIds.put(R.id.tv_eat_ask, 14);
        sViewsWithIds.put(R.id.tv_eat, 15);
        sViewsWithIds.put(R.id.no_eat_tv, 16);
        sViewsWithIds.put(R.id.tv_goto_food_history, 17);
        sViewsWithIds.put(R.id.tv_no_eat, 18);
        sViewsWithIds.put(R.id.tv_eat_2, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group eatGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group noEatGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group highGiGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group lowGiGroup;

    // bit 0: diabetesState, bit 1: flag, bit 2: view model, bit 3: rebind everything
    private long dirtyFlags = -1;
    public ActivitySugarLoadCalculatorResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings
                (bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySugarLoadCalculatorResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 2 is the number of observed fields: the calculate-result and loading-state LiveData,
        // at local ids 0 and 1.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                );
        // These six views are the ones executeBindings and the base class use here; their tags are
        // set to null once they have been found.
        this.eatText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eatGroup = (androidx.constraintlayout.widget.Group) bindings[2];
        this.eatGroup.setTag(null);
        this.noEatGroup = (androidx.constraintlayout.widget.Group) bindings[3];
        this.noEatGroup.setTag(null);
        this.highGiGroup = (androidx.constraintlayout.widget.Group) bindings[4];
        this.highGiGroup.setTag(null);
        this.lowGiGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.lowGiGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask tested later (0xc, 0xe, 0xf), so this forces all five
                // bound views to be rewritten.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id returns false so the caller knows the variable was
        // not applied.
        if (BR.vm == variableId) {
            setViewModel((com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 falls in every mask used, so a new view model rewrites eatText and all four
            // groups.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Ids 0 and 1 match the updateLiveDataRegistration calls in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onDiabetesStateChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean>) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onDiabetesStateChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean> DiabetesState, int fieldId) {
        // Sets bit 0 only, which falls under mask 0xf. A new result therefore rewrites only the GI
        // groups, not eatText or the eat and no-eat groups.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        // Sets bit 1, which falls under masks 0xe and 0xf, so a loading change rewrites the eat,
        // no-eat and both GI groups.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving mid-pass
            // schedules another pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SugarLoadCalculatorResultsVm viewModel = mViewModel;
        long stateDirty = dirtyFlags & 0xfL;
        boolean stateIsOne;
        boolean stateIsZero;
        LiveData flagData;
        Boolean flagValue;
        String adviceContent;
        boolean flag;
        boolean notFlag;
        boolean notFlagUnboxed;
        if (stateDirty != 0L) {
            LiveData stateData;
            if (viewModel != null) {
                stateData = viewModel.getCalculateResult();
            } else {
                stateData = null;
            }
            // Binds local field 0 to the view model's current result LiveData, replacing any
            // earlier one, so new values reach onDiabetesStateChanged.
            updateLiveDataRegistration(0, stateData);
            CalculateTangGlBean tangGlBean;
            if (stateData != null) {
                tangGlBean = (CalculateTangGlBean) stateData.getValue();
            } else {
                tangGlBean = null;
            }
            int diabetesFoodState;
            // A missing LiveData, value or bean gives state 0, so the low GI group is the one that
            // can show by default.
            if (tangGlBean != null) {
                diabetesFoodState = tangGlBean.getDiabetesFoodState();
            } else {
                diabetesFoodState = 0;
            }
            stateIsOne = diabetesFoodState == 1;
            stateIsZero = diabetesFoodState == 0;
            // 0x80 marks state 1 and 0x20 marks state 0. Both are checked at the 0xa0 test below.
            if (stateDirty != 0L) {
                dirtyFlags |= stateIsOne ? 128L : 64L;
            }
            if ((dirtyFlags & 0xfL) != 0L) {
                dirtyFlags |= stateIsZero ? 32L : 16L;
            }
            // The loading state is read only when bit 1, 2 or 3 is set. A result-only change skips
            // it and leaves flag and notFlag false.
            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModel != null) {
                    flagData = viewModel.getLoadingState();
                } else {
                    flagData = null;
                }
                updateLiveDataRegistration(1, flagData);
                if (flagData != null) {
                    flagValue = (Boolean) flagData.getValue();
                } else {
                    flagValue = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset loading state gives flag
                // false and notFlag true.
                flag = ViewDataBinding.safeUnbox(flagValue);
                notFlag = !flag;
                notFlagUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(notFlag));
            } else {
                flagData = null;
                flagValue = null;
                flag = false;
                notFlag = false;
                notFlagUnboxed = false;
            }
            // eatText depends only on the view model, so getPartnerLabel is read under bits 2 or
            // 3; a missing FoodAdvice gives null text.
            if ((dirtyFlags & 0xcL) != 0L) {
                FoodAdvice foodAdvice;
                if (viewModel != null) {
                    foodAdvice = viewModel.getSugarLoadAdvice();
                } else {
                    foodAdvice = null;
                }
                if (foodAdvice != null) {
                    adviceContent = foodAdvice.getPartnerLabel();
                } else {
                    adviceContent = null;
                }
            } else {
                adviceContent = null;
            }
        } else {
            stateIsZero = false;
            stateIsOne = false;
            adviceContent = null;
            flag = false;
            flagData = null;
            notFlag = false;
            flagValue = null;
            notFlagUnboxed = false;
        }
        // When the state is 0 or 1, the GI groups need notFlag. After a result-only change it was
        // left false above, which would hide both groups, so the loading state is read and
        // registered again here.
        if ((dirtyFlags & 0xa0L) != 0L) {
            if (viewModel != null) {
                flagData = viewModel.getLoadingState();
            }
            updateLiveDataRegistration(1, flagData);
            flag = ViewDataBinding.safeUnbox(flagData != null ? (Boolean) flagData.getValue() : flagValue);
            notFlag = !flag;
        }
        long groupsDirty = 0xfL & dirtyFlags;
        boolean highGiVisible;
        boolean lowGiVisible;
        if (groupsDirty != 0L) {
            // lowGiGroup gets true only for state 0 while loading is false, and highGiGroup only
            // for state 1 while loading is false. Example: state 1 with loading false gives high
            // true and low false. Any other state gives false to both.
            Boolean lowGiValue = stateIsZero ? notFlag : false;
            Boolean highGiValue = stateIsOne ? notFlag : false;
            lowGiVisible = ViewDataBinding.safeUnbox(lowGiValue);
            highGiVisible = ViewDataBinding.safeUnbox(highGiValue);
        } else {
            lowGiVisible = false;
            highGiVisible = false;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(eatText, adviceContent);
        }
        // eatGroup gets !flag and noEatGroup gets flag, so exactly one of the two receives true.
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewBindingAdaptersKt.setViewVisible(eatGroup, notFlagUnboxed);
            ViewBindingAdaptersKt.setViewVisible(noEatGroup, flag);
        }
        if (groupsDirty != 0L) {
            ViewBindingAdaptersKt.setViewVisible(highGiGroup, highGiVisible);
            ViewBindingAdaptersKt.setViewVisible(lowGiGroup, lowGiVisible);
        }
    }
}
