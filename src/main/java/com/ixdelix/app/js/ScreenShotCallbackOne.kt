/*
 * Android ValueCallback that prints every received value to standard output; null prints as
 * "null".
 */
package com.ixdelix.app.js

import android.webkit.ValueCallback

object ScreenShotCallbackOne  : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = println(value)
}
