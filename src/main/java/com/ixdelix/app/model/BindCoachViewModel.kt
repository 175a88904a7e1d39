package com.ixdelix.app.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.google.gson.JsonObject
import com.dratavan.android.dialog.utils.a
import com.dratavan.android.lib.a.n_2

class BindCoachViewModel : BaseViewModel() {
    var dealerCode = ""
    val bindResult = MutableLiveData<Boolean>()

    fun bindCoach(v: View) {
        // show the loading dialog while the request runs
        n_2.a(v)?.let {
            a.a(it, "")
        }
        val jsonObject = JsonObject().apply {
            addProperty("dealerCode", dealerCode)
        }
        MicroApi.getApi()
                .differentiateUserBindCoach(RetrofitClient.toRequestBody(jsonObject.toString()))
                .b(io.reactivex.f0.a.b())
                .a(io.reactivex.z.c.a.a())
                .a(MicroEntityTransformer())
                .a(BindCoachSuccessConsumer(v), BindCoachErrorConsumer(v))
                .isDisposed()
    }
}
