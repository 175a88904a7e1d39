/*
 * View contract for one calorie record's detail screen, switching between loading, content and
 * no-data states and receiving the record and its figures.
 */
package com.ixdelix.caloriemodule.view

import com.ixdelix.caloriemodule.bean.CalorieRecordDetailBean
import com.ixdelix.caloriemodule.bean.CalorieRecordListBean
import com.ixdelix.commonlibrary.base.BaseView

interface CalorieRecordDetailView : BaseView {

    fun showContentLoading()

    fun showContent()

    fun setRecordDetail(data: CalorieRecordDetailBean)

    /**
     * The title may be null, so the view must supply its own fallback.
     */
    fun showAdvice(
        title: String?,
        data: CalorieRecordListBean.MasterListBean.CalorieAdviceBean,
        calorieIntake: Float
    )

    fun setNutritionRatio(totalCalorie: Float, calorieIntake: Float)

    fun setStepCalories(stepCalories: Int)

    fun showNoData()

    /**
     * A null score must be handled by the view.
     */
    fun setScore(score: Float?)

}
