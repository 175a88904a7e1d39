/*
 * Pairs a thumbnail image URL with a full-size image URL.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class MedicalReportImagesResp(
    val thumbImageUrl: String,
    val imageUrl: String
)
