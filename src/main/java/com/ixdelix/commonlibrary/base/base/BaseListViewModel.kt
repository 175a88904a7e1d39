/*
 * Adds paging to BaseViewModel by setting page before calling refreshData. A refresh resets page
 * to 1. A load-more is dropped while loading or when the list is empty; otherwise page goes from 0
 * to 1 on the first call, then 2, 3 and so on.
 */
package com.ixdelix.commonlibrary.base.base

abstract class BaseListViewModel: BaseViewModel() {

    companion object {
        protected const val NORMAL_PAGE = 1

        protected const val PAGE_SIZE = 15
    }

    var isRefresh = false
    var page = 0
        protected set

    fun fetchData(isRefresh: Boolean, silent: Boolean = false) {
        if (isRefresh) {
            page = NORMAL_PAGE
        } else if (isLoading.value == true || isEmpty.value == true) {
            return
        } else {
            ++page
        }
        this.isRefresh = isRefresh
        refreshData(isRefresh, silent)
    }

    abstract fun refreshData(isRefresh: Boolean, silent: Boolean = false)
}
