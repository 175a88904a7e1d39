/*
 * Fetches the weight-loss plan and turns it into a progress value from 0 to 1000. fetchHealthPlan
 * hands results to HealthPlanConsumer and HealthPlanErrorConsumer on the main thread.
 * calculateProgress has no side effects and can be given the bean that onSuccess receives.
 */
package com.ixdelix.app.model

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ReducePlanBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReducePlanModel {

    // 获取减重方案进度
    fun fetchHealthPlan(
        onSuccess: ((ReducePlanBean) -> Unit)?,
        onFail: ((String) -> Unit)?
    ) {
        val disposable = IxdelixApi.NetApi.Factory.getApi()
            .getHealthPlan()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                HealthPlanConsumer(onSuccess, onFail),
                HealthPlanErrorConsumer(onFail)
            )
        disposable.isDisposed
    }

    // 计算减重计划进度
    fun calculateProgress(reducePlanBean: ReducePlanBean): Int {
        // 获取减重进度
        var progress = 0
        // With no log entries the progress stays 0; otherwise log entry 0 is taken as the current
        // weight.
        if (reducePlanBean.HealthPlanLog.size > 0) {
            val weightOriginal: Float = reducePlanBean.HealthPlan.weightOriginal
            val weightGoal: Float = reducePlanBean.HealthPlan.weight_goal
            val currentWeight: Float = reducePlanBean.HealthPlanLog[0].weight
            // This is the share of the gap between original and goal weight already lost: original
            // 80, goal 60 and current 70 give 1 - 10/20 = 0.5, which becomes 500.
            val realWeight = 1 - (currentWeight - weightGoal) / (weightOriginal - weightGoal)
            progress = when {
                realWeight == 0f -> 0
                // With the original weight above the goal, a current weight above the original
                // gives 0 and one below the goal gives 1000.
                realWeight < 0 -> 0 * 1000
                realWeight > 1 -> 1 * 1000
                else -> (realWeight * 1000).toInt()
            }
        }
        return progress
    }
}
