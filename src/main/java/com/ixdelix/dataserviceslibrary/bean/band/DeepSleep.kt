/*
 * Immutable pair of an integer minute count and an integer status.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class DeepSleep(
    val minutes: Int,
    val status: Int
)
