/*
 * Shows a confirm dialog anchored at the bottom of the screen, and uploads a diary entry as a
 * multipart request. showBottomDialog wires its two buttons to the listener classes. uploadDiary
 * builds text parts and optional image parts, sends them on the io scheduler and reports the
 * outcome on the main thread through DiaryUploadConsumer or DiaryUploadErrorConsumer.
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
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DiaryModel {
    fun showBottomDialog(context: Context, onConfirm: (() -> Unit)?) {
        val dialog = Dialog(context, R.style.bottom_dialog)
        val view = View.inflate(context, R.layout.dialog_diary_style, null)
        val tvConfirm = view.findViewById<View>(R.id.tv_confirm)
        val tvCancel = view.findViewById<View>(R.id.tv_cancel)
        // Confirm runs onConfirm, if there is one, before dismissing; cancel only dismisses.
        tvConfirm.setOnClickListener(DialogConfirmClickListener(onConfirm, dialog))
        tvCancel.setOnClickListener(DialogDismissClickListener(dialog))
        dialog.setContentView(view)
        dialog.setCancelable(true)
        val window = dialog.window
        // The window is placed at the bottom, sized to the full screen width and 105dp high, and
        // the changed attributes are written back so they take effect.
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = ScreenUtils.getScreenWidth(context)
        lp.height = DensityUtils.dp2px(context, 105f)
        window.attributes = lp
        dialog.show()
    }

    /**
     * Returns at once, and the callbacks fire later on the main thread. An empty beforeImg,
     * afterImg or position leaves out its part, while content and permission are always sent.
     */
    fun uploadDiary(
        content: String,
        beforeImg: String,
        afterImg: String,
        position: String,
        permission: Int,
        onSuccessListener: (String) -> Unit,
        onFailListener: (String) -> Unit
    ) {
        val parts = ArrayList<MultipartBody.Part>()
        val body1 = MultipartBody.Part.createFormData(
            "content",
            content
        )
        parts.add(body1)
        if (!TextUtils.isEmpty(beforeImg)) {
            // Compression runs synchronously on the caller's thread before the request is
            // subscribed; the file at the returned path is what gets uploaded under the form name
            // file1.
            val file1 = File(BitmapUtils.compressImage(beforeImg, 1080f, false))
            val part1 = MultipartBody.Part.createFormData(
                "file1", "diaryImage",
                RequestBody.create("image/png"!!.toMediaTypeOrNull(), file1)
            )
            parts.add(part1)
        }
        if (!TextUtils.isEmpty(afterImg)) {
            val file2 = File(BitmapUtils.compressImage(afterImg, 1080f, false))
            // Both images use the file name diaryImage and the image/png type, so only the form
            // names file1 and file2 tell them apart.
            val part2 = MultipartBody.Part.createFormData(
                "file2", "diaryImage",
                RequestBody.create("image/png"!!.toMediaTypeOrNull(), file2)
            )
            parts.add(part2)
        }
        if (!TextUtils.isEmpty(position)) {
            val body6 = MultipartBody.Part.createFormData(
                "position",
                position
            )
            parts.add(body6)
        }
        // permission is sent as its decimal text, so 2 becomes "2".
        val body7 = MultipartBody.Part.createFormData(
            "permission",
            permission.toString()
        )
        parts.add(body7)
        IxdelixApi.NetApi.Factory.getApi().setMyStory(parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DiaryUploadConsumer(onSuccessListener, onFailListener),
                DiaryUploadErrorConsumer(onFailListener)
            )
    }

}
