package com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication

import java.io.Serializable

/**
 * 药品记录
 */
data class MedicineRecordBean(
    val takeMedicine: Boolean,
    val userMedicineRecord: List<UserMedicineRecord>
):Serializable
