package com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication

import java.io.Serializable

/**
 * 新增药物
 */
data class MedicineAddMedicineBean(
    val amount: String,
    val medicineId: Int
):Serializable
