/*
 * Receives the topic icon loaded by ShareCallBackRunnable and opens a share sheet with it. On
 * success the icon becomes outer's mBitmap, the page's onShareUrlListener is called with '1', and
 * a ShareSheetDialog is built whose WeChat and Weibo actions share the runnable's title, content
 * and URL with that bitmap. A failed load falls back to the error drawable or the launcher icon,
 * so the sheet can still open. Picking any item except 5 broadcasts a community-state refresh.
 */
package com.ixdelix.app.js

import android.graphics.drawable.Drawable

import com.hyphenate.easeui.R
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEntry
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonObject

class ShareCallBackTarget(private val shareRunnable: ShareCallBackRunnable) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, animation: Transition<in Drawable>?) {

        shareRunnable.outer.apply {
            // mBitmap is stored on outer before the dialog is built, and both share overrides read
            // it from there when the user picks a target.
            mBitmap = drawable2Bitmap(resource)
            mWebView.loadUrl("javascript:onShareUrlListener('1')")

            val shareSheetDialog = object : ShareSheetDialog(
                showSave = false,
                showCommunity = false,
                context = mActivity
            ) {

                override fun setShareContentData(manager: WeChatShare): WeChatShare.ShareContent? {
                    return manager.newWebpageContent(
                        shareRunnable.titleStr,
                        shareRunnable.contentStr,
                        shareRunnable.urlStr,
                        R.drawable.ic_launcher,
                        mBitmap,
                        "web"
                    )
                }

                override fun shareByWeBo(manager: WeiboShare) {
                    manager.shareToWeibo(
                        manager.createContent(
                            shareRunnable.titleStr,
                            shareRunnable.contentStr,
                            shareRunnable.urlStr
                        ),
                        manager.createImage(mBitmap, 0)
                    )
                }

                override fun shareByIxdelix() {
                }

                override fun saveLocal() {
                }
            }

            shareSheetDialog.setOnShareItemClickListener {
                // Item 5 sends no broadcast; every other choice sends CommunityEntry(2, topicId,
                // 1), with a null topicId sent as 0.
                if (it != 5) {
                    with(JsonObject()) {
                        addProperty("topicId", shareRunnable.topicId)
                    }

                    BroadcastManager.sendJsonBroadcast(
                        mActivity,
                        Gson().toJson(CommunityEntry(2, shareRunnable.topicId?: 0, 1)), "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE")
                }
            }

            shareSheetDialog.show()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    @Suppress("DEPRECATION")
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Uses the launcher icon when Glide gives no error drawable, and returns without showing a
        // sheet only if that is also null.
        val fallback = errorDrawable
            ?: shareRunnable.outer.mActivity.resources.getDrawable(R.drawable.ic_launcher)
            ?: return
        onResourceReady(fallback, null)
    }
}
