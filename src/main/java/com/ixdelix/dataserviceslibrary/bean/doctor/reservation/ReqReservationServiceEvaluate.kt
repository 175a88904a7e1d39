package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

/**
 * 评价bean
 */
data class ReqReservationServiceEvaluate (
    val appointmentId: Int,
    val comment: String,
    val starLevel: Int,
    val tags: List<String>
)
