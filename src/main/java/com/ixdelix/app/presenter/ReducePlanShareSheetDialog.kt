/*
 * A share sheet that sends one bitmap to Weibo, WeChat, local storage or an in-app forwarding
 * screen, with each override reading the same bitmap field. Both bitmap and activity are lateinit
 * and must be assigned before any share action runs, or accessing them throws.
 */
package com.ixdelix.app.presenter

import android.app.Activity
import android.graphics.Bitmap
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.hyphenate.easeui.R

class ReducePlanShareSheetDialog protected constructor(context: Activity): ShareSheetDialog(false, false, context) {

    lateinit var bitmap: Bitmap
    lateinit var activity: Activity

    override fun shareByWeBo(manager: WeiboShare) {
        // The text part is built from nulls only, so the Weibo share carries just the image.
        val textObj = manager.createContent(null, null, null)
        val imageObj = manager.createImage(bitmap, 0)
        manager.shareToWeibo(textObj, imageObj)
    }

    override fun setShareContentData(manager: WeChatShare): WeChatShare.ShareContent? {
        return manager.newImageContent(R.drawable.umeng_push_notification_default_large_icon, bitmap)
    }

    override fun saveLocal() {
        BitmapSaver.saveToLocal(bitmap)
    }

    override fun shareByIxdelix() {
        val time = System.currentTimeMillis()
        val fileName = "$time.jpg"
        // The save is asynchronous. Forwarding starts only from onSuccess, and it uses the path
        // rebuilt from the millisecond-based file name rather than the callback's path argument.
        BitmapSaver.getInstance().saveImage(fileName, bitmap, object : BitmapSaver.SaveCallback {
            override fun onSuccess(path: String) {
                val imgList = ArrayList<String>()
                imgList.add(BitmapSaver.getSavedPath(fileName))
                val json = ForwardingCenter(3, null, null, null, imgList, null)
                ForwardingActivity.start(activity, json)
            }

            override fun onFail() {
                ToastUtils.show("保存失败")
            }
        })

    }
}
