package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

/**
 * @description 症状记录
 */
data class SymptomsRecordVO(
    val id: Int,
    val symptoms: String
)
