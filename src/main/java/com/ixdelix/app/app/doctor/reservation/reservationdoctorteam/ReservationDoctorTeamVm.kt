/*
 * Keeps the reservation times the fragment loads and decides whether the user may open the
 * reservation launch screen.
 */
package com.ixdelix.app.app.doctor.reservation.reservationdoctorteam

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ResReservationTimes
import com.dratavan.android.lib.extension.showToast

class ReservationDoctorTeamVm : BaseViewModel() {
    val times = MutableLiveData<ResReservationTimes>()

    /**
     * With no loaded times, the launch screen opens directly; with times, it opens only when
     * completeWaitList is true, and otherwise a toast blocks it.
     */
    fun launchNextReservation() {
        if (times.value != null) {
            if (times.value!!.completeWaitList) {
                BRouters.navigationWrapActivity(BRouters.DoctorReservationLaunchFragment)
            } else {
                "待沟通预约完成前无法发起下次预约".showToast()
            }
        } else {
            BRouters.navigationWrapActivity(BRouters.DoctorReservationLaunchFragment)
        }

    }
}
