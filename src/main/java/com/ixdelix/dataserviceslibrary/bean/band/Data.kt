/*
 * Immutable data class holding heart rate, time strings, minutes and a stress coefficient.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class Data(
    val heart_rate: Int,
    val time: String,
    val start_time: String,
    val end_time: String,
    val minutes: Int,
    val stress_coefficient: Float
)
