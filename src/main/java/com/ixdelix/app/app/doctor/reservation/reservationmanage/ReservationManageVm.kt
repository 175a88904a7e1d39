/*
 * Holds the click actions for the reservation management screen: one opens the H5Urls
 * doctorRestSet page in a full-screen web view, and two navigate through BRouters to the
 * consultation and service group reservation routes.
 */
package com.ixdelix.app.app.doctor.reservation.reservationmanage

import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

class ReservationManageVm : BaseViewModel() {

    fun openDoctorRestSet() {
        H5Urls.blhtml_link_doctorRestSet.goToFullScreenWeb()
    }

    fun openReservationConsultation() {
        BRouters.navigationWrapActivity(BRouters.ReservationConsultation)
    }

    fun openServiceGroupReservation() {
        BRouters.navigationWrapActivity(BRouters.DoctorReservationServiceGroupReservation)
    }

}
