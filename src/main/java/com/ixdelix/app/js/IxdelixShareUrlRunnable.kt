/*
 * Loads the icon at iconUrl with Glide, converts it into owner.mBitmap, and then shows a share
 * sheet for a web link built from title, content and url. Only WeChat and Weibo produce content
 * here; the in-app forwarding and album actions are empty, and both of the sheet's boolean flags
 * are false. Tapping any share item also posts the url's query string to a logging endpoint as a
 * multipart field. If the icon fails to load, no sheet appears and a toast is shown instead.
 */
package com.ixdelix.app.js

import android.app.Activity
import android.graphics.drawable.Drawable

import com.hyphenate.easeui.R
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.net.GsonCallback
import com.ixdelix.dataserviceslibrary.net.NetRequester
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dratavan.android.lib.extension.logUrl

internal class IxdelixShareUrlRunnable(
        private val owner: JS2Android,
        private val iconUrl: String,
        private val title: String,
        private val content: String,
        private val url: String
) : Runnable {

    override fun run() {
        Glide.with(owner.mActivity as Activity).load(iconUrl).into(object : CustomTarget<Drawable>() {

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                owner.mBitmap = owner.drawable2Bitmap(resource)
                // The page's onShareUrlListener receives '1' only after the icon has loaded, and
                // before the sheet is shown.
                owner.mWebView.loadUrl("javascript:onShareUrlListener('1')")
                val sheetDialog = object : ShareSheetDialog(false, false, owner.mActivity) {
                    override fun shareByIxdelix() {

                    }

                    override fun setShareContentData(manager: WeChatShare): WeChatShare.ShareContent? {
                        // The converted icon serves as the link thumbnail, with the default share
                        // drawable passed alongside it.
                        return manager.newWebpageContent(title, content, url, R.drawable.share_img_default, owner.mBitmap, "web")
                    }

                    override fun shareByWeBo(manager: WeiboShare) {
                        manager.shareToWeibo(manager.createContent(title, content, url), manager.createImage(owner.mBitmap, 0))
                    }

                    override fun saveLocal() {
                    }

                }
                sheetDialog.setOnShareItemClickListener {
                    // This is the index just after the first '?'. For "a?b=1", from is 2 and the
                    // shared value is "b=1". With no '?', indexOf returns -1, so from is 0 and the
                    // whole url is sent.
                    val from = url.indexOf("?") + 1
                    // An empty url skips the logging request entirely.
                    if (url.isNotEmpty()) {
                        val share = url.substring(from, url.length)

                        val fileItemMap = HashMap<String, String>()
                        fileItemMap["shareParam"] = share
                        NetRequester.getInstance().postMultipart(fileItemMap,
                                "https://api.example/api/logshare.action", object : GsonCallback<BaseBean>(BaseBean::class.java) {
                            // Both result callbacks are empty, so the logging call's outcome never
                            // reaches the user or the page.
                            override fun onOK(residueCaloryBean: BaseBean) {
                            }

                            override fun onFail(msg: String) {

                            }

                        })
                    }
                }
                sheetDialog.show()
            }

            override fun onLoadCleared(drawable: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // On failure no sheet is shown and no page listener is called.
                showToast("图片链接给错了吧")
                logUrl("")
            }
        })
    }
}
