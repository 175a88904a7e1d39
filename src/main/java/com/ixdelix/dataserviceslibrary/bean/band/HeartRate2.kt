/*
 * Immutable pair of an integer number and an integer status.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class HeartRate2(
    val number: Int,
    val status: Int
)
