/*
 * Holds real-time alarm settings: a heart-rate range, an on/off switch, an interval and a
 * sport-stop rule.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class RealTimeAlarmBean(
    val heart_rate: HeartRateAlarm,
    private val switch: Boolean,
    val alarm_interval: Int,
    val sport_stop: StopSport
) {
    fun getSwitch(): Boolean = switch
    /**
     * Builds a Chinese hint; for example, min 100 and max 130 give "… 100 - 130".
     */
    fun getSuggestString() = "建议降血糖运动心率范围: ${heart_rate.min} - ${heart_rate.max}"

}
