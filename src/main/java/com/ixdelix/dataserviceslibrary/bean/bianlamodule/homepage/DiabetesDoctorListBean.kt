/*
 * Holds one page of DiabetesDoctorListItemBean records together with its paging numbers.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class DiabetesDoctorListBean(
        val current: Int,
        val pages: Int,
        val records: List<DiabetesDoctorListItemBean>,
        val size: Int,
        val total: Int
)
