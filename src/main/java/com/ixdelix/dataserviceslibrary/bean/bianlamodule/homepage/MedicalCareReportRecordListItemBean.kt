/*
 * Holds a list of medical report items plus two integer limits on physical image counts.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class MedicalCareReportRecordListItemBean(
    val maxPhysicalImageNumber: Int,
    val maxPhysicalImageNumberOfSingle: Int,
    val medicalReports: List<MedicalCareReportRecordItemBean>

)
