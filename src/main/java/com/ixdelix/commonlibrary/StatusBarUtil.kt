/*
 * Exposes the Activity setLightMode extension as a static method for Java callers.
 */
package com.ixdelix.commonlibrary

import android.app.Activity
import androidx.annotation.ColorRes

object StatusBarUtil {
    @JvmStatic
    fun setLightMode(activity: Activity, @ColorRes color: Int, alpha: Int) = activity.setLightMode(color, alpha)
}
