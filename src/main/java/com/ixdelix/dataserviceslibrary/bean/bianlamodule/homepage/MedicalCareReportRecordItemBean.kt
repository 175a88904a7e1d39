/*
 * Medical report record holding its day, id, name, image url and image count, plus the list of its
 * report images.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class MedicalCareReportRecordItemBean(
        val dayTime: String,
        val id: String,
        val name: String,
        val imgUrl: String,
        val imgCount: String,
        val medicalReportImagesResp: List<MedicalReportImagesResp>
)
