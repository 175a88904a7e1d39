/*
 * Holds a batch of list items with a type flag saying whether the batch replaces the shown list
 * (REFRESH) or extends it (UPDATE), plus an end-of-data marker.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

class RefreshListModel<T> {
    companion object {
        const val REFRESH = 3001
        const val UPDATE = 3002
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RefreshType

    var list: List<T>? = null
    @RefreshType
    var refreshType = REFRESH
    var isEnd = false
        
    val isRefresh: Boolean
        get() = refreshType == REFRESH

    /**
     * Only the refresh path resets isEnd; setUpdate leaves it as it was.
     */
    fun setRefresh() {
        isEnd = false
        refreshType = REFRESH
    }

    fun setUpdate() {
        refreshType = UPDATE
    }

    fun setUpdate(list: List<T>) {
        setUpdate()
        this.list = list
    }

    fun setRefresh(list: List<T>) {
        setRefresh()
        this.list = list
    }

}
