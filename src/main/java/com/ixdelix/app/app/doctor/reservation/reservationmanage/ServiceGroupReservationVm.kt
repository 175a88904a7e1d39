/*
 * A view model for the service group reservation screen that declares no members.
 */
package com.ixdelix.app.app.doctor.reservation.reservationmanage

import com.ixdelix.commonlibrary.base.base.BaseViewModel

class ServiceGroupReservationVm : BaseViewModel() {

}
