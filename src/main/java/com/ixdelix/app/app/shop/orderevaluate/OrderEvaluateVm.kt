/*
 * Backs an order-review screen by holding the star rating, the review text with its length label,
 * and the chosen image paths, then submitting them on tap. Submission runs in one coroutine:
 * validate, compress the images, upload each one, and post the review with the returned urls. A
 * loading dialog shows the current step, and orderId is sent as it stands at submit time.
 */
package com.ixdelix.app.app.shop.orderevaluate

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.map
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.toImageMultipartBody
import com.ixdelix.dataserviceslibrary.bean.shop.ReqComment
import com.dratavan.android.dialog.utils.dismissLoading
import com.dratavan.android.dialog.utils.showError
import com.dratavan.android.dialog.utils.showLoading
import com.dratavan.android.dialog.utils.showSuccess
import com.dratavan.android.lib.extension.getActivity
import com.dratavan.android.lib.extension.getMessage
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.orZero
import com.dratavan.android.lib.extension.showToast
import com.dratavan.android.lib.extension.toPaths
import top.zibin.luban.Luban
import kotlinx.coroutines.launch

class OrderEvaluateVm : BaseViewModel() {


    val images = MutableLiveData<List<String>>()
    val content = MutableLiveData<String>()
    /**
     * The label tracks content, so "好吃" shows as "2/140字".
     */
    val textLength: LiveData<String> = content.map { "${it.length}/140字" }
    val rating = MutableLiveData<Float>()

    var orderId: String = ""

    init {
        // Defaults to five stars, so the rating check passes unless the user clears it.
        rating.value = 5f
        content.value = ""
    }

    fun onSubmitClick(view: View) {
        // Only an exact 0 is rejected; a null rating passes and becomes 0 through orZero when the
        // request is built.
        if (rating.value == 0f) {
            "请选择星星评级".showToast()
            return
        }
        if (content.value.isNullOrBlank()) {
            "请输入评价内容".showToast()
            return
        }
        val activity = view.getActivity()
        launch {
            activity?.showLoading("正在压缩图片")
            val compressedFiles = runCatching {
                val builder = Luban.with(activity)
                builder.load(images.value.toPaths())
                builder.get()
            }.getOrElse { e ->
                e.log()
                activity?.showError(e.message.getMessage())
                // Any compression failure ends the whole submission, so no image or review is
                // uploaded.
                return@launch
            }
            activity?.showLoading("正在上传图片")
            // A failed upload leaves no url for that picture; the comment is still submitted
            val urls = compressedFiles
                .map {
                    val part = it.toImageMultipartBody()
                    runCatching { MicroApi.getMicroNetApi().uploadImage(*arrayOf(part)).await().checkData()?.url }.getOrNull()
                }
                .filterNotNull()
            activity?.showLoading("正在上传评价")
            // The float rating is truncated, so 4.5 stars is sent as 4.
            val comment = ReqComment(content.value.toString(), orderId, urls, rating.value?.toInt().orZero())
            runCatching {
                MicroApi.getMicroNetApi().submitComment(comment).await()
                activity?.dismissLoading()
                // Dismissing the success dialog returns RESULT_OK to the calling screen and closes
                // this one.
                activity?.showSuccess("上传评价成功", DialogInterface.OnDismissListener {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                })
            }.onFailure { e ->
                e.log()
                // On failure the screen stays open with the input intact, so the user can submit
                // again.
                activity?.showError(e.message.getMessage())
            }
        }

    }

}
