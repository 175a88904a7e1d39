/*
 * Paged pay list where isEmpty reads totalCount, not items, and isEnd holds once pageNo reaches
 * totalPage.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

open class BasePayListBean<T>(
    val items: List<T>,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int
) : BasePayCodeBean() {

    fun isEmpty(): Boolean {
        return totalCount == 0
    }

    fun isEnd(): Boolean {
        return pageNo >= totalPage
    }
}
