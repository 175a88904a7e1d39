/*
 * Immutable value holding dbp, pulseRate and sbp as plain integers.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class ItemBloodPressure(
    val dbp: Int,
    val pulseRate: Int,
    val sbp: Int
)
