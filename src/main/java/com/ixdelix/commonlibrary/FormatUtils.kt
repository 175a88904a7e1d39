/*
 * Static entry points that let Java code reach the package-level date and decimal formatting
 * functions.
 */
package com.ixdelix.commonlibrary

import java.util.Date

object FormatUtils {
    @JvmStatic
    fun formatDate(date: Date?, format: String) = com.ixdelix.commonlibrary.formatDate(date, format)

    @JvmStatic
    fun formatDecimal(value: Number, maxScale: Int) = value.formatDecimal(maxScale)
}
