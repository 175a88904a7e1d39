/*
 * Java-callable helpers for replacing a color's alpha and for formatting numbers through the
 * package-level formatters.
 */
package com.ixdelix.commonlibrary.extension

import androidx.annotation.ColorInt
import com.ixdelix.commonlibrary.formatDecimal

/**
 * 颜色的透明度，以及数值显示（一位小数）
 */
object ColorUtils {
    /** [color] 换上 0~255 的透明度 [alpha] */
    @JvmStatic
    fun withAlpha(@ColorInt color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)

    @JvmStatic
    fun formatFloat(value: Float?): String = com.ixdelix.commonlibrary.formatFloat(value, 1)

    @JvmStatic
    fun formatDecimal(value: Number, maxScale: Int, enableIntegerCheck: Boolean): String =
        value.formatDecimal(maxScale, enableIntegerCheck)
}
