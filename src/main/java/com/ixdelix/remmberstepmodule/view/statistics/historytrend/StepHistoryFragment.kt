/*
 * Shows a user's step history as a horizontally scrolling bar chart with day, week and month tabs,
 * drawing whatever the presenter delivers through the StepHistoryView callbacks. Every request
 * goes out through mPresenter.getStepData. The presenter answers with showChartEntries (directly
 * or through showChartDetails or showChartSummary) and with showChartPageData for the summary
 * fields. It also calls showChartPage or setChartPageEnabled, which move the per-tab page counters
 * and the loading, content or error state of pageWrapper. Dragging right to the chart's left edge
 * asks for another page, while the arrow buttons and bar taps move the selection, whose x is kept
 * per tab and passed back to the presenter. chartPage is assigned only inside showChartEntries, so
 * the current tab follows the data that actually arrived.
 */
package com.ixdelix.remmberstepmodule.view.statistics.historytrend

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.StepStatisticsViewModel
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseMVPFragment
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.step.StepDayInfoBean
import com.ixdelix.dataserviceslibrary.bean.step.StepInfoBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.remmberstepmodule.R
import com.ixdelix.remmberstepmodule.mpchart.StepAxisFormatter
import com.ixdelix.remmberstepmodule.mpchart.StepBarChartRenderer
import com.ixdelix.remmberstepmodule.mpchart.StepXAxisRenderer
import com.ixdelix.remmberstepmodule.presenter.StepHistoryPresenter
import com.ixdelix.remmberstepmodule.view.contract.StepHistoryView
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.intOrDefault
import com.dratavan.android.lib.extension.withAlpha
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import kotlinx.android.synthetic.main.step_activity_history.*

@Route(path = "/remmberstepmodule/statistics/historyTrend")
class StepHistoryFragment : BaseMVPFragment<StepHistoryView, StepHistoryPresenter>(), StepHistoryView, OnChartValueSelectedListener {

    // Scoped to the host activity and fetched by a fixed key, so it is the same instance that
    // anything else in that activity gets with this key; the !! means it must not be read before
    // the fragment is attached.
    private val vm: StepStatisticsViewModel by lazy {
        ViewModelProviders.of(activity!!).get("StepStatisticsViewModel", StepStatisticsViewModel::class.java)
    }

