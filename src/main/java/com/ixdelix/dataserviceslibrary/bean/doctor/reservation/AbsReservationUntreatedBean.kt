/*
 * Shared contract that turns two untreated reservation counts into labelled tab text.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

import com.ixdelix.commonlibrary.extension.orDefault

interface AbsReservationUntreatedBean {
    val absWaitCheckCount :Int
    val absWaitCommunicateCount:Int

    /**
     * A positive count is appended as, for example, "(3)"; otherwise takeIf yields null and
     * orDefault supplies the suffix.
     */
    fun getAbsWaitCommunicateCountStr() = "待沟通" + (absWaitCommunicateCount.takeIf { it > 0 }?.let { "($it)" }.orDefault())
    fun getAbsWaitCheckCountStr() = "待审核" + (absWaitCheckCount.takeIf { it > 0 }?.let { "($it)" }.orDefault())

}
