/*
 * View contract that a presenter drives for step history. It shows a loading state, pushes bar
 * entries with an axis formatter for a given ChartPage, and enables, fills or switches chart
 * pages.
 */
package com.ixdelix.remmberstepmodule.view.contract

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.remmberstepmodule.mpchart.StepAxisFormatter
import com.ixdelix.remmberstepmodule.presenter.StepHistoryPresenter
import com.github.mikephil.charting.data.BarEntry

interface StepHistoryView : BaseView{
    fun showContentLoading()
    /**
     * Entries, formatter and page travel together so the view can label the bars of that page. The
     * summary and details calls below take the same three arguments.
     */
    fun showChartEntries(
        entries: ArrayList<BarEntry>,
        formatter: StepAxisFormatter,
        page: StepHistoryPresenter.ChartPage
    )

    fun showChartSummary(
        entries: ArrayList<BarEntry>,
        formatter: StepAxisFormatter,
        page: StepHistoryPresenter.ChartPage
    )

    fun showChartDetails(
        entries: ArrayList<BarEntry>,
        formatter: StepAxisFormatter,
        page: StepHistoryPresenter.ChartPage
    )
    fun setChartPageEnabled(
        page: StepHistoryPresenter.ChartPage,
        enabled: Boolean
    )
    /**
     * T is unconstrained, so an implementation has to decide from page how to read data.
     */
    fun <T>showChartPageData(data : T,page: StepHistoryPresenter.ChartPage)
    fun showChartPage(page: StepHistoryPresenter.ChartPage)
}
