/*
 * Glide target that shares a loaded image. When the drawable arrives, it is stored in the shared
 * drawables array and converted into owner.mBitmap. A share sheet then offers in-app forwarding,
 * WeChat, Weibo and saving to the album. Every share action reads owner.mBitmap when it is tapped,
 * not when the sheet opens. Both load failure and load success report back to the page by calling
 * a JavaScript listener with '1' on the owner's web view.
 */
package com.ixdelix.app.js

import android.graphics.drawable.Drawable

import com.hyphenate.easeui.R
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class GetBitmapTarget(
        private val owner: JS2Android,
        private val drawables: Array<Drawable?>
) : CustomTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // On failure only the page's onShareListener is called, and no sheet is shown.
        owner.mWebView.loadUrl("javascript:onShareListener('1')")
    }


    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The drawable goes into slot 0 of the array passed in, which the caller also holds; an
        // empty array would throw here.
        drawables[0] = resource

        drawables[0]?.let { _ ->

            owner.mWebView.loadUrl("javascript:onSharePicListener('1')")
            owner.mBitmap = owner.drawable2Bitmap(drawables[0]!!)
            object : ShareSheetDialog(true, true, owner.mActivity) {
                override fun shareByIxdelix() {
                    // The file name is the current millisecond time plus ".jpg"; the saved file is
                    // later found again by that name.
                    val name = System.currentTimeMillis().toString() + ".jpg"
                    BitmapSaver.getInstance().save(name, owner.mBitmap, object : BitmapSaver.SaveCallback {
                        override fun onSuccess(path: String) {
                            val localImageUris = java.util.ArrayList<String>()
                            localImageUris.add(BitmapSaver.getFilePath(name))
                            // The path is rebuilt from the name with getFilePath, not taken from
                            // the callback's path argument, and is sent as a one-item image list.
                            ForwardingActivity.start(owner.mActivity, ForwardingCenter(3, null, null, null, localImageUris, null))
                        }

                        override fun onFail() {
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

                    BitmapSaver.saveToAlbum(owner.mBitmap)
                }
            }.show()
        }

    }

    /**
     * Nothing is cleaned up here, because the converted bitmap is kept on owner.mBitmap rather
     * than in this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }


}
