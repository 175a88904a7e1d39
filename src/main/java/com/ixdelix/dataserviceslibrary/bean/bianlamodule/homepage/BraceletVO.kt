/*
 * Bracelet summary whose emotion and duration are exposed as display strings.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.dataserviceslibrary.bean.band.BandUnitHelper
import com.dratavan.android.lib.extension.orDefault

data class BraceletVO(
    val emotion: Float?,
    val minutes: Int?,
    val step: Int?,
    val emotionStatus: Int?,
    val sleepStatus: Int?
) {
    fun emotionStr():String{
        return "${emotion.orDefault()}"
    }

    /**
     * hourStr and minuteStr both read the same minutes field and pass it, possibly null, to
     * BandUnitHelper's hour and minute formatters.
     */
    fun hourStr():String{
        return "${BandUnitHelper.getHourFormat(minutes)}"
    }

    fun minuteStr():String{
        return "${BandUnitHelper.getMinuteFormat(minutes)}"
    }
}
