/*
 * Declares the abstract data binding for a daily record group item. It exposes the divider view
 * and holds the group bean, FoodAdvice and checked variables, which its generated subclass binds
 * through the three abstract setters.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CalorieItemRecordDailyBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;

    @Bindable
    protected com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean mGroupBean;

    @Bindable
    protected com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice mFoodAdvice;

    /**
     * The checked flag is a boxed Boolean so it can be null; the title binding unboxes null to
     * false.
     */
    @Bindable
    protected Boolean mChecked;

    protected CalorieItemRecordDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView addIv, View dividerView,
        LinearLayout llCalorieItemDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
    }

    public abstract void setGroupBean(@Nullable com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean groupBean);

    /**
     * The implementing subclass stores this value in mFoodAdvice.
     */
    public abstract void setSugarItem(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice sugarLoadBean);

    public abstract void setChecked(@Nullable Boolean checked);
}
