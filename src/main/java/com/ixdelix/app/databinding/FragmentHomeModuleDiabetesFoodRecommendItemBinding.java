/*
 * Holds the recommended food item for an item layout; a subclass implements the setter, and the
 * getter returns what was last stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFoodRecommendBean;

public abstract class FragmentHomeModuleDiabetesFoodRecommendItemBinding extends ViewDataBinding {

    /**
     * Null until setRecommendFood is called.
     */
    @Bindable
    protected DiabetesFoodRecommendBean.RecommendFoodBean mRecommendFood;

    /**
     * Takes no view arguments, so the layout exposes no views as fields.
     */
    protected FragmentHomeModuleDiabetesFoodRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setRecommendFood(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFoodRecommendBean.RecommendFoodBean RecommendFood);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFoodRecommendBean.RecommendFoodBean getRecommendFood() {
    return mRecommendFood;
  }
}
