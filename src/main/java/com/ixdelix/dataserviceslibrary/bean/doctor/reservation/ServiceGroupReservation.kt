/*
 * Carries reservation content, pictures and an optional id.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

data class ServiceGroupReservation(
    var content: String,
    var pics: List<String>,
    var id: Int? = null)
