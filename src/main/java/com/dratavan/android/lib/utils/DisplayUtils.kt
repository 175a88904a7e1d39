/*
 * Converts dp to pixels with the system density, either rounded to whole pixels or kept
 * fractional.
 */
package com.dratavan.android.lib.utils

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * A getter, so the metrics are read anew on each conversion.
 */
private val metrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics

/** dp to whole pixels, rounded. */
fun dpToPx(dp: Number): Int = (dp.toFloat() * metrics.density + 0.5f).toInt()

object DisplayUtil {
    // No rounding here: 10 dp at density 2.75 gives 27.5.
    fun dpToPx(dp: Number): Float = dp.toFloat() * metrics.density
}

object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = com.dratavan.android.lib.utils.dpToPx(dp)
}

object ScreenUtils {
    fun dp2px(dp: Float): Float = dp * metrics.density

    /** Height of the screen in pixels. */
    fun getRealScreenSizeDefault(): Int = metrics.heightPixels
}
