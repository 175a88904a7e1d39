/*
 * Holds pending-reservation counts and maps the group wait-check and wait-communicate counts onto
 * AbsReservationUntreatedBean. Code that works through that interface therefore reads these group
 * values, recomputed from the fields on each access.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

data class ResReservationUntreated(
/**
 * 分组待预约人数
 */
val  groupAppointmentCount :Int,
/**
 * 待预约人数
 */
val  newAppointmentCount   :Int,
val  totalCount            :Int,
/**
 * 待审核人数
 */
val  groupWaitCheckCount       :Int,

/**
 * 待沟通人数
 */
val  groupWaitCommunicateCount    :Int

): AbsReservationUntreatedBean {

        override val absWaitCheckCount: Int
                get() = groupWaitCheckCount
        override val absWaitCommunicateCount: Int
                get() =groupWaitCommunicateCount

}
