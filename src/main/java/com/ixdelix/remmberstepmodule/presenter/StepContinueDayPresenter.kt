/*
 * Fetches continuous-day step data through StepHistoryLoader and passes either the result or an
 * error to the attached ContinueDayView; init must run before getContinueData so that model is
 * assigned.
 */
package com.ixdelix.remmberstepmodule.presenter

import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.remmberstepmodule.request.StepHistoryLoader
import com.ixdelix.remmberstepmodule.view.contract.ContinueDayView

/**
 * 简介 步数相关presenter  获取连续天数数据
 */
class StepContinueDayPresenter : BasePresenter<ContinueDayView>() {

    private lateinit var model: StepHistoryLoader

    override fun init() {
        model = StepHistoryLoader()
    }


    override fun destroy() {
        view = null
    }

    fun getContinueData(activity: BaseActivity, continueDay: String, otherClass: Int) {
        // Only otherClass 1 shows the loading indicator; any other value loads without it.
        if (otherClass == 1) {
            view.showLoading()
        }
        model.loadContinueDays(activity, continueDay, otherClass, {
            view.showContinueDayInfo(it)
        }, {
            view.showError()
        })
    }
}
