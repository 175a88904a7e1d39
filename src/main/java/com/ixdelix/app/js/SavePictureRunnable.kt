/*
 * Downloads the image at url with Glide and saves it to the photo album, showing a waiting dialog
 * while it works. Both the success and failure callbacks hide the dialog, so each
 * showWaitingDialog call is paired with a hideWaitingDialog call. If the load is cleared without
 * either callback, the dialog is not hidden here. The loaded drawable is also left in slot 0 of
 * the shared drawables array.
 */
package com.ixdelix.app.js

import android.app.Activity
import android.graphics.drawable.Drawable

import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hyphenate.easeui.R

internal class SavePictureRunnable(
        private val owner: JS2Android,
        private val url: String,
        private val drawables: Array<Drawable?>
) : Runnable {
    override fun run() {
        owner.showWaitingDialog("保存中...")
        val options = RequestOptions()
                .placeholder(R.drawable.umeng_push_notification_default_large_icon)
        Glide.with(owner.mActivity as Activity).load(url).apply(options).into(object : CustomTarget<Drawable>() {

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                owner.hideWaitingDialog()
                // Writing slot 0 assumes the caller passed a non-empty array.
                drawables[0] = resource
                drawables[0]?.let { _ ->
                    owner.mBitmap = owner.drawable2Bitmap(drawables[0]!!)
                    // As in the screenshot share, the toast comes before saveToAlbum is called.
                    ToastUtils.showToast(owner.mActivity, "保存成功")
                    BitmapSaver.saveToAlbum(owner.mBitmap)
                }
            }

            override fun onLoadCleared(drawable: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                owner.hideWaitingDialog()
                ToastUtils.showToast(owner.mActivity, "保存失败")
            }
        })
    }
}
