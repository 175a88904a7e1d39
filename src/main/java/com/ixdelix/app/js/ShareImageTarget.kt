/*
 * Glide target for ShareImageRunnable's image. On success it converts the Drawable to a bitmap and
 * shows it in a WebImageShareDialog. On failure it shows a load-failed toast. In both cases it
 * first dismisses the loading dialog the runnable opened.
 */
package com.ixdelix.app.js

import android.graphics.drawable.Drawable
import com.ixdelix.commonlibrary.extension.showToast
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dratavan.android.dialog.utils.LoadingDialogUtils

class ShareImageTarget internal constructor(private val runnable: ShareImageRunnable) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Posted to the WebView so the dismiss and dialog calls run on the main thread, whatever
        // thread Glide calls back on.
        runnable.js2Android.mWebView.post {
            runnable.js2Android.mActivity?.let { LoadingDialogUtils.dismissLoading(it) }
            WebImageShareDialog(
                runnable.js2Android.drawable2Bitmap(resource),
                runnable.js2Android.mActivity
            ).show()
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The superclass handling runs first; the UI work is then posted in the same way as on
        // success.
        super.onLoadFailed(errorDrawable)
        runnable.js2Android.mWebView.post {
            runnable.js2Android.mActivity?.let { LoadingDialogUtils.dismissLoading(it) }
            "图片资源加载失败".showToast()
        }
    }

    /**
     * Left empty because this target keeps no reference to the loaded resource.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
