/*
 * Carries one page of BloodPressureDataBean entries with current, pages, size and total counts.
 */
package com.ixdelix.dataserviceslibrary.bean

data class BloodPressureListBean(
        val current: Int,
        val listData: List<BloodPressureDataBean>,
        val pages: Int,
        val size: Int,
        val total: Int
)
