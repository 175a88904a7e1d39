/*
 * Holds band sleep data and builds display strings from it; BandUnitHelper splits the total sleep
 * minutes into hour and minute text.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class ResBandSleepBean(
    val dataList: List<SleepItemData>?,
    val statistics: SleepStatisticsBean?,
    val heart_rate: SleepHeartRateBean?
) {
    fun sleepHour(): String {
        return BandUnitHelper.getHourFormat(statistics?.total_sleep?.minutes)
    }

    fun sleepMinute(): String {
        return BandUnitHelper.getMinuteFormat(statistics?.total_sleep?.minutes)
    }

    fun getHeartRateStr(integer: Int?): String {
        // Null gives the "- -" placeholder, and 72 gives "72次/分" (per minute).
        return integer?.let { "$it" + "次/分" } ?: "- -"
    }

    fun getTargetValue(): String? {
        // Gives "暂无" only when statistics is null, and passes a null target_value through as null.
        return if (statistics == null) "暂无" else statistics.target_value
    }
}
