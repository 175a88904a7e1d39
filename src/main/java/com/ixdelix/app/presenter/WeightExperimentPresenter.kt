/*
 * Supplies a default weight for manual entry and saves entered weights through WeightInputModel,
 * driving an IWeightExperimentView. init must run before any other call, because mModel is
 * lateinit. getManualBasicData uses lastWeight when it falls within the bounds, otherwise the
 * initial weight, and on error falls back to the latest weight. saveWeightData shows loading, adds
 * the record, tracks a success event and routes by the record's isDirty flag.
 */
package com.ixdelix.app.presenter

import com.ixdelix.app.activity.IWeightExperimentView
import com.ixdelix.app.model.WeightInputModel
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class WeightExperimentPresenter(lifecycleProvider: LifecycleProvider<ActivityEvent>) :
        ActivityPresenter<IWeightExperimentView>(lifecycleProvider) {

    /**
     * Inclusive bounds that are also passed to the view as its range. For example, a lastWeight of
     * 250 fails the check and the initial weight is loaded instead.
     */
    private val MIN_WEIGHT = 40f
    private val MAX_WEIGHT = 200f

    private lateinit var mModel: WeightInputModel

    override fun init() {
        mModel = WeightInputModel(lifecycleProvider)
    }

    override fun destroy() {
    }

    fun getManualBasicData() {
        mModel.loadManualBasicInfo(
                onSuccess = {
                    if (it.lastWeight >= MIN_WEIGHT && it.lastWeight <= MAX_WEIGHT) {
                        view?.setDefaultWeight(it.lastWeight, MIN_WEIGHT, MAX_WEIGHT)
                    } else {
                        setDefaultWeight()
                    }
                },
                onError = {
                    setDefault()
                })
    }

    fun setDefault() {
        // Unlike lastWeight, the value from this load, and from loadInitialWeight, reaches the
        // view without a range check.
        mModel.loadLatestWeight(onSuccess = {
            view?.setDefaultWeight(it, MIN_WEIGHT, MAX_WEIGHT)
        })
    }

    private fun setDefaultWeight() {
        mModel.loadInitialWeight {
            view?.setDefaultWeight(it, MIN_WEIGHT, MAX_WEIGHT)
        }
    }

    fun saveWeightData(weight: Float) {
        view?.showLoading()
        // A null or empty healthLog only hides loading, with no tracking or navigation. When the
        // first entry's isDirty is "3", the whole response is passed to the warning page.
        mModel.addHealthRecord(weight, {
            view?.hideLoading()
            it.healthLog?.let { data ->
                if (data.size > 0) {//记录成功
                    MobclickBean.track("weight_record_successful_manual_entry")
                    if ("3" == data[0].isDirty) {// 去预警纠正体重页面
                        view?.goManualWarnPage(it)
                    } else {
                        view?.goWeightListPage()
                    }
                }
            }
        }, {
            view?.hideLoading()
            view?.showToast(it)
        })
    }

}
