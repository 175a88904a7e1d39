/*
 * Holds one sleep record and turns its minute total into hour and minute strings for display.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class SleepResp(
        val dayTime: String,
        val id: String,
        val minutes: Int,
        val sleepQuality: String
) {
    /**
     * Truncates toward zero, so 135 minutes gives "2" here and "15" from sleepMin.
     */
    val sleepHour: String
        get() = (minutes / 60.toDouble()).toInt().toString()

    val sleepMin: String
        get() = "${minutes % 60}"

    val sleepStatusStr: String
        get() = "睡眠质量$sleepQuality"
}
