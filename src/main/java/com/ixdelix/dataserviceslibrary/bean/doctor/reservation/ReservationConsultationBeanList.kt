/*
 * One page of consultation records. isLoadEnd is true once current is at least pages, so page 3 of
 * 3 ends loading.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

data class ReservationConsultationBeanList(

val current : Int,
val pages   :Int,
val records :List<ReservationConsultationBean>,
val size    :Int,
val total   :Int

){
    fun  isLoadEnd()=current>=pages
}
