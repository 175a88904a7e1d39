/*
 * Loads step history through StepHistoryLoader, keeps day, week and month records in three cached
 * lists, and turns the list for the chosen page into bar-chart entries for StepHistoryView. Each
 * successful load puts the new records in front of the cached ones, so repeated calls build up the
 * history. A loading flag drops calls made while a request is pending. updateChartItem reads the
 * same cached lists to show the record at a chart position, and init must run before any load.
 */
package com.ixdelix.remmberstepmodule.presenter

import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.dataserviceslibrary.bean.step.StepDayInfoBean
import com.ixdelix.dataserviceslibrary.bean.step.StepInfoBean
import com.ixdelix.remmberstepmodule.mpchart.StepAxisFormatter
import com.ixdelix.remmberstepmodule.request.StepHistoryLoader
import com.ixdelix.remmberstepmodule.view.contract.StepHistoryView
import com.github.mikephil.charting.data.BarEntry
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * 简介 步数相关presenter
 */
class StepHistoryPresenter : BasePresenter<StepHistoryView>() {

    private lateinit var model: StepHistoryLoader
    /**
     * Set while a request is pending and cleared in both callbacks, so later getStepData calls can
     * go ahead.
     */
    private var loading = false
    /**
     * These lists are only added to and never cleared, so they keep their data when the page
     * changes.
     */
    private val dayInfoList = arrayListOf<StepDayInfoBean>()
    private val weekInfoList = arrayListOf<StepInfoBean>()
    private val monthInfoList = arrayListOf<StepInfoBean>()


    /**
     * 选择器未被使用，直接返回原列表
     */
    private fun <T> List<T>.selectList(selector: (T) -> Int): List<T> {
        // The selector is ignored, so the values parsed in getStepData change neither the order
        // nor the contents of the lists.
        return this
    }


    //天柱状图
    private fun drawDayChart(entries: List<StepDayInfoBean>) {
        val chartEntries = arrayListOf<BarEntry>()
        entries.indices.forEach {
            // The x value is the list index, so entry 0 is the first cached record.
            // StepAxisFormatter gets the same list so it can label those indices, with 0 for days,
            // 1 for weeks and 2 for months.
            chartEntries.add(BarEntry(it.toFloat(), entries[it].stepNumber.toFloat()))
        }
        view.showChartEntries(chartEntries, StepAxisFormatter(entries, 0), ChartPage.DAY)
    }

    //周柱状图
    private fun drawWeekChart(entries: List<StepInfoBean>) {
        val chartEntries = arrayListOf<BarEntry>()
        entries.indices.forEach {
            chartEntries.add(BarEntry(it.toFloat(), entries[it].sumStepNumber.toFloat()))
        }
        view.showChartSummary(chartEntries, StepAxisFormatter(entries, 1), ChartPage.WEEK)
    }

    //月柱状图
    private fun drawMonthChart(entries: List<StepInfoBean>) {
        val chartEntries = arrayListOf<BarEntry>()
        entries.indices.forEach {
            chartEntries.add(BarEntry(it.toFloat(), entries[it].sumStepNumber.toFloat()))
        }
        view.showChartDetails(chartEntries, StepAxisFormatter(entries, 2), ChartPage.MONTH)
    }


    override fun init() {
        model = StepHistoryLoader()
    }


    fun showDayChart() {
        drawDayChart(dayInfoList)
    }

    fun showWeekChart() {
        drawWeekChart(weekInfoList)
    }

    fun showMonthChart() {
        drawMonthChart(monthInfoList)
    }

    override fun destroy() {
        view = null

    }


    fun updateChartItem(chartPage: ChartPage, itemPosition: Int) {
        when (chartPage) {
            // A position at or past the end of the cached list is ignored. For example, with 5 day
            // records, position 5 does nothing.
            ChartPage.DAY -> if (itemPosition < dayInfoList.size) {
                view.showChartPageData(dayInfoList[itemPosition], ChartPage.DAY)
            }
            ChartPage.WEEK -> if (itemPosition < weekInfoList.size) {
                view.showChartPageData(weekInfoList[itemPosition], ChartPage.WEEK)
            }
            ChartPage.MONTH -> if (itemPosition < monthInfoList.size) {
                view.showChartPageData(monthInfoList[itemPosition], ChartPage.MONTH)
            }
        }
    }


    fun getStepData(activity: RxAppCompatActivity?, start: Int?, end: Int?,
                    currentPage: ChartPage,
                    isShowLoading: Boolean = false, otherClass: Int) {
        if (loading) {
            return
        }
        loading = true
        if (isShowLoading) {
            view.showContentLoading()
        }
        model.loadStepHistory(activity, start, end, otherClass,
                {
                    view.showChartPage(currentPage)
                    it.run {
                        // addAll(0, ...) puts the loaded batch ahead of the existing records. With
                        // 7 days cached and 7 new ones, the new records take indices 0–6 and the
                        // old ones move to 7–13.
                        dayInfoList.addAll(0, dayInfo.toList().selectList { CommonUtils.parseIntOrZero(it.stepNumber) })
                        weekInfoList.addAll(0, weekInfo.toList().selectList { CommonUtils.parseIntOrZero(it.sumStepNumber) })
                        monthInfoList.addAll(0, monthInfo.toList().selectList { CommonUtils.parseIntOrZero(it.sumStepNumber) })
                        when (currentPage) {
                            ChartPage.DAY -> {
                                // An empty batch for the current page only adds the toast, and the
                                // chart is still redrawn from the cached list.
                                if (it.dayInfo.size == 0) {
                                    view.showToast("没有更多数据了~")
                                }
                                showDayChart()
                            }
                            ChartPage.WEEK -> {
                                if (it.weekInfo.size == 0) {
                                    view.showToast("没有更多数据了~")
                                }
                                showWeekChart()
                            }
                            ChartPage.MONTH -> {
                                if (it.monthInfo.size == 0) {
                                    view.showToast("没有更多数据了~")
                                }
                                showMonthChart()
                            }
                        }
                    }
                    loading = false
                }, {
            // On failure the flag is reset, and isShowLoading is passed to the view as the page's
            // enabled state.
            loading = false
            view.setChartPageEnabled(currentPage, isShowLoading)
        })


    }

    enum class ChartPage {DAY, WEEK, MONTH }

}
