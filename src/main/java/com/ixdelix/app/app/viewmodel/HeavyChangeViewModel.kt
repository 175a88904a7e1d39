/*
 * Backs a heavy-change screen: loadHeavyChangePage sends a JSON page request on an io thread, then
 * delivers the response data, the error and the end of loading through LiveData on the main
 * thread. The subscription is added to the base class's disposables.
 */
package com.ixdelix.app.app.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.app.slimcase.CaseHeavyChangeFragment
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.ResHeavyChangeBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.findActivity

import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

class HeavyChangeViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<ResHeavyChangeBean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<String>()

    fun openHeavyChangeCase(v: View) {
        // The !! throws if no activity can be found from the view.
        CaseHeavyChangeFragment.start(v.findActivity()!!)
    }

    /**
     * Requests one page of heavy-change data for the current user and publishes it to [resultLiveData].
     */
    fun loadHeavyChangePage(pageNo: Int, pageSize: Int) {
        // For page 2 with size 20, the body holds userId, pageNo 2 and pageSize 20 in one JSON
        // object.
        val jsonObject = JSONObject()
        jsonObject.put("userId", UserConfigProvider.getInstance().userId)
        jsonObject.put("pageNo", pageNo)
        jsonObject.put("pageSize", pageSize)
        MicroApi.getApi().getHeavyweightPlayerInfo(
            RetrofitClient.createJsonBody(jsonObject.toString())
        ).compose(MicroEntityTransformer())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading.postValue(false) }
            .doOnNext {
                // Setting value directly is allowed here because observeOn moved this callback to
                // the main thread.
                resultLiveData.value = it.data
            }
            .doOnError {
                // Errors surface through isError, and the empty error lambda in subscribe keeps
                // RxJava from treating them as unhandled.
                isError.value = it
                it.printStackTrace()
            }
            .subscribe({}, {})
            .also { disposables.add(it) }
            .isDisposed
    }
}
