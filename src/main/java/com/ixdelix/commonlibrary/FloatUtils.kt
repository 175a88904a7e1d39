/*
 * Static wrappers that let Java call this package's float parsing and formatting functions.
 */
package com.ixdelix.commonlibrary

object FloatUtils {
    /** 文字转成数，不是数时为 0 */
    @JvmStatic
    fun getFloatValue(value: String?) = value.parseFloatOrZero()

    @JvmStatic
    fun formatFloat(value: Float, maxScale: Int) = com.ixdelix.commonlibrary.formatFloat(value, maxScale)
}
