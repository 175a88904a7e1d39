/*
 * Builds the QR code bitmap used for sharing and fills the share title views from a
 * ShareBottomBean. loadShareBitmap chooses the QR content and image from the current user's info.
 * A dealer with non-empty content gets a QR of that content, built with their image_url loaded
 * through Glide into ShareBitmapTarget, or with no image when the url is empty. Everyone else gets
 * a QR of AppLocalData.linkOfIxdelix with a drawable icon. The callback runs at once except on the
 * Glide path.
 */
package com.ixdelix.dataserviceslibrary.format

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.ixdelix.commonlibrary.util.QrCodeUtils
import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.bumptech.glide.Glide

/**
 * 分享相关的二维码 Bitmap 与分享文案辅助方法
 */
object ShareBitmapHelper {

    fun loadShareBitmap(
        context: Context,
        content: String,
        callback: ((Bitmap?) -> Unit)?,
        width: Int = 250,
        height: Int = 250
    ) {
        val userInfo = UserConfigProvider.getInstance().getUserInfo()
        // Both conditions must hold, so a dealer with empty content falls through to the default
        // link rather than encoding an empty string.
        if (userInfo.isIs_dealer && !TextUtils.isEmpty(content)) {
            val url = UserConfigProvider.getInstance().getUserInfo().image_url
            if (url.isEmpty()) {
                val qrCode = QrCodeUtils.createQrCode(content, width, height, null)
                callback?.invoke(qrCode)
            } else {
                // The callback fires later from ShareBitmapTarget, on either success or failure of
                // the download.
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(ShareBitmapTarget(context, content, width, height, callback))
            }
        } else {
            val icon = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.umeng_push_notification_default_large_icon
            )
            // The content argument is ignored on this branch, and the app link is encoded instead.
            val qrCode = QrCodeUtils.createQrCode(AppLocalData.linkOfIxdelix, width, height, icon)
            callback?.invoke(qrCode)
        }
    }

    /**
     * Does nothing for a null bean. The title changes only when itemList has at least one entry,
     * while secondTitle is assigned whenever the bean is present.
     */
    fun setShareTexts(
        bottomBean: ShareBottomBean?,
        titleView: TextView,
        secondTitleView: TextView
    ) {
        if (bottomBean != null) {
            val list = bottomBean.itemList
            if (list != null && list.size > 0) {
                val textBean = bottomBean.itemList[0]
                titleView.text = buildHighlightedTitle(textBean)
            }
            secondTitleView.text = bottomBean.secondTitle
        }
    }

    /**
     * 构造标题部分高亮的 Spannable
     */
    private fun buildHighlightedTitle(textBean: ShareBottomBean.ShareTextBean): SpannableString {
        val title = textBean.title
        val spannableString = SpannableString(title)
        // With dip set to true, 21 is measured in dp, not pixels.
        val sizeSpan = AbsoluteSizeSpan(21, true)

        // Only strings of #RRGGBB or #AARRGGBB length reach Color.parseColor; for example,
        // "#FF0000" is parsed, while "red" gets no colour span.
        val colorSpan: ForegroundColorSpan? = textBean.numColor?.let { color ->
            if (color.startsWith("#") && (color.length == 7 || color.length == 9)) {
                ForegroundColorSpan(Color.parseColor(color))
            } else {
                null
            }
        }

        val numStr = textBean.numStr
        // Only the first occurrence of numStr is styled. For example, title "Lost 3kg" with numStr
        // "3" spans indices 5 to 6.
        if (numStr != null && title.contains(numStr)) {
            if (colorSpan != null) {
                spannableString.setSpan(
                    colorSpan,
                    title.indexOf(numStr),
                    title.indexOf(numStr) + numStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // The size span is applied even when no usable colour was given.
            spannableString.setSpan(
                sizeSpan,
                title.indexOf(numStr),
                title.indexOf(numStr) + numStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