    // 日周月图 x轴坐标
    private var dayPosition = 0F
    // Together with dayPosition and monthPosition, holds the x of the last selected bar for each
    // tab; onValueSelected writes them and the arrow buttons step one unit from them, so each tab
    // keeps its own selection.
    private var weekPosition = 0F
    private var monthPosition = 0F
    // Lazy, so cl_container is looked up on first use, after the view exists; showContentLoading,
    // showChartPage and setChartPageEnabled switch its loading, content and error states.
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.builder(cl_container).apply {
            // Retry re-requests the current tab with both page arguments null and the resolved
            // userId.
            onRetry {
                mPresenter.getStepData(activity as? RxAppCompatActivity, null, null, chartPage, otherClass = userId)
            }
        }.build()
    }
    // Resolved in initData and passed as otherClass on every request, including retries and paging
    // loads.
    private var userId = 0
    // Written on every chart translation; true when the last horizontal delta was positive,
    // meaning the content was dragged right toward lower x values.
    private var draggingRight = false
    // Set by a tab click so that the next showChartEntries jumps to the last bar; cleared at the
    // end of every showChartEntries.
    private var pendingScroll = false
    // Starts as DAY to match tab_left being selected in initView and the first request in
    // initData.
    private var chartPage = StepHistoryPresenter.ChartPage.DAY

    // Per-tab counters starting at 1: showChartPage increments them, setChartPageEnabled steps
    // them back but never below 1, and showChartEntries scrolls to the end when the current tab's
    // counter is 2.
    private var dayPage = 1
    private var weekPage = 1
    private var monthPage = 1

    override fun attach(): StepHistoryView = this

    override fun getLayoutId() = R.layout.step_activity_history

    override fun initData() {
        // Uses the view model's user id when it parses as an Int, otherwise passes the stored
        // user's id as the default; the positional true is sent only on this first request.
        val defUid = UserConfigProvider.getInstance().userId
        userId = intOrDefault(vm.userInfo?.userId?.toIntOrNull(), defUid.toInt())

        mPresenter.getStepData(activity as? RxAppCompatActivity, null, null, chartPage, true, userId)
    }

    override fun initEvent() {
        tab_left.setOnClickListener {
            // Tapping the tab already shown does nothing; otherwise pendingScroll is set before
            // asking the presenter for the other chart, so that chart's data lands scrolled to the
            // last bar.
            if (chartPage == StepHistoryPresenter.ChartPage.DAY) return@setOnClickListener
            pendingScroll = true
            mPresenter.showDayChart()
            setTopSelect(it as TextView)
        }
        tab_center.setOnClickListener {
            if (chartPage == StepHistoryPresenter.ChartPage.WEEK) return@setOnClickListener
            pendingScroll = true
            mPresenter.showWeekChart()
            setTopSelect(it as TextView)
        }
        tab_right.setOnClickListener {
            if (chartPage == StepHistoryPresenter.ChartPage.MONTH) return@setOnClickListener
            pendingScroll = true
            mPresenter.showMonthChart()
            setTopSelect(it as TextView)
        }
        iv_left_btn.setOnClickListener {
            // Steps the selection one bar left; e.g. with weekPosition 5, x is 4, and the chart
            // centers and highlights it only while 4 is greater than xChartMin.
            val x = when (chartPage) {
                StepHistoryPresenter.ChartPage.DAY -> dayPosition
                StepHistoryPresenter.ChartPage.WEEK -> weekPosition
                StepHistoryPresenter.ChartPage.MONTH -> monthPosition
            } - 1
            if (x > bar_chart.xChartMin) {
                bar_chart.centerViewToAnimated(x, 0F, YAxis.AxisDependency.LEFT, 500)
                // highlightValue notifies onValueSelected, which stores the new x and informs the
                // presenter, so the stored position follows each step.
                bar_chart.highlightValue(x, 0)
            }
        }
        iv_right_btn.setOnClickListener {
            // Mirror of the left button: one bar right, moved only while x stays below xChartMax.
            val x = when (chartPage) {
                StepHistoryPresenter.ChartPage.DAY -> dayPosition
                StepHistoryPresenter.ChartPage.WEEK -> weekPosition
                StepHistoryPresenter.ChartPage.MONTH -> monthPosition
            } + 1
            if (x < bar_chart.xChartMax) {
                bar_chart.centerViewToAnimated(x, 0F, YAxis.AxisDependency.RIGHT, 500)
                bar_chart.highlightValue(x, 0)
            }
        }
    }

    override fun initView() {
        super.initView()
        setTopSelect(tab_left)
        initChart()
    }

    // Selects and bolds only the tab whose id matches view; the average row and the total label
    // are chosen from chartPage as it stands at call time, not from the tapped view.
    private fun setTopSelect(view: TextView) {
        tab_left.isSelected = view.id == R.id.tab_left
        tab_left.paint.isFakeBoldText = view.id == R.id.tab_left
        tab_center.isSelected = view.id == R.id.tab_center
        tab_center.paint.isFakeBoldText = view.id == R.id.tab_center
        tab_right.isSelected = view.id == R.id.tab_right
        tab_right.paint.isFakeBoldText = view.id == R.id.tab_right
        when (chartPage) {
            StepHistoryPresenter.ChartPage.DAY -> {
                // Day shows a single day's count, so the daily average row is hidden and the unit
                // reads as plain steps.
                cl_average_step.visibility = View.GONE
                tv_total_step_unit.text = "步"
            }
            StepHistoryPresenter.ChartPage.WEEK -> {
                cl_average_step.visibility = View.VISIBLE
                tv_total_step_unit.text = "总步数"
            }
            StepHistoryPresenter.ChartPage.MONTH -> {
                cl_average_step.visibility = View.VISIBLE
                tv_total_step_unit.text = "总步数"
            }
        }
    }

    private fun initChart() {
        bar_chart.setNoDataText("暂无运动数据")
        bar_chart.setOnChartValueSelectedListener(this)
        // Custom bar and x-axis renderers replace the library defaults; the bar renderer gets 4dp
        // offsets on its first two sides.
        bar_chart.renderer =
                StepBarChartRenderer(activity!!, bar_chart, bar_chart.animator, bar_chart.viewPortHandler).apply {
                    setOffsets(CommonUtils.dpFloatToPxFloat(4f), CommonUtils.dpFloatToPxFloat(4f), 0f, 0f)
                }
        bar_chart.setXAxisRenderer(
                StepXAxisRenderer(
                        bar_chart.viewPortHandler, bar_chart.xAxis,
                        bar_chart.getTransformer(YAxis.AxisDependency.LEFT), bar_chart
                )
        )
        bar_chart.description = Description().apply { text = "" }
        // Scaling is off while touch and drag stay on, so the user only pans within the fixed
        // seven-unit window set in showChartEntries.
        bar_chart.isEnabled = false
        bar_chart.setScaleEnabled(false)
        bar_chart.setTouchEnabled(true)
        bar_chart.isDragEnabled = true
        bar_chart.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
        bar_chart.animateY(300)
        //获取x轴
        val xAxis = bar_chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = ContextCompat.getColor(activity!!, R.color.b_color_gray_l_4)
        bar_chart.axisLeft.apply {
            isEnabled = false
            // Bars grow from zero rather than from the smallest value in the data.
            axisMinimum = 0f //设置Y轴左侧坐标的最小值
        }
        bar_chart.axisRight.isEnabled = false
        //设置比例图标示，就是那个一组y的value的
        val legend = bar_chart.legend
        legend.isEnabled = false
        //点击区域回调
        bar_chart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {

            }

            override fun onChartSingleTapped(me: MotionEvent?) {

            }

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                val lowestVisibleX = bar_chart.lowestVisibleX
                // Loads another page only when the gesture was a drag, its last move went right,
                // and the lowest visible x equals xChartMin exactly; the week counter goes as the
                // second argument, the day and month counters as the third.
                if (draggingRight && lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG && bar_chart.xChartMin == lowestVisibleX) {
                    when (chartPage) {
                        StepHistoryPresenter.ChartPage.DAY -> mPresenter.getStepData(activity as? RxAppCompatActivity, null, dayPage, chartPage, otherClass = userId)
                        StepHistoryPresenter.ChartPage.WEEK -> mPresenter.getStepData(activity as? RxAppCompatActivity, weekPage, null, chartPage, otherClass = userId)
                        StepHistoryPresenter.ChartPage.MONTH -> mPresenter.getStepData(activity as? RxAppCompatActivity, null, monthPage, chartPage, otherClass = userId)
                    }

                }
            }

            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {

            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {

            }

            override fun onChartLongPressed(me: MotionEvent?) {

            }

            override fun onChartDoubleTapped(me: MotionEvent?) {

            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                // Only the sign of the latest delta is kept, so a drag that ends moving left does
                // not trigger paging.
                draggingRight = dX > 0
            }

        }
    }

    private fun resetChartStart() {
        bar_chart.let { chart ->
            when (chartPage) {
                StepHistoryPresenter.ChartPage.DAY -> chart.xChartMin
                StepHistoryPresenter.ChartPage.WEEK -> chart.xChartMin
                StepHistoryPresenter.ChartPage.MONTH -> chart.xChartMin
            }
        }
    }

    override fun showContentLoading() {
        pageWrapper.showLoading()
    }

    override fun initPresenter() = StepHistoryPresenter()


    override fun showChartDetails(barEntryList: ArrayList<BarEntry>, formatter: StepAxisFormatter, chartPage: StepHistoryPresenter.ChartPage) {
        showChartEntries(barEntryList, formatter, chartPage)
    }

    override fun showChartSummary(barEntryList: ArrayList<BarEntry>, formatter: StepAxisFormatter, chartPage: StepHistoryPresenter.ChartPage) {
        showChartEntries(barEntryList, formatter, chartPage)
    }

    override fun showChartEntries(barEntryList: ArrayList<BarEntry>, formatter: StepAxisFormatter, chartPage: StepHistoryPresenter.ChartPage) {
        this.chartPage = chartPage
        //清楚数据
        bar_chart.clear()
        bar_chart.xAxis.apply {
            valueFormatter = formatter
            // Seven labels match the seven x units made visible below.
            labelCount = 7 //设置X轴上坐标的个数
        }
        /**初始化数据点*/
        val mBarDataSet = BarDataSet(barEntryList, "")
        // Alpha 76 of 255 draws unselected bars faded, while the highlight uses the same color at
        // full 255, so the selected bar stands out.
        mBarDataSet.color = withAlpha(getColorCompat(activity!!, R.color.b_color_primary), 76)
        mBarDataSet.setDrawValues(false)
        mBarDataSet.setHighLightColor(getColorCompat(activity!!, R.color.b_color_primary))
        mBarDataSet.highLightAlpha = 255//设置点击的时候阴影效果
        /** 数据点设置到图表中*/
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(mBarDataSet)
        val mBarData = BarData(dataSets)
        // Each bar takes 0.6 of an x unit, leaving 0.4 as a gap between neighbours.
        mBarData.barWidth = 0.6F
        mBarData.setDrawValues(false)
        bar_chart.data = mBarData
        // At most seven x units are visible at once; the rest is reached by dragging.
        bar_chart.setVisibleXRange(0f, 7f)
        bar_chart.notifyDataSetChanged()

        // A counter of 2 or a pending tab switch moves the viewport to xChartMax and highlights
        // it, which through onValueSelected also updates the stored position and the presenter.
        val shouldResetState = when (this.chartPage) {
            StepHistoryPresenter.ChartPage.DAY -> dayPage == 2
            StepHistoryPresenter.ChartPage.WEEK -> weekPage == 2
            StepHistoryPresenter.ChartPage.MONTH -> monthPage == 2
        }
        if (shouldResetState || pendingScroll) {
            bar_chart.moveViewToX(bar_chart.xChartMax)
            bar_chart.highlightValue(bar_chart.xChartMax, 0)
            resetChartStart()
        }
        // Cleared on every call, so later paging loads keep the user's viewport instead of
        // jumping.
        pendingScroll = false
    }

    @SuppressLint("SetTextI18n")
    override fun <T> showChartPageData(data: T, chartPage: StepHistoryPresenter.ChartPage) {
        // The type of data is chosen by chartPage: DAY expects StepDayInfoBean and the other tabs
        // StepInfoBean; a mismatch throws ClassCastException at the cast. All dates arrive in
        // yyyyMMdd form.
        when (chartPage) {
            StepHistoryPresenter.ChartPage.DAY -> {
                data as StepDayInfoBean
                // 时间
                tv_time.text = DateFormatUtils.convertDateString("", "yyyyMMdd", "yyyy/MM/dd", data.dateCode)
                // 公里
                tv_kilometer.text = data.km
                // 消耗千卡
                tv_consuming_kcal.text = data.cal
                // 总步数
                tv_total_step.text = data.stepNumber
            }
            else -> {
                data as StepInfoBean
                // 公里
                tv_kilometer.text = data.km
                // 消耗千卡
                tv_consuming_kcal.text = data.cal
                // 总步数
                tv_total_step.text = data.sumStepNumber
                // 日均
                tv_average_step.text = data.avgStepNumber
                // A week shows its from and end dates as a range in yyyy/MM/dd, while a month
                // shows only the year and month of date_from.
                if (chartPage == StepHistoryPresenter.ChartPage.WEEK) {
                    // 时间
                    tv_time.text = "${DateFormatUtils.convertDateString("", "yyyyMMdd", "yyyy/MM/dd", data.date_from)} - ${DateFormatUtils.convertDateString("", "yyyyMMdd", "yyyy/MM/dd", data.date_end)}"
                } else {
                    // 时间
                    tv_time.text = DateFormatUtils.convertDateString("", "yyyyMMdd", "yyyy/MM", data.date_from)
                }
            }
        }
    }

    override fun showChartPage(chartPage: StepHistoryPresenter.ChartPage) {
        when (chartPage) {
            StepHistoryPresenter.ChartPage.DAY -> {
                // In the shown code the counters start at 1 and never drop below 1, so this check
                // always passes and each successful page advances the tab's counter by one.
                if (dayPage > 0)
                    dayPage++
            }
            StepHistoryPresenter.ChartPage.WEEK -> {
                if (weekPage > 0)
                    weekPage++
            }
            StepHistoryPresenter.ChartPage.MONTH -> {
                if (monthPage > 0)
                    monthPage++
            }
        }
        pageWrapper.showContent()
    }

    override fun setChartPageEnabled(chartPage: StepHistoryPresenter.ChartPage, enabled: Boolean) {
        // A true flag switches pageWrapper to its error view; in either case the tab's counter is
        // rolled back by one with a floor of 1, e.g. weekPage 3 becomes 2 while 1 stays 1.
        if (enabled)
            pageWrapper.showError()
        when (chartPage) {
            StepHistoryPresenter.ChartPage.DAY -> if (dayPage > 1) dayPage--
            StepHistoryPresenter.ChartPage.WEEK -> if (weekPage > 1) weekPage--
            StepHistoryPresenter.ChartPage.MONTH -> if (monthPage > 1) monthPage--
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry is ignored; otherwise x is stored for the current tab and truncated to Int
        // for the presenter, e.g. 3.0 becomes 3.
        if (e == null) return
        when (chartPage) {
            StepHistoryPresenter.ChartPage.DAY -> dayPosition = e.x
            StepHistoryPresenter.ChartPage.WEEK -> weekPosition = e.x
            StepHistoryPresenter.ChartPage.MONTH -> monthPosition = e.x
        }
        mPresenter.updateChartItem(chartPage, e.x.toInt())
    }

    override fun onNothingSelected() {
    }
}
