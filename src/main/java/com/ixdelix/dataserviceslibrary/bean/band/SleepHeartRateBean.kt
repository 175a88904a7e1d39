/*
 * Holds max, min and mean heart-rate values as integers.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class SleepHeartRateBean(
    val max: Int,
    val min: Int,
    val mean: Int
)
