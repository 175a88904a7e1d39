/*
 * Fetches one page of candidate trainees: the page number and size go into a JSON body, the
 * request runs on an IO thread, and the outcome reaches one of two callbacks on the main thread.
 */
package com.ixdelix.app.model

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CandidateBean
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CandidateLoader {

    fun loadCandidates(pageNo:Int, pageSize:Int, onSuccessListener: (ArrayList<CandidateBean>) -> Unit, onFailListener: (String) -> Unit) {
        val parameter = JsonObject()
        parameter.addProperty("pageNo", pageNo)
        parameter.addProperty("pageSize", pageSize)
        IxdelixApi.NetApi.Factory.getApi().loadCandidateTrainees(RetrofitClient.toRequestBody(parameter.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Code 1 is success and passes the data list on. Any other code passes the
                    // server's alertMsg, and a thrown error passes a fixed message.
                    if (it.code != 1) {
                        onFailListener.invoke(it.alertMsg)
                    } else {
                        onSuccessListener.invoke(it.data)
                    }
                }) { onFailListener.invoke("获取失败，请稍后再试") }
    }

}
