/*
 * Serializable item nested in UserMedicineRecord.userMedicineList, carrying both medicineId and
 * recordId.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication

import java.io.Serializable

data class UserMedicine(
    val amount: String,
    val medicineId: Int,
    val name: String,
    val recordId: Int
):Serializable
