/*
 * Bundles one sport record's id, user, calories, heart rate and sport time, with timestamps kept
 * as strings.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class SportCaloriesBean(
    val calorie: CalorieBean,
    val end_timestamp: String,
    val heart_rate: HeartRate2,
    val id: Int,
    val sports_time: SportsTime,
    val start_timestamp: String,
    val user_id: Int,
    val heart_rate_extent: String
)
