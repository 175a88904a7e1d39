/*
 * Declares the results screen binding's shared surface: a bindable view model reference and four
 * views that callers can reach, with setViewModel left abstract.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsVm;

public abstract class ActivitySugarLoadCalculatorResultsBinding extends ViewDataBinding {

    @Bindable
    protected SugarLoadCalculatorResultsVm mViewModel;
    @NonNull
    public final RelativeLayout barLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView eatText;
    @NonNull
    public final TextView gotoFoodHistoryText;
    /**
     * Receives every located view in a fixed order but keeps only barLayout, contentFrame, eatText
     * and gotoFoodHistoryText as fields; _localFieldCount is passed on to ViewDataBinding.
     */
    protected ActivitySugarLoadCalculatorResultsBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            RelativeLayout barLayout,
            FrameLayout contentFrame,
            TextView eatText,
            ImageView ivBack,
            ImageView ivRightBtn,
            ConstraintLayout linearLayout2,
            TextView noEatTv,
            RelativeLayout rlRightBtnLayout,
            TextView tvEat,
            TextView tvEat2,
            TextView tvEatAsk,
            TextView gotoFoodHistoryText,
            TextView tvNoEat,
            TextView tvRightBtn,
            TextView tvTittle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barLayout = barLayout;
        this.contentFrame = contentFrame;
        this.eatText = eatText;
        this.gotoFoodHistoryText = gotoFoodHistoryText;
    }
    public abstract void setViewModel(@Nullable SugarLoadCalculatorResultsVm ViewModel);
}
