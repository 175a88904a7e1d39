/*
 * Glide target that turns a downloaded image into the share QR code. On success, the bitmap is
 * rounded using 5dp converted to pixels and passed with the content to QrCodeUtils. On failure,
 * the QR is built with no image, so the caller still gets a code. Either way, the result goes to
 * the optional callback.
 */
package com.ixdelix.dataserviceslibrary.format

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.QrCodeUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 使用 Glide `CustomTarget` 处理分享图加载与二维码生成
 */
internal class ShareBitmapTarget(
    private val context: Context,
    private val content: String,
    private val width: Int,
    private val height: Int,
    private val callback: ((Bitmap?) -> Unit)?
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val rounded = BitmapUtils.toRoundedBitmap(resource, DensityUtils.dpToPx(context, 5f).toFloat())
        val qrCode = QrCodeUtils.createQrCode(content, width, height, rounded)
        callback?.invoke(qrCode)
    }

    /**
     * A failed download still yields a QR of content, built without an image.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback?.invoke(QrCodeUtils.createQrCode(content, width, height, null))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // no-op
    }
}
