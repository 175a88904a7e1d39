/*
 * Paged withdrawal records where isEmpty reads total, not records, and isEnd holds once current
 * reaches pages, e.g. current 2, pages 2.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

data class CommissionWithDrawalList(
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {
    fun isEmpty(): Boolean {
        return total == 0
    }

    fun isEnd(): Boolean {
        return current >= pages
    }
}
