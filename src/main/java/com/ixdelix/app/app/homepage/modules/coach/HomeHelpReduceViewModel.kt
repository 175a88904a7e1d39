/*
 * Posts the current user's dealer code as "code_id" in a JSON body to the help-data endpoint and
 * publishes the response through helpData. The request runs on the IO scheduler, and its result is
 * delivered on the main thread.
 */
package com.ixdelix.app.app.homepage.modules.coach

import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachHelpDataBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * 首页：加载教练帮助减重的数据
 */
class HomeHelpReduceViewModel : BaseViewModel() {

    val helpData: MutableLiveData<CoachHelpDataBean> = MutableLiveData()

    fun loadHelpData() {
        val json = JsonObject()
        json.addProperty(
            "code_id",
            UserConfigProvider.getInstance().userInfo.dealer_code
        )
        IxdelixApi.NetApi.Factory.getApi().getHelpedData(
            RetrofitClient.toRequestBody(json.toString())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Assigning value directly needs the main thread, which observeOn provides. An
                    // error goes to the empty handler and leaves helpData unchanged.
                    helpData.value = it
                },
                {}
            ).isDisposed
    }
}
