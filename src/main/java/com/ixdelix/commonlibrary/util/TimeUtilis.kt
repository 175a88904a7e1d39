/*
 * Formats the current time through DateFormatUtils, in Locale.CHINA and the default time zone.
 */
package com.ixdelix.commonlibrary.util

import java.util.Date

object TimeUtilis {
    /** 当前时间，yyyy-MM-dd HH:mm:ss */
    @JvmStatic
    fun currentTime() = DateFormatUtils.format("yyyy-MM-dd HH:mm:ss", Date())
}
