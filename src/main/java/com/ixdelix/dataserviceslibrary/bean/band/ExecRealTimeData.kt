/*
 * Immutable record of heart rate, status, a Long client timestamp, sports time, step count and
 * calorie.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class ExecRealTimeData(
    val heart_rate: Int,
    val status: Int,
    val client_timestamp: Long,
    val sports_time: Int,
    val step_num: Int,
    val calorie: Int
)
