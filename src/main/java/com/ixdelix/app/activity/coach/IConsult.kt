/*
 * View contract that ConsultOrderPresenter drives and ConsultFragment implements: whole or
 * appended order lists, list and placeholder state, row removal, and the signals that stop the
 * refresh or load-more indicator.
 */
package com.ixdelix.app.activity.coach

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.DataState
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean

interface IConsult: BaseView {
    /**
     * Stored and used as the refresh argument of each later page-1 reload.
     */
    fun setIsNet(isNet: Boolean)
    fun addData(orderTakingList: List<OrderTakingListBean>)
    fun changeDataState(dataState: DataState)
    fun deleteConsultData(data: OrderTakingListBean, position: Int)
    fun hideLoadMore()
    /**
     * Unlike hideLoadMore, this also marks that no further pages remain.
     */
    fun hideLoadMoreShowNoMoreData()
    fun hideRefresh()
    fun setData(orderTakingList: List<OrderTakingListBean>)
}
