/*
 * Mutable holder pairing a BloodData list with high, low, normal and total counts.
 */
package com.ixdelix.dataserviceslibrary.bean

data class LoadBloodDataBean (
    var bloodDataList: List<BloodData>,
    var highCount: Int,
    var lowCount: Int,
    var normalCount: Int,
    var total: Int
)
