/*
 * Holds a consultation switch state as a single integer onOff value.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

data class ReservationConsultationSwitchSta(
val  onOff :Int

)
