/*
 * View contract for appending pages of newly added food items to a refreshable list.
 */
package com.ixdelix.caloriemodule.view

import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.commonlibrary.base.BaseView

interface CalorieRecordNewlyAddListView : BaseView {


    fun hideRefresh()

    fun appendFoodItems(items: List<CalorieRecordNewlyAddBean.FoodItemListBean>)

    /**
     * hasData says whether more pages remain.
     */
    fun setLoadingMore(hasData: Boolean)
}
