/*
 * Holds the reservation records as observable data for the service group reservation list screen.
 */
package com.ixdelix.app.app.doctor.reservation.reservationmanage

import androidx.lifecycle.MutableLiveData

import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.MangeReservationRecord

class ServiceGroupReservationListVm : BaseViewModel() {
    val reservations: MutableLiveData<List<MangeReservationRecord>> = MutableLiveData()
}
