/*
 * Wraps three network requests as RxJava chains that run on the IO scheduler and deliver on the
 * Android main thread, passing each outcome to caller-supplied lambdas. Each chain pairs a result
 * consumer, which inspects the response body, with an error consumer, which turns any stream
 * failure into a callback. Every callback is nullable, so a caller can leave out outcomes it
 * ignores. No state is kept between calls.
 */
package com.ixdelix.app.model

import android.annotation.SuppressLint
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachChangeStatusBean
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MultipartBody

class DealerPhoneRepository {
    @SuppressLint("CheckResult")
    fun loadDealerPhoneStatus(
        onSuccess: ((CoachChangeStatusBean) -> Unit)?,
        onError: ((String) -> Unit)?,
        onNoChange: (() -> Unit)?,
    ) {
        // The result consumer sends code 1 with its data to onSuccess, code 0 to onNoChange and
        // any other code with alertMsg to onError.
        IxdelixApi.NetApi.Factory.getApi().dealerPhoneChangeStatus()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PhoneStatusCallback(onSuccess, onNoChange, onError),
                PhoneStatusErrorCallback(onError)
            )
    }

    @SuppressLint("CheckResult")
    fun editDealerPhone(phone: String, reason: String, onSuccess: ((String) -> Unit)?, onError: ((String) -> Unit)?) {
        val partsList = mutableListOf<MultipartBody.Part>().apply {
            val part = MultipartBody.Part.createFormData("phone", phone)
            add(part)
            val part2 = MultipartBody.Part.createFormData("reason", reason)
            add(part2)
        }

        // On code 1 the server's alertMsg reaches onSuccess; otherwise it reaches onError.
        IxdelixApi.NetApi.Factory.getApi().editDealerPhone(partsList)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                EditDealerPhoneCallback(onSuccess, onError),
                EditDealerPhoneErrorCallback(onError)
            )

    }

    fun loadShareStatus(
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?,
    ) {
        // The body is an empty JSON object, so this request carries no parameters.
        val jsonRequestBody = RetrofitClient.createJsonBody(JsonObject().toString())

        MicroApi.getApi()
            .loadActivityPageUrl(jsonRequestBody)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(MicroEntityTransformer())
            .subscribe(
                ShareStatusCallback(onSuccess, onError),
                ShareStatusErrorCallback(onError)
            )
            .isDisposed
    }
}
