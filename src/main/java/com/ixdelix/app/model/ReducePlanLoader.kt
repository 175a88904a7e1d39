/*
 * Posts a caller-built request body to the reduce-plan endpoint on the IO scheduler and delivers
 * the result on the main thread. The response is a UserHealthRecords object rather than a code
 * wrapper, so ReducePlanSuccessCallback judges success from the record itself.
 */
package com.ixdelix.app.model

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.RequestBody

class ReducePlanLoader {
    fun submitReducePlan(
        jsonReqBody: RequestBody,
        onSuccess: ((UserHealthRecords) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        IxdelixApi.NetApi.Factory.getApi()
            .makeReducePlan(jsonReqBody)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ReducePlanSuccessCallback(onSuccess, onError),
                ReducePlanErrorCallback(onError)
            )
            .isDisposed
    }
}
