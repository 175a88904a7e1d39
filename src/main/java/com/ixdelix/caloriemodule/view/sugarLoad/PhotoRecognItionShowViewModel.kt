/*
 * Uploads a food photo from a local path for recognition and reports the outcome to the caller.
 * The request runs on the IO scheduler and its result comes back on the main thread. A response
 * with code 1 updates resultLiveData, posts the image URL as an event, and then calls exactly one
 * of requestSuccess or noDataShow. Any other code, or a stream error, goes to requestError.
 */
package com.ixdelix.caloriemodule.view.sugarLoad

import androidx.lifecycle.MutableLiveData

import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.dataserviceslibrary.bean.PhotoRecognitionBean
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import com.ixdelix.dataserviceslibrary.bean.caloria.ResNewPhotoRecognitionBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MultipartBody
import okhttp3.RequestBody

class PhotoRecognItionShowViewModel : BaseViewModel() {
    /**
     * Nullable callbacks set by the caller; each is invoked with ?., so an unset one is skipped
     * silently.
     */
    var requestSuccess: ((MutableList<PhotoRecognitionBean>) -> Unit)? = null
    var noDataShow: (() -> Unit)? = null
    var requestError: ((String) -> Unit)? = null
    val resultLiveData: MutableLiveData<ResNewPhotoRecognitionBean> = MutableLiveData()

    /**
     * 上传照片
     */
    fun uploadPhoto(path: String) {
        val mediaTypeImg: okhttp3.MediaType? = "multipart/form-data".toMediaTypeOrNull()
        val file = File(path)
        val requestBodyImg = RequestBody.create(mediaTypeImg, file)//把文件与类型放入流中
        // The server reads the upload from the form field "imageFile", with the local file name as
        // the filename.
        val imageFile =
            MultipartBody.Part.createFormData("imageFile", file.name, requestBodyImg)//添加图片数据
        MicroApi.getApi().newFoodIdentify(imageFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it.code == 1) {
                    resultLiveData.value = it.data
                    // This event is posted before the list check, so it also fires when foodList
                    // is empty.
                    BEvents.addFoodForPhotoRecognition.postEvent(CalorieDetailListBean().apply {
                        imageUrl = it.data.imageUrl
                    })
                    if (it.data.foodList.isNotEmpty()) {
                        requestSuccess?.invoke(it.data.foodList)
                    } else {
                        noDataShow?.invoke()
                    }
                } else {
                    requestError?.invoke(it.alertMsg)
                }
            }, Consumer {
                // A throwable with no message yields the string "null" here.
                requestError?.invoke(it.message.toString())
            }).let { disposables.add(it) }
    }
}
