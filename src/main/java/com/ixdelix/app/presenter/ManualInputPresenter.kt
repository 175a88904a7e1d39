/*
 * Drives a manual weight-entry screen: initData seeds the shown time and a default weight, and
 * submit saves the selected weight and picks the next screen. Both go through the WeightInputModel
 * made in init, so init must run first. When basic info loads, its last weight is the default only
 * if it lies within 40 to 200. Otherwise the model's initial weight is used, and if the load fails
 * the latest weight is used. After saving, the first returned record decides whether the user sees
 * the warning screen or the evaluation screen.
 */
package com.ixdelix.app.presenter

import android.annotation.SuppressLint
import com.ixdelix.app.activity.IManualInput
import com.ixdelix.app.app.homepage.HomeFragment
import com.ixdelix.app.model.WeightInputModel
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class ManualInputPresenter(lifecycleProvider: LifecycleProvider<ActivityEvent>) :
        ActivityPresenter<IManualInput>(lifecycleProvider) {

    private var readOnly = false
    private var lastWeight: Float? = null
    /**
     * Assigned only in init, so calling submit or initData earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: WeightInputModel

    override fun init() {
        model = WeightInputModel(lifecycleProvider)
    }

    fun submit() {
        // In read-only mode submit just closes the screen and saves nothing.
        if (readOnly) {
            view!!.finish()
            return
        }
        view!!.showLoading()
        val inputWeight = view!!.getSelectedWeight()
        // If healthLog is null or empty on success, only the loading indicator is hidden and the
        // screen stays open.
        model.addHealthRecord(inputWeight,
                onSuccess = { records ->
                    view!!.hideLoading()
                    records.healthLog?.takeIf { it.isNotEmpty() }?.let {
                        // Only the first record's isDirty chooses the route. When it equals "3",
                        // every non-null record is set to "1" before the records go to the warning
                        // screen.
                        if(it[0].isDirty == "3"){
                            for (bean in it) {
                                bean?.apply {
                                    isDirty = "1"
                                }
                            }
                            view.goManualInputWarningActivity(records)
                            view.finish()
                        }else{
                            view!!.goEvaluationActivityForResult(records)
                            HomeFragment.setEvaluationDialogShown(true)
                            view!!.finish()
                        }
                    }
                },
                onError = {
                    view!!.hideLoading()
                    view!!.showToast(it)
                })
    }

    @SuppressLint("CheckResult")
    fun initData() {
        val height = UserConfigProvider.getInstance().getUserInfo()?.height
        model.loadManualBasicInfo({
            // 普通录入：上次录入的体重不在40~200之间时，改用备用体重
            lastWeight = it.lastWeight
            view.setTime(it.currentTimestamp)
            // For example, a last weight of 38.5 is outside 40..200 and triggers
            // loadFallbackWeight, while 65 becomes the default with bounds 40 and 200.
            if (it.lastWeight.toDouble() !in 40.0..200.0) {
                loadFallbackWeight()
            } else {
                view.setDefaultWeight(it.lastWeight, 40f, 200f)
            }
            view!!.setAddInputBtnState(it.isTodayManualAdd)
        }, {
            // On failure the current time replaces the server timestamp.
            loadDefaultWeight()
        })
    }

    override fun destroy() {

    }

    private fun loadDefaultWeight() {
        view!!.setTime(System.currentTimeMillis())
        model.loadLatestWeight {
            view.setDefaultWeight(it, 40f, 200f)
        }
    }

    private fun loadFallbackWeight() {
        model.loadInitialWeight {
            view.setDefaultWeight(it, 40f, 200f)
        }
    }


}
