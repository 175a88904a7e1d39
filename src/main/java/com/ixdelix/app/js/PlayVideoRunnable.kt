/*
 * Starts video playback after checking connectivity. When offline, a toast is shown. On Wi-Fi,
 * playback starts at once. On any other connection, WifiWarningDialog asks first, and the video
 * plays only if the user allows it.
 */
package com.ixdelix.app.js

import com.ixdelix.app.activity.VideoActivity
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.WifiWarningDialog

internal class PlayVideoRunnable(
        private val owner: JS2Android,
        private val url: String,
        private val title: String
) : Runnable {
    override fun run() {
        if (!NetworkUtils2.isNetworkConnected(owner.mActivity))
            ToastUtils.showToast("暂未连接网络，请检查网络！")
        else if (NetworkUtils2.isWifiConnected(owner.mActivity))
            VideoActivity.playVideo(owner.mActivity, url, title)
        else {
            // The callback receives the user's choice; if the user declines, nothing happens.
            val wifiWarningDialog = WifiWarningDialog(owner.mActivity) { isAllow -> if (isAllow) VideoActivity.playVideo(owner.mActivity, url, title) }
            if (!wifiWarningDialog.isShowing) {
                wifiWarningDialog.show()
            }
        }
    }
}
