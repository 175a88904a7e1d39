/*
 * Uploads a coach's QR image with a share flag to uploadWechatQRcode, or sends the flag alone.
 * pickQrImage opens the image selector, and onPickerResult hands back the first chosen path, which
 * can then go to uploadQrImage. Each upload builds a multipart list that starts with a "share"
 * part, runs on the IO scheduler, passes through BaseBeanCheckTransformer and reports on the main
 * thread through onSuccess or onFail.
 */
package com.ixdelix.app.model

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.app.activity.CoachUploadQRActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.api.BaseBeanCheckTransformer
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CoachUploadQRViewModel : ViewModel() {

    private val imagePickerChanged = MutableLiveData<Any?>()

    /**
     * Sends share "0" with an empty placeholder part and no file; a successful BaseBean calls
     * onSuccess, and an unsuccessful bean or an error calls onFail.
     */
    fun uploadQrShareZero(onSuccess: () -> Unit, onFail: (String) -> Unit) {

        val fileList = arrayListOf<MultipartBody.Part>()
        val shareBody = MultipartBody.Part.createFormData("share", "0")

        fileList.add(shareBody)

        val part = MultipartBody.Part.createFormData("", "")

        fileList.add(part)

        IxdelixApi.NetApi.Factory.getApi()
                .uploadWechatQRcode(fileList)
                .compose(BaseBeanCheckTransformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ShareZeroResultConsumer(onSuccess, onFail), ShareZeroErrorConsumer(onFail))
                .isDisposed()
    }

    /**
     * Same request as uploadQrShareZero except that share is "1".
     */
    fun uploadQrShareOne(onSuccess: () -> Unit, onFail: (String) -> Unit) {

        val fileList = arrayListOf<MultipartBody.Part>()
        val shareBody = MultipartBody.Part.createFormData("share", "1")

        fileList.add(shareBody)

        val part = MultipartBody.Part.createFormData("", "")

        fileList.add(part)

        IxdelixApi.NetApi.Factory.getApi()
                .uploadWechatQRcode(fileList)
                .compose(BaseBeanCheckTransformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ShareOneResultConsumer(onSuccess, onFail), ShareOneErrorConsumer(onFail))
                .isDisposed()
    }

    /**
     * Starts ImageSelectorActivity with these arguments unchanged; onPickerResult reads the
     * selection.
     */
    fun pickQrImage(coachUploadQRActivity: CoachUploadQRActivity) = ImageSelectorActivity.start(coachUploadQRActivity, 1,
            1, 2, true, false, true, 2, 2)

    /**
     * Does nothing unless the result is RESULT_OK.
     */
    fun onPickerResult(requestCode: Int, resultCode: Int, data: Intent?, onSuccess: (Any?) -> Unit) {
        if (resultCode == Activity.RESULT_OK) {
            // 66 is the image selector's request code
            if (requestCode == 66) {
                // The cast gives null when data or the extra is missing; the first element is
                // taken, with an empty-string fallback for a null or empty list, so onSuccess
                // never receives null.
                val images = data?.getSerializableExtra("outputList") as ArrayList<*>?
                var string: Any? = images?.getOrNull(0) ?: ""

                onSuccess(string)
            }
        }
    }

    /**
     * share is sent as decimal text, so 1 becomes "1"; a null path calls onFail and sends nothing.
     */
    fun uploadQrImage(string: Any?, share: Int, onSuccess: (String) -> Unit, onFail: (String) -> Unit) {

        val fileList = arrayListOf<MultipartBody.Part>()
        val shareBody = MultipartBody.Part.createFormData("share", share.toString())

        fileList.add(shareBody)

        string?.let {
            // The compressed copy's returned path is the file that gets uploaded.
            val imagePath = BitmapUtils.compressImage(string.toString(), 1080f, false)
            val part = MultipartBody.Part.createFormData("", "image.jpg", RequestBody.create("image/png".toMediaTypeOrNull(), File(imagePath)))

            fileList.add(part)
        } ?: run {
            onFail("")
            // This return exits uploadQrImage itself, so no request is made.
            return
        }

        IxdelixApi.NetApi.Factory.getApi()
                .uploadWechatQRcode(fileList)
                .compose(BaseBeanCheckTransformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ImageUploadResultConsumer(onSuccess, onFail), ImageUploadErrorConsumer(onFail))
                .isDisposed()
    }
}
