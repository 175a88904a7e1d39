/*
 * Share sheet for the curve card that sends the activity's mBitmap to the chosen target. WeChat
 * gets it as image content and Weibo as an image. Saving stores it locally. The in-app path saves
 * it under a millisecond-timestamp .jpg filename and forwards it through ShareByIxdelixCallback.
 * The dialog holds the activity, so each target reads the bitmap as it is at the time of the call.
 */
package com.ixdelix.app.activity

import android.app.Activity
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare

internal class ShareCurveSheetDialog(val shareActivity: ShareCurveActivity, b: Boolean, b1: Boolean, context: Activity) : ShareSheetDialog(b, b1, context) {

    override fun setShareContentData(manager: WeChatShare): WeChatShare.ShareContent? {
        return manager.newImageContent(com.hyphenate.easeui.R.drawable.umeng_push_notification_default_large_icon, shareActivity.mBitmap)
    }

    override fun shareByIxdelix() {
        val filename = System.currentTimeMillis().toString() + ".jpg"
        BitmapSaver.getInstance().saveBitmap(filename, shareActivity.mBitmap, ShareByIxdelixCallback(this, filename))
    }

    override fun saveLocal() {
        BitmapSaver.saveToLocal(shareActivity.mBitmap)
    }

    override fun shareByWeBo(manager: WeiboShare) {
        manager.shareToWeibo(manager.createContent(null, null, null),
                manager.createImage(shareActivity.mBitmap, 0))
    }
}
