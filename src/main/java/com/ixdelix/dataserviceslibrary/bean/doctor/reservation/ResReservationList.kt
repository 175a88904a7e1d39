/*
 * One page of reservation records with paging counters.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

/**
 * 预约管理列表
 */
data class ResReservationList(
        val current: Int,
        val pages: Int,
        val records: List<ReservationRecord>,
        val size: Int,
        val total: Int
) {
    /**
     * True once current reaches pages, as in 3 of 3; zero pages also ends.
     */
    fun isLoadEnd(): Boolean {
        return current >= pages
    }
}
