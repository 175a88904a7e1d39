/*
 * Sends the dealer code to the coach-binding endpoint and shows a loading dialog, which
 * BindCoachSuccessConsumer or BindCoachErrorConsumer closes on the main thread.
 */
package com.ixdelix.app.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.google.gson.JsonObject
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.findActivity

class BindCoachViewModel : BaseViewModel() {
    /**
     * Read when bindCoach runs, so it must be set first; it is sent as is, even when blank.
     */
    var dealerCode = ""
    val bindResult = MutableLiveData<Boolean>()

    fun bindCoach(v: View) {
        // show the loading dialog while the request runs
        v.findActivity()?.let {
            LoadingDialogUtils.showLoading(it, "")
        }
        // The body is a JSON object with one property, e.g. {"dealerCode":"A123"} for dealerCode =
        // "A123".
        val jsonObject = JsonObject().apply {
            addProperty("dealerCode", dealerCode)
        }
        // The call runs on the IO scheduler and delivers on the main thread, and
        // MicroEntityTransformer processes the response before either consumer sees it.
        MicroApi.getApi()
                .differentiateUserBindCoach(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(MicroEntityTransformer())
                .subscribe(BindCoachSuccessConsumer(v), BindCoachErrorConsumer(v))
                .isDisposed
    }
}
