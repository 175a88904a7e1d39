/*
 * Holds a consultation switch call's outcome: success flag, code and alert message.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

data class ReservationConsultationSwitchResult(
val  alertMsg :String,
val  code       :Int,
val  success   :Boolean

)
