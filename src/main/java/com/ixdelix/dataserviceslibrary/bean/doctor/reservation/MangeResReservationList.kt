/*
 * Holds one page of reservation records; isLoadEnd is true once current reaches pages.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

data class MangeResReservationList(
    val current: Int,
    val pages: Int,
    val records: List<MangeReservationRecord>,
    val size: Int,
    val total: Int
) {
    fun isLoadEnd() = current >= pages
}
