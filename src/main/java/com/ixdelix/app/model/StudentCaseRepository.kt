/*
 * Loads pages of case data and deletes a case by id through the network API, with requests on an
 * IO thread and callbacks on the main thread. A response with code 1 goes to the success callback,
 * and any other code or a thrown error goes to the failure callback with a message.
 */
package com.ixdelix.app.model

import android.annotation.SuppressLint
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.StudentShowBean
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

class StudentCaseRepository {

    @SuppressLint("CheckResult")
    fun loadCase(pageNo:Int, pageSize:Int, onSuccessListener: (StudentShowBean) -> Unit
                  , onFailListener: (String) -> Unit) {

        // The paging values go as multipart form fields holding decimal strings, not as a JSON
        // body. For example, pageNo 2 and pageSize 10 become the fields "2" and "10".
        val imagesList = ArrayList<MultipartBody.Part>()
        val partLeft = MultipartBody.Part.createFormData("pageNo", pageNo.toString())
        imagesList.add(partLeft)
        val partRight = MultipartBody.Part.createFormData("pageSize", pageSize.toString())
        imagesList.add(partRight)
        IxdelixApi.NetApi.Factory.getApi().loadCase(imagesList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code != 1) {
                        onFailListener.invoke(it.alertMsg)
                    } else {
                        onSuccessListener.invoke(it.data)
                    }
                }) { onFailListener.invoke("获取失败，请稍后再试") }


    }

    /**
     * 删除案例
     */
    @SuppressLint("CheckResult")
    fun deleteCase(caseId: Int, onFailListener: (String) -> Unit,
                   onSuccessListener: (String) -> Unit) {
        // The callbacks here are declared failure first, unlike the other loaders. The id is sent
        // as a JSON string property.
        val parameter = JsonObject()
        parameter.addProperty("caseId", caseId.toString())
        IxdelixApi.NetApi.Factory.getApi().deleteCase(RetrofitClient.toRequestBody(parameter.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code != 1) {
                        onFailListener.invoke(it.alertMsg)
                    } else {
                        onSuccessListener.invoke(it.alertMsg)
                    }
                }) { onFailListener.invoke("删除失败，请稍后再试") }
    }


}
