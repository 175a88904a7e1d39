/*
 * Groups one sport summary's calories, heart rate, totals, suggestion and two nullable parts, the
 * item list and limit.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class Sport(
    val calorie: Int,
    val heart_rate: HeartRate,
    val sports: Sports,
    val list_data: List<SportItemData>?,
    val suggest: String,
    val sport_heart_rate: RealTimeLimit?
)
