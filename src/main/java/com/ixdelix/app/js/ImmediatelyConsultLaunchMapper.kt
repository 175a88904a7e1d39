/*
 * Turns a JSON request string into the launchConsultToDealer call. It wraps the string as a
 * request body with RetrofitClient.toRequestBody and returns the API's Observable of the response,
 * which ImmediatelyConsultAccept's type accepts.
 */
package com.ixdelix.app.js

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ConsultToDealerBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ImmediatelyConsultLaunchMapper : Function<String, Observable<BaseEntity<ConsultToDealerBean>>> {

    override fun apply(it: String) =
        IxdelixApi.NetApi.Factory.getApi().launchConsultToDealer(RetrofitClient.toRequestBody(it))
}
