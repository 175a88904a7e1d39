/*
 * Shows a loading dialog, then starts a Glide load of imageUrl into a ShareImageTarget, which
 * closes that dialog and reacts to the result.
 */
package com.ixdelix.app.js

import android.app.Activity
import com.bumptech.glide.Glide
import com.dratavan.android.dialog.utils.LoadingDialogUtils

internal class ShareImageRunnable(
    val js2Android: JS2Android,
    private val imageUrl: String
) : Runnable {

    override fun run() {
        js2Android.mActivity?.let {
            LoadingDialogUtils.showLoading(it, "")
        }

        // mActivity must be a non-null Activity here, or the cast throws.
        Glide.with(js2Android.mActivity as Activity).load(imageUrl).into(ShareImageTarget(this))

    }
}
