/*
 * Shows a bottom confirmation sheet and sends before and after case images to the server, either
 * creating a case for a trainee or updating an existing case. The sheet only reports the confirm
 * tap through its callback, so the caller decides what runs next. Both upload methods build the
 * same kind of multipart list: each non-empty image path is compressed and attached, then one
 * identifying field is appended. The request runs on an IO thread and the outcome is delivered on
 * the main thread.
 */
package com.ixdelix.app.model

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.hyphenate.easeui.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class CaseUploader {

    fun showBottomDialog(context: Context, onConfirm: (() -> Unit)?) {
        val bottomDialog = Dialog(context, R.style.bottom_dialog)
        val view = View.inflate(context, R.layout.common_qn_bottom_dialog_style_1, null)
        val confirm = view.findViewById<View>(R.id.tv_renzhe)
        val cancel = view.findViewById<View>(R.id.tv_cancel)
        // The callback runs before the dismiss, and a null callback just closes the sheet.
        confirm.setOnClickListener {
            onConfirm?.invoke()
            bottomDialog.dismiss()
        }
        cancel.setOnClickListener { bottomDialog.dismiss() }
        bottomDialog.setContentView(view)
        // Because the sheet is cancelable, the back key can close it without onConfirm being
        // called.
        bottomDialog.setCancelable(true)
        val window = bottomDialog.window
        window.setGravity(Gravity.BOTTOM)
        // The window is stretched to the full screen width with a fixed height of 105 dp converted
        // to pixels. The attributes are then reassigned so the window applies the new size.
        val layoutParams = window.attributes
        layoutParams.width = ScreenUtils.getScreenWidth(context)
        layoutParams.height = DensityUtils.dp2px(context, 105f)
        window.attributes = layoutParams
        bottomDialog.show()


    }

    fun addCase(traineeUserId: String, beforeImg: String, afterImg: String, onSuccessListener: (String) -> Unit, onFailListener: (String) -> Unit) {

        // Despite its name, this list carries every form field. For example, an empty beforeImg
        // and a set afterImg give two parts: afterImg, then traineeUserId.
        val imagesList = ArrayList<MultipartBody.Part>()
        if (!TextUtils.isEmpty(beforeImg)) {
            // An empty path skips the part entirely, so the server receives no beforeImg field.
            // The file sent is the path returned by compressImage, not the original.
            val str = BitmapUtils.compressImage(beforeImg, 1080f, false)
            val requestFile = RequestBody.create("image/png".toMediaTypeOrNull(), File(str))
            val part = MultipartBody.Part.createFormData("beforeImg", "image.jpg", requestFile)
            imagesList.add(part)
        }
        if (!TextUtils.isEmpty(afterImg)) {
            val str = BitmapUtils.compressImage(afterImg, 1080f, false)
            val requestFile = RequestBody.create("image/png".toMediaTypeOrNull(), File(str))
            val part = MultipartBody.Part.createFormData("afterImg", "image.jpg", requestFile)
            imagesList.add(part)
        }
        val part = MultipartBody.Part.createFormData("traineeUserId", traineeUserId)
        imagesList.add(part)
        IxdelixApi.NetApi.Factory.getApi().addCaseData(imagesList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code != 1) {
                        onFailListener.invoke(it.alertMsg)
                    } else {
                        // Success also passes alertMsg rather than any response data.
                        onSuccessListener.invoke(it.alertMsg)
                    }
                }) { onFailListener.invoke("添加失败，请稍后再试") }


    }

    fun modifyCase(caseId: Int, beforeImg: String, afterImg: String, onSuccessListener: (String) -> Unit, onFailListener: (String) -> Unit) {
        // Same image handling as addCase. Only the trailing field differs: caseId is sent as its
        // decimal string, so 42 becomes "42".
        val imagesList = ArrayList<MultipartBody.Part>()
        if (!TextUtils.isEmpty(beforeImg)) {
            val str = BitmapUtils.compressImage(beforeImg, 1080f, false)
            val requestFile = RequestBody.create("image/png".toMediaTypeOrNull(), File(str))
            val part = MultipartBody.Part.createFormData("beforeImg", "image.jpg", requestFile)
            imagesList.add(part)
        }
        if (!TextUtils.isEmpty(afterImg)) {
            val str = BitmapUtils.compressImage(afterImg, 1080f, false)
            val requestFile = RequestBody.create("image/png".toMediaTypeOrNull(), File(str))
            val part = MultipartBody.Part.createFormData("afterImg", "image.jpg", requestFile)
            imagesList.add(part)
        }
        val part = MultipartBody.Part.createFormData("caseId", caseId.toString())
        imagesList.add(part)
        IxdelixApi.NetApi.Factory.getApi().modifyCase(imagesList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code != 1) {
                        onFailListener.invoke(it.alertMsg)
                    } else {
                        onSuccessListener.invoke(it.alertMsg)
                    }
                }) { onFailListener.invoke("修改失败，请稍后再试") }
    }
}
