package com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication

import java.io.Serializable

/**
 * 药品bean
 */
data class MedicineBean(
    val id: Int,
    val name: String
):Serializable
