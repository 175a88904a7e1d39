/*
 * Submits a weight-loss plan for a MakeReducePlanView through ReducePlanLoader and stores the
 * returned health records. makeReducePlan reads the goal from the view and sends it as JSON. On
 * success it saves the records, broadcasts refresh events and tells the view the plan is set. init
 * must run first to create the loader.
 */
package com.ixdelix.app.presenter

import com.ixdelix.app.activity.MakeReducePlanView
import com.ixdelix.app.model.ReducePlanLoader
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MakeReducePlanPresenter : BasePresenter<MakeReducePlanView>() {
    private lateinit var mModel: ReducePlanLoader

    override fun init() {
        mModel = ReducePlanLoader()
    }

    override fun destroy() {
        view = null
    }

    fun makeReducePlan(type: String) {
        // Uses view!!, so it must be called while a view is attached; a goal equal to the current
        // weight is refused without sending a request.
        if (this.view!!.isInitWeight()) {
            this.view!!.showToast("不能设定当前体重为目标体重")
        } else {
            // The body is {"type": type, "data": {"weight_goal": goal, "days_to_complete": "30"}},
            // with the day count sent as a string.
            val obj = JSONObject()
            obj.put("type", type)
            val data = JSONObject()
            data.put("weight_goal", this.view!!.getWeightPlan())
            data.put("days_to_complete", "30")
            obj.put("data", data)
            this.view!!.showLoading()
            this.mModel.submitReducePlan(RetrofitClient.toRequestBody(obj.toString()),
                    { it ->
                        this.view?.hideLoading()
                        // The two refresh events are posted only after the records are saved,
                        // while setPlanResult runs at once without waiting.
                        RepositoryFactory.usrRepository.saveHealthRecords(it)
                                .observeSafely()
                                .abortExceptionSubscribe({
                                    EventBus.getDefault().post(MessageBean("MEMBER_INFO_REFRESH"))
                                    EventBus.getDefault().post(WeightRecordEvent(WeightRecordEvent.WeightEventCode.WEIGHT_REFRESH_LIST))
                                })
                        this.view?.setPlanResult()
                    },
                    {
                        // Failure only hides loading; no message is shown.
                        this.view?.hideLoading()
                    })
        }
    }
}
