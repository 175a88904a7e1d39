/*
 * Full-screen dialog that previews a bitmap and lets the user share it through two WeChat buttons,
 * Weibo, the photo album or the in-app forwarding screen. setUiBeforShow shows a shrunken copy and
 * routes every button to onClick, which chooses the action by view id. Each action dismisses the
 * dialog, except a community save that fails. show makes the status bar transparent before the
 * dialog is displayed.
 */
package com.ixdelix.app.js

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.dratavan.android.dialog.base.BaseDialog
import com.hyphenate.easeui.R

class WebImageShareDialog(
    private var bitmap: Bitmap,
    private val activity: Activity
) : BaseDialog<WebImageShareDialog>(activity), View.OnClickListener {

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both WeChat buttons build the same image content and differ only in the last
            // argument passed to share: 1 here, 0 for btn_share_wechat.
            R.id.btn_share_pyq -> {
                WeChatShare.getInstance(context).share(
                    WeChatShare.getInstance(context).newImageContent(
                        R.drawable.umeng_push_notification_default_large_icon, bitmap
                    ), 1
                )
                dismiss()
            }
            R.id.btn_share_wechat -> {
                WeChatShare.getInstance(context).share(
                    WeChatShare.getInstance(context).newImageContent(
                        R.drawable.umeng_push_notification_default_large_icon, bitmap
                    ), 0
                )
                dismiss()
            }
            R.id.btn_share_webo -> {
                // Weibo gets text content made of nulls only, so only the bitmap is shared.
                WeiboShare.getInstance(activity).shareToWeibo(
                    WeiboShare.getInstance(activity).createContent(null, null, null),
                    WeiboShare.getInstance(activity).createImage(
                        bitmap,
                        R.drawable.umeng_push_notification_default_large_icon
                    )
                )
                dismiss()
            }
            R.id.btn_share_save -> {
                BitmapSaver.saveToAlbum(bitmap)
                dismiss()
            }
            R.id.btn_share_community -> {
                // A millisecond timestamp gives each save its own file name, and the same name is
                // later passed to getSavedPath to locate the saved file.
                val path = System.currentTimeMillis().toString() + ".jpg"
                BitmapSaver.getInstance().saveBitmap(path, bitmap, object : BitmapSaver.SaveCallback {
                    override fun onFail() {
                        // On failure only a toast is shown, and the dialog stays open.
                        ToastUtils.showToast("转发失败")
                    }

                    override fun onSuccess(filePath: String) {
                        val paths = arrayListOf(BitmapSaver.getSavedPath(path))
                        val forwardingCenter = ForwardingCenter(3, null, null, null, paths, null)
                        // Dismissal waits for the save to succeed, so the dialog closes only after
                        // the forwarding screen has been started.
                        ForwardingActivity.start(activity, forwardingCenter)
                        dismiss()
                    }
                })
            }
            R.id.btn_share_cancel -> {
                dismiss()
            }
        }

    }

    override fun onCreateView(): View {
        heightRatio(1.0f)
        widthRatio(1.0f)
        return LayoutInflater.from(context).inflate(R.layout.dialog_web_image_share, null)
    }

    override fun setUiBeforShow() {
        // The preview uses a copy shrunk with 8190 passed as the limit, while sharing and saving
        // still use the full bitmap.
        val bmp = BitmapUtils.shrinkBitmap(bitmap, (1024 * 8 - 2).toFloat())
        findViewById<ImageView>(R.id.iv_webimage).setImageBitmap(bmp)
        findViewById<View>(R.id.btn_share_pyq).setOnClickListener(this)
        findViewById<View>(R.id.btn_share_wechat).setOnClickListener(this)
        findViewById<View>(R.id.btn_share_webo).setOnClickListener(this)
        findViewById<View>(R.id.btn_share_save).setOnClickListener(this)
        findViewById<View>(R.id.btn_share_cancel).setOnClickListener(this)
        findViewById<View>(R.id.btn_share_community).setOnClickListener(this)
    }

    override fun show() {
        // The status bar is changed before super.show(), so the dialog window appears with the
        // transparent bar already applied.
        StatusBarUtils.setStatusBarAlpha(window, 0f)
        StatusBarUtils.setTransparentStatusBar(window)
        super.show()
    }
}
