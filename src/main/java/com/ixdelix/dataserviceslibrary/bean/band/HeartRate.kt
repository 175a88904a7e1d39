/*
 * Immutable holder of two integer heart rates, one mean value and one sport value.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class HeartRate(
    val mean_heart_rate: Int,
    val sport_hear_rate: Int
)
