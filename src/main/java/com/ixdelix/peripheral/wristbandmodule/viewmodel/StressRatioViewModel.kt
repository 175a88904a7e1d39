/*
 * Fetches stress ratio data for a date and an optional student id and passes the result to
 * callbacks set beforehand. The request runs on the io scheduler and delivers on the main thread.
 * The subscription is added to disposables.
 */
package com.ixdelix.peripheral.wristbandmodule.viewmodel

import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.band.StressRatioBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StressRatioViewModel : BaseViewModel() {
    /**
     * Both callbacks stay null until their setters are called. A response that arrives while the
     * matching callback is null is silently dropped, so set them before fetchStressRatio.
     */
    private var requestSuccess: ((StressRatioBean) -> Unit)? = null
    private var requestError: ((String) -> Unit)? = null

    fun setRequestSuccess(callback: (StressRatioBean) -> Unit) {
        requestSuccess = callback
    }

    fun setRequestError(callback: (String) -> Unit) {
        requestError = callback
    }

    fun fetchStressRatio(date: String, studentId: String?) {
        disposables.add(MicroApi.getApi().getEmotionDetail(date, studentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only code 1 counts as success; any other code passes alertMsg to the error
                // callback.
                if (it.code == 1) requestSuccess?.invoke(it.data) else requestError?.invoke(it.alertMsg)
            }, {
                // A throwable with no message gives the string "null" here.
                requestError?.invoke(it.message.toString())
            }))
    }
}
