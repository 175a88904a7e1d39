/*
 * Presenter for the weight-success screen that opens the share screen with the stored health
 * records and two empty strings, and clears its view reference on destroy.
 */
package com.ixdelix.app.presenter

import android.app.Activity
import android.content.Context
import com.ixdelix.app.activity.ShareActivity
import com.ixdelix.app.activity.WeightSuccessView
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository

class WeightSuccessPresenter : BasePresenter<WeightSuccessView>() {

    override fun destroy() {
        view = null
    }

    override fun init() = Unit

    fun shareWeightSuccess(context:Context) {
        // The context must be an Activity, or this cast throws.
        ShareActivity.intentTo(context as Activity, HealthRecordsRepository.getHealthRecords(), "", "")
    }
}
