/*
 * Holds a reservation-count response; launchBtnStr builds the launch-button label showing the
 * remaining times count.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

import java.io.Serializable

data class ResReservationTimes(
/**
 * 是否已补齐候补名单，false是未补齐，true已补齐
 */
val  completeWaitList :Boolean,
val  hasAppointment  :Boolean,
val  times           :Int

):Serializable{
    val launchBtnStr get() = "发起预约(剩余${times}次)"
}
