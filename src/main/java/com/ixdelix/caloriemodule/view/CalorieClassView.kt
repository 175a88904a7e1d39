/*
 * View contract for a refreshable screen listing food classes.
 */
package com.ixdelix.caloriemodule.view

import com.ixdelix.caloriemodule.bean.CalorieClassBean
import com.ixdelix.commonlibrary.base.BaseView

interface CalorieClassView : BaseView {
    fun setData(all: List<CalorieClassBean.FoodClassListBean>)

    fun hideRefresh()
}
