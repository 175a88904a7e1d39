/*
 * Holds one medication record with its times, remark and timeStatus code, nesting its UserMedicine
 * entries.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class UserMedicineRecordVO(
    val created: String,
    val id: Int,
    val medicationName: String,
    val medicationTime: String,
    val remark: String,
    val timeStatus: Int,
    val userMedicineList: List<UserMedicine>
)
