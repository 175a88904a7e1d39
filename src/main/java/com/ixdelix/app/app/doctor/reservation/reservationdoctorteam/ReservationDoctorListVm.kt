/*
 * Holds reservation records in observable LiveData on a view model; nothing in this view model
 * writes it.
 */
package com.ixdelix.app.app.doctor.reservation.reservationdoctorteam

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord

class ReservationDoctorListVm : BaseViewModel() {
    val records = MutableLiveData<List<ReservationRecord>>()
}
