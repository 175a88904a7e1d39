/*
 * Holds band heart-rate readings with their mean, maximum and minimum and a suggestion string.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class ResBandHeartRateBeam(
        val listData: List<HeartRateData>,
        val mean_heart_rate: Int,
        val max_heart_rate: Int,
        val min_heart_rate: Int,
        val is_doctor: Int,
        val suggest: String
)
