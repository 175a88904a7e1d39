/*
 * Holds the state of a sugar-load screen: a weight label and value that start at 100, the chosen
 * food item and a FoodAdvice built by its create(). A photo id drives two requests:
 * addSearchRecord logs the search and ignores the outcome, and loadPhotoRecognition hands the
 * recognition list or an error text to callbacks registered through the setters. Those callbacks
 * are read only when the response arrives on the main thread, so they should be set before
 * loading. getGiLevel turns a GI value into one of three level labels.
 */
package com.ixdelix.caloriemodule.view.sugarLoad

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.PhotoRecognitionBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SugarLoadCalculateViewModel : BaseViewModel() {

    val weightLabel = ObservableField<String>("100克")
    val weightValue = ObservableField<Float>(0f)
    val selectedFood = ObservableField<CalorySearchBean.DataBean.FoodItemListBean>()
    val repository: FoodAdvice = FoodAdvice.create()

    init {
        // Replaces the 0f given at construction, so the value starts at 100, matching the "100克"
        // label.
        weightValue.set(100f)
    }

    /** 记录搜索或识别 */
    @SuppressLint("CheckResult")
    fun addSearchRecord(photoId: Int?) {
        if (photoId != null) {
            // A null photoId sends nothing. The subscription is not kept: success and failure both
            // go to consumers that do nothing, and the isDisposed value is read and dropped.
            MicroApi.getApi().addSearchLogs(photoId)
                .compose(BaseEntityTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaseEntityConsumer, ErrorConsumer)
                .isDisposed
        }
    }


    private var successCallback: ((List<PhotoRecognitionBean>) -> Unit)? = null
    private var errorCallback: ((String) -> Unit)? = null

    /** 拉取图像识别数据 */
    fun loadPhotoRecognition(photoId: Int?) {
        if (photoId != null) {
            // Code 1 passes entity.data to the success callback, and any other code passes
            // alertMsg to the error callback. A transport error passes its message, which becomes
            // "null" through toString when the message is missing. If the callback is null, the
            // result is dropped.
            disposables.add(MicroApi.getApi().loadSimilarityFood(photoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { entity ->
                        if (entity.code == 1) successCallback?.invoke(entity.data)
                        else errorCallback?.invoke(entity.alertMsg)
                    },
                    { e ->
                        errorCallback?.invoke(e.message.toString())
                    }))
        }
    }

    fun setSuccessCallback(callback: ((List<PhotoRecognitionBean>) -> Unit)?) {
        successCallback = callback
    }

    fun getRequestError(): ((String) -> Unit)? {
        return errorCallback
    }

    fun setErrorCallback(callback: ((String) -> Unit)?) {
        errorCallback = callback
    }

    fun getSuccessCallback(): ((List<PhotoRecognitionBean>) -> Unit)? {
        return successCallback
    }


    /** GI 分级 */
    fun getGiLevel(gi: Float): String = when {
        // 54.9 gives 低, both 55 and 70 give 中, and 70.1 gives 高. NaN fails every comparison, so it
        // falls to else and gives 低.
        gi < 55 -> "低"
        gi >= 55 && gi <= 70 -> "中"
        gi > 70 -> "高"
        else -> "低"
    }




}
