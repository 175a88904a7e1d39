/*
 * Serializable record with string timestamps, a timeStatus code and UserMedicine items, listed by
 * MedicineRecordBean.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication

import java.io.Serializable

data class UserMedicineRecord(
    val created: String,
    val id: Int,
    val medicationTime: String,
    val remark: String,
    val timeStatus: Int,
    val userMedicineList: List<UserMedicine>
): Serializable
