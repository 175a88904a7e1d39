/*
 * Pairs a list of Data entries with one Statistic summary.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class StressRatioBean(
        val dataList: List<Data>,
        val statistics: Statistic
)
