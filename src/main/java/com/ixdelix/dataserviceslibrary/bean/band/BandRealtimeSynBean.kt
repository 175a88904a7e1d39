/*
 * Carries the latest heart-rate, step and calorie timestamps, kept as raw strings.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class BandRealtimeSynBean(
    val last_heart_rate_timestamp:String,
    val last_step_timestamp:String,
    val last_calorie_timestamp:String
)
