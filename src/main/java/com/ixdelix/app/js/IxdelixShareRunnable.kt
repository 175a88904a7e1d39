/*
 * Captures the current window into owner.mBitmap and shows a share sheet for that screenshot, with
 * in-app forwarding, WeChat, Weibo and album saving. For example, a 2340-pixel decor view with a
 * 90-pixel status bar gives a 2250-pixel capture height. The capture happens in run(), before the
 * dialog is built. Each share action reads owner.mBitmap when it is tapped.
 */
package com.ixdelix.app.js

import com.hyphenate.easeui.R
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity

internal class IxdelixShareRunnable(private val owner: JS2Android) : Runnable {
    override fun run() {
        //截取当前页面，不含状态栏高度
        owner.mBitmap = BitmapUtils.captureViewHeight(owner.mActivity.window.decorView,
                owner.mActivity.window.decorView.height - ScreenUtils.getStatusBarHeight(owner.mActivity))
        object : ShareSheetDialog(true, true, owner.mActivity) {
            override fun shareByIxdelix() {
                // The name is the millisecond time plus ".jpg", and BitmapSaver.getFilePath(name)
                // locates the saved copy in onSuccess.
                val name = System.currentTimeMillis().toString() + ".jpg"
                BitmapSaver.getInstance().save(name, owner.mBitmap, object : BitmapSaver.SaveCallback {
                    override fun onSuccess(path: String) {
                        val localImageUris = java.util.ArrayList<String>()
                        localImageUris.add(BitmapSaver.getFilePath(name))
                        // The saved screenshot is forwarded as a one-item list of local image
                        // paths.
                        ForwardingActivity.start(owner.mActivity, ForwardingCenter(2, null, null, null, localImageUris, null))
                    }

                    override fun onFail() {
                        // On failure only a toast appears, and the forwarding screen is not
                        // opened.
                        ToastUtils.showToast("保存失败")
                    }
                })
            }

            override fun setShareContentData(manager: WeChatShare): WeChatShare.ShareContent? {
                return manager.newImageContent(R.drawable.share_img_default, owner.mBitmap)
            }

            override fun shareByWeBo(manager: WeiboShare) {
                manager.shareToWeibo(manager.createContent(null, null, null), manager.createImage(owner.mBitmap, 0))
            }

            override fun saveLocal() {

                // The success toast is shown before saveToAlbum is called; this path has no
                // failure callback.
                ToastUtils.showToast(owner.mActivity, "保存成功")
                BitmapSaver.saveToAlbum(owner.mBitmap)
            }
        }.show()
    }
}
