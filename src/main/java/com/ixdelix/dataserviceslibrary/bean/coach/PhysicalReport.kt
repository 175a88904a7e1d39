/*
 * Immutable record of a hospital name, test date, report id and image count.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

data class PhysicalReport(
    val countOfReportImage: Int = 0,
    val hospitalName: String = "",
    val physicalReportId: Int = 0,
    val testDate: String = ""
)
