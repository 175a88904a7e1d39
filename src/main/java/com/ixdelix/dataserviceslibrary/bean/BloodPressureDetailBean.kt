/*
 * Holds one blood pressure record with its status and text, advice, device_sn, user_id, and
 * measure date and time.
 */
package com.ixdelix.dataserviceslibrary.bean

/**
 * sbp, dbp and pulse_rate are held as strings rather than numbers, and modified is typed Any.
 */
data class BloodPressureDetailBean(
    val arrhythmia: Int,
    val blood_desc: String,
    val blood_status: Int,
    val blood_status_text: String,
    val created: String,
    val dbp: String,
    val device_sn: String,
    val id: Int,
    val measure_date: String,
    val measure_time: String,
    val measure_type: Int,
    val modified: Any,
    val pulse_rate: String,
    val sbp: String,
    val suggest: String,
    val user_id: Int
)
