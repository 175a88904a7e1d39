/*
 * Serializable data holder grouping dateCode, completed and progress integers with a
 * MedicineDoctorAdvice list.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication

import java.io.Serializable

data class DoctorOrderBean(
    val completed: Int,
    val dateCode: String,
    val medicineDoctorAdviceList: List<MedicineDoctorAdvice>,
    val progress: Int
): Serializable
