/*
 * Serializable entry in DoctorOrderBean's advice list; dosage is text while doseUnit is a Float.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication

import java.io.Serializable

data class MedicineDoctorAdvice(
    val completed: Int,
    val dateCode: String,
    val dosage: String,
    val doseUnit: Float,
    val id: Int,
    val medicineName: String,
    val timeStatus: Int
):Serializable
