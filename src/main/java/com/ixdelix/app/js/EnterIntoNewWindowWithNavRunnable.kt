/*
 * Runnable that opens url with title in a new WebActivity, launched from the JS2Android's
 * mActivity, with false passed as the last argument.
 */
package com.ixdelix.app.js

import com.ixdelix.app.web.WebActivity

internal class EnterIntoNewWindowWithNavRunnable(
    private val url: String,
    private val js2Android: JS2Android,
    private val title: String
) : Runnable {

    override fun run() {
        WebActivity.launch(js2Android.mActivity, url, title, false)
    }
}
