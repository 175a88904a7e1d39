/*
 * Uploads a food photo for calorie recognition and reports the outcome through three optional
 * callbacks and one LiveData. uploadPhoto sends the file as a multipart part named imageFile, runs
 * the request on the IO scheduler and handles the reply on the main thread. Code 1 with a
 * non-empty food list stores the data in resultLiveData and calls requestSuccess, and code 1 with
 * an empty list calls noDataShow. Any other code, or a thrown error, calls requestError. The
 * subscription is added to disposables.
 */
package com.ixdelix.caloriemodule.view.activity

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.dataserviceslibrary.bean.caloria.ResNewPhotoRecognitionBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PhotoRecognItionCaloriesViewModel : BaseViewModel() {
    // 请求成功回调
    var requestSuccess: ((ResNewPhotoRecognitionBean) -> Unit)? = null

    // 请求无数据回调
    var noDataShow: (() -> Unit)? = null

    // 请求失败回调
    var requestError: ((String) -> Unit)? = null

    // 获取 weightText 的方法
    fun getWeightText() = weightText

    // 获取 resultLiveData 的方法
    fun getResultLiveData() = resultLiveData

    fun onNoDataShowChanged(callback: (() -> Unit)?) {
    }

    fun onRequestErrorChanged(callback: ((String) -> Unit)?) {
    }

    fun uploadPhoto(path: String) {
        val photoFile = File(path)
        // OkHttp reads the file when it writes the body rather than here, so the path must still
        // point to the file when the request is sent.
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), photoFile)
        val fileBody = MultipartBody.Part.createFormData("imageFile", photoFile.name, requestBody)

        MicroApi.getApi().newFoodIdentify(fileBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 1) {
                    if (it.data.foodList.isNotEmpty()) {
                        // 成功并且有数据
                        resultLiveData.value = it.data
                        requestSuccess?.invoke(it.data)
                    } else {
                        // 无数据
                        noDataShow?.invoke()
                    }
                } else {
                    // 其他失败
                    requestError?.invoke(it.alertMsg)
                }
            }, {
                // 请求错误
                requestError?.invoke(it.message.toString())
            })
            .let { disposables.add(it) }
    }

    /**
     * Default weight text shown through the binding and read with getWeightText.
     */
    private var weightText = ObservableField("100克")

    // 识别结果
    private var resultLiveData = MutableLiveData<ResNewPhotoRecognitionBean>()

}
