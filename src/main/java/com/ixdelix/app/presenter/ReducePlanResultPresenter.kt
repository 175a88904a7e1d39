/*
 * Loads a health plan through ReducePlanModel and pushes it into the bound view. init must run
 * before getHealthPlanLog because it creates the model, and destroy clears the view so later
 * callbacks do nothing through the safe calls.
 */
package com.ixdelix.app.presenter

import com.ixdelix.app.activity.ReducePlanResultView
import com.ixdelix.app.model.ReducePlanModel
import com.ixdelix.commonlibrary.base.BasePresenter

class ReducePlanResultPresenter : BasePresenter<ReducePlanResultView>() {

    private lateinit var mModel: ReducePlanModel

    override fun init() {
        mModel = ReducePlanModel()
    }

    override fun destroy() {
        view = null
    }

    fun getHealthPlanLog() {
        view?.showLoading()
        mModel.fetchHealthPlan({ responseHealthPlan ->
            view?.showContent()
            view?.setLoadingStatusView(true)
            // The chart is filled only when the log has entries, while the header and the progress
            // are set even when it is empty.
            if (responseHealthPlan.HealthPlanLog.size > 0) {
                view?.setChartData(responseHealthPlan.HealthPlanLog)
            }
            view?.setHeadData(responseHealthPlan)
            view?.setPlanProgress(mModel.calculateProgress(responseHealthPlan))
        }) { msg ->
            view?.showError()
            view?.showToast(msg)
            view?.setLoadingStatusView(false)
        }
    }

}
