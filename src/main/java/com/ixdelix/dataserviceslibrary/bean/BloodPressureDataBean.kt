package com.ixdelix.dataserviceslibrary.bean

/** One blood pressure measurement in the history list ([BloodPressureListBean]). */
data class BloodPressureDataBean(
    val id: Int,
    val sbp: String,
    val dbp: String,
    val pulse_rate: String,
    val measure_date: String,
    val measure_time: String,
    val measure_type: Int,
    val blood_status: Int,
    val blood_status_text: String
)
