/*
 * Contract the presenter uses to push the plan header, chart records, progress value and loading,
 * content or error state to the result screen.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ReducePlanBean

interface ReducePlanResultView : BaseView {
    fun setShareStatus(shareStatus: Boolean)
    fun setChartData(healthPlanLog: ArrayList<ReducePlanBean.PlanLogBean>)

    fun setHeadData(reducePlanBean: ReducePlanBean)

    fun setPlanProgress(max: Int)

    fun showError()

    fun showContent()

    fun setLoadingStatusView(isLoadingStatusView: Boolean)
}
