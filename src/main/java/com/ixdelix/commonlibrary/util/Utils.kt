/*
 * Forwards to ScreenUtils. getVersionName turns a null context into an empty string, and getIMEI
 * returns the value of ScreenUtils.getDeviceImei.
 */
package com.ixdelix.commonlibrary.util

import android.content.Context

/** 应用版本名与设备标识 */
object Utils {
    @JvmStatic
    fun getVersionName(context: Context?) = if (context == null) "" else ScreenUtils.getVersionName(context)

    @JvmStatic
    fun getIMEI(context: Context) = ScreenUtils.getDeviceImei(context)
}
