/*
 * View contract for a paged, refreshable list of calorie records with error and empty states.
 */
package com.ixdelix.caloriemodule.view

import com.ixdelix.caloriemodule.bean.CalorieRecordListBean
import com.ixdelix.commonlibrary.base.BaseView

interface CalorieRecordListView : BaseView {

    fun hideRefresh()

    fun showError()

    fun showEmpty()

    fun setRecords(records: List<CalorieRecordListBean.MasterListBean>)

    /**
     * Adds a further page, while setRecords replaces the list.
     */
    fun appendRecords(records: List<CalorieRecordListBean.MasterListBean>)

    /**
     * hasData tells the view whether more pages can be loaded.
     */
    fun setLoadingMore(hasData: Boolean)

    fun addRecord(data: CalorieRecordListBean.MasterListBean)

    fun updateRecords(data: List<CalorieRecordListBean.MasterListBean>)


}
