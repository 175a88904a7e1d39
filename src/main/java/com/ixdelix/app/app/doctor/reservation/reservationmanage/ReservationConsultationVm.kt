/*
 * Holds a LiveData list of reservation consultation records for observers. This class itself never
 * fills it.
 */
package com.ixdelix.app.app.doctor.reservation.reservationmanage

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationConsultationBean

class ReservationConsultationVm : BaseViewModel() {
    val records = MutableLiveData<List<ReservationConsultationBean>>()

}
