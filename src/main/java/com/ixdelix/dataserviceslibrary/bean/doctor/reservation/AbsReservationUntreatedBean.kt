package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

import com.ixdelix.commonlibrary.extension.orDefault
import com.dratavan.android.lib.a.a

interface AbsReservationUntreatedBean {
    val absWaitCheckCount :Int
    val absWaitCommunicateCount:Int

    fun getAbsWaitCommunicateCountStr() = "待沟通" + (absWaitCommunicateCount.a { "($it)" }.orDefault())
    fun getAbsWaitCheckCountStr() = "待审核" + (absWaitCheckCount.a { "($it)" }.orDefault())

}
