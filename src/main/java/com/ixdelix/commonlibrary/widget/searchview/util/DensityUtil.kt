/*
 * Converts dp to pixels with the system display density, rounding to nearest. For example, 10 dp
 * at density 2.75 gives 27.5 + 0.5, which truncates to 28.
 */
package com.ixdelix.commonlibrary.widget.searchview.util

import android.content.res.Resources

object DensityUtil {
    /** dp 转 px（按系统屏幕密度） */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
