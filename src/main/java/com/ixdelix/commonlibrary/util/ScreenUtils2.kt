/*
 * Forwards to ScreenUtils.getScreenWidth with the context returned by App.getAppContext.
 */
package com.ixdelix.commonlibrary.util

import com.ixdelix.commonlibrary.App

/**
 * 屏幕尺寸，给手边没有 Context 的调用方
 */
object ScreenUtils2 {
    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth(App.getAppContext())
}
