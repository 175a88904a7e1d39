/*
 * View contract for a paged food-item list that can replace or extend its items and show an empty
 * state.
 */
package com.ixdelix.caloriemodule.view

import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.commonlibrary.base.BaseView

interface CalorieRecordNewlyAddView : BaseView {

    fun showEmpty()

    fun setFoodItems(items: List<CalorieRecordNewlyAddBean.FoodItemListBean>)

    fun hideRefresh()

    /**
     * Extends the current items, whereas setFoodItems replaces them.
     */
    fun appendFoodItems(items: List<CalorieRecordNewlyAddBean.FoodItemListBean>)

    fun setLoadingMore(hasData: Boolean)
}
