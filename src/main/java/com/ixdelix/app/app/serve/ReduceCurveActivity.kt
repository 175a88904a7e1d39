/*
 * Shows weight, fat weight and fat percentage curves for the current week and month on two line
 * charts. The view model loads health logs; its observer stores the week and month blocks, styles
 * both charts, then redraws them for the tab held in the curve-value LiveData, where 100, 200 and
 * 300 pick the series and its unit. Days without a weigh-in borrow the nearest weighed day's
 * values, while the point labels for those days read zero. Loading and error states drive a page
 * wrapper and the share button's enabled state.
 */
package com.ixdelix.app.app.serve

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.databinding.ActivityReduceCurveLayoutBinding
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogsBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import java.util.ArrayList

class ReduceCurveActivity : MBaseActivity<ActivityReduceCurveLayoutBinding>() {


    //本周数据
    private var weekInfo: HealthLogsBean.WeekInfoBean? = null

    //本月数据
    private var monthInfo: HealthLogsBean.MonthInfoBean? = null


    /**
     * Created on first access under a fixed key; setUpBinding hands this same instance to the
     * layout binding.
     */
    private val viewModel: ReduceCurveViewModel by lazy {
        ViewModelProviders.of(this).get("ReduceCurveViewModel", ReduceCurveViewModel::class.java)
    }

    /**
     * Built on first access, wrapping cl_content so loading, error and content states can replace
     * it; retry reloads the logs.
     */
    private val pageWrapper: PageWrapper by lazy {

        PageWrapper.wrap(findViewById<ConstraintLayout>(R.id.cl_content)).apply {
            onRetry {
                viewModel.loadHealthLogs()
            }
        }.build()
    }

    override fun getToolBar(): Toolbar {
        return findViewById(R.id.id_tool_bar)
    }

    /**
     * Starts both loads; share stays disabled until the logs observer receives a result.
     */
    override fun loadData() {

        viewModel.loadHealthLogs()

        viewModel.loadPrivacyState()

        findViewById<Button>(R.id.btn_share).isEnabled = false
    }


    override fun initViewModelCallback() {
        super.initViewModelCallback()
        CommonUtils.setLightMode(this)

        // Closes any open popup before finishing the activity.
        getToolBar().setNavigationOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (viewModel.isPopupShowing()) {
                        viewModel.dismissPopup()
                    }
                    finish()
                }
            }
        )

        viewModel.getHealthLogsLiveData().observe(
            this, object : Observer<BaseEntity<HealthLogsBean>> {
                override fun onChanged(t: BaseEntity<HealthLogsBean>?) {
                    // Every emission, including one whose data is null, shows the content; the
                    // stored week and month blocks are replaced only when data is present.
                    pageWrapper.showContent()
                    t?.data?.run {
                        this@ReduceCurveActivity.weekInfo = this.weekInfo
                        this@ReduceCurveActivity.monthInfo = this.monthInfo
                    }

                    findViewById<Button>(R.id.btn_share).apply {
                        isEnabled = true
                    }


                    //设置本周曲线图
                    setChart(findViewById(R.id.week_chart))
                    //设置本月曲线图
                    setChart(findViewById(R.id.month_chart))

                    // Runs after both charts are styled and draws data for whatever tab the
                    // curve-value LiveData currently holds.
                    refreshSelectedTab()


                    // Offers the privacy-setting guide, anchored to its text view, each time logs
                    // arrive; the lambda returns true after showing it.
                    GuideDialog.show(
                        GuideType.TYPE_SETTING_PRIVACY
                    ) {
                            GuideDialog(
                                getActivity(),
                                findViewById<TextView>(R.id.tv_setting_privacy),
                                it
                            ).show()
                            true
                        }
                }
            }
        )

        // A tab change re-renders both charts and the unit labels from the stored logs without
        // reloading.
        viewModel.getCurveValueLiveData().observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                refreshSelectedTab()
            }
        })

        // Any emitted value switches the wrapper to its loading state; content appears only when
        // logs arrive.
        viewModel.isLoading.observe(this, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                pageWrapper.showLoading()
            }
        })

        // Failure swaps to the error page, whose retry reloads logs, and disables sharing again.
        viewModel.isError.observe(this, object : Observer<Throwable?> {
            override fun onChanged(t: Throwable?) {
                pageWrapper.showError()

                findViewById<Button>(R.id.btn_share).apply {
                    isEnabled = false
                }
            }
        })
    }

    /**
     * With a popup open, back only closes it; a second press leaves the activity.
     */
    override fun onBackPressed() {
        if (viewModel.isPopupShowing()) {
            viewModel.dismissPopup()

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Selects and bolds exactly the tab whose id matches view and clears the other two, so a view
     * outside these three clears all of them.
     */
    private fun updateTabSelection(view: TextView) {
        val leftTab = findViewById<TextView>(R.id.share_tab_left_tv)
        leftTab.isSelected = view.id == R.id.share_tab_left_tv
        leftTab.paint.setFakeBoldText(view.id == R.id.share_tab_left_tv)
        val right = findViewById<TextView>(R.id.share_tab_right_tv)
        right.isSelected = view.id == R.id.share_tab_right_tv
        right.paint.setFakeBoldText(view.id == R.id.share_tab_right_tv)
        val center = findViewById<TextView>(R.id.share_tab_center_tv)
        center.isSelected = view.id == R.id.share_tab_center_tv
        center.paint.setFakeBoldText(view.id == R.id.share_tab_center_tv)
    }

    /**
     * Maps the tab value to its series: 100 body weight and 200 fat weight, both in kg, 300 fat
     * percentage in %. Null or any other value changes nothing.
     */
    private fun refreshSelectedTab() {
        val value = viewModel.getCurveValueLiveData().value
        when (value) {
            100 -> {
                updateTabSelection(findViewById<TextView>(R.id.share_tab_left_tv))
                setUnit("kg")
                refreshCharts(100)
            }
            200 -> {
                updateTabSelection(findViewById<TextView>(R.id.share_tab_center_tv))
                setUnit("kg")
                refreshCharts(200)
            }
            300 -> {
                updateTabSelection(findViewById<TextView>(R.id.share_tab_right_tv))
                setUnit("%")
                refreshCharts(300)
            }
        }
    }

    /**
     * Writes the same unit label under both charts.
     */
    private fun setUnit(unit: String) {
        findViewById<TextView>(R.id.month_unit_tv).text =
            "\uff08" + unit + "/\u65e5\u671f\uff09"
        findViewById<TextView>(R.id.week_unit_tv).text =
            "\uff08" + unit + "/\u65e5\u671f\uff09"
    }

    /**
     * 刷新本周和本月图表
     */
    private fun refreshCharts(type: Int) {
        fillWeekChart(type)
        fillMonthChart(type)
    }

    /**
     * Applies styling only; data arrives later through drawLineChart.
     */
    private fun setChart(chart: LineChart) {
        // placeholder text when there is no data
        chart.noDataText = "\u672a\u4e0a\u79e4\u65e0\u6570\u636e"
        chart.setNoDataTextColor(ContextCompat.getColor(this, R.color.b_color_gray_l_4))
        val desc = Description()
        desc.text = ""
        chart.description = desc
        // disable touch gestures
        chart.setScaleEnabled(false)
        chart.setTouchEnabled(false)
        chart.isDragEnabled = false
        chart.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false) // 不画网格线
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.axisLineColor = Color.parseColor("#EDEDED")
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.textSize = 11f
        // The x axis is fixed to 0..6 with exactly 7 labels, one per point index; the month
        // sampling yields 7 points for 30 or 31 logs, e.g. indices 0,5,...,30.
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = 6f
        xAxis.setLabelCount(7, true)

        // The left axis keeps only horizontal grid lines at 4 evenly spaced levels; its labels are
        // hidden and values appear on the points instead.
        val yAxisLeft = chart.axisLeft
        yAxisLeft.isEnabled = true
        yAxisLeft.setDrawTopYLabelEntry(true)
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.setDrawLabels(false)
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.gridColor = Color.parseColor("#EDEDED")
        yAxisLeft.setLabelCount(4, true)

        val yAxisRight = chart.axisRight
        yAxisRight.isEnabled = false

        val legend = chart.legend
        legend.isEnabled = false
    }

    /**
     * Builds one data set from values and installs it on chart; a null chart is skipped by the
     * safe calls. monthLogs must be the sampled month list so its indices match the entry x
     * values.
     */
    private fun drawLineChart(
        values: List<Entry>,
        chart: LineChart?,
        isMonth: Boolean,
        axisValueFormatter: IAxisValueFormatter? = null,
        monthLogs: ArrayList<HealthLogsBean.MonthInfoBean.MonthLogsBean>? = null
    ) {

        val lineDataSet = LineDataSet(values, "")
        val lineData = LineData(lineDataSet)
        lineData.setDrawValues(true)
        lineData.setValueTextColor(ContextCompat.getColor(this, R.color.b_color_gray_l_6))
        lineData.setValueTextSize(10f)
        // Labels show the point's value with one decimal, except that a day whose flag says not
        // weighed is labelled 0, looked up in weekInfo.logs or monthLogs by the entry's x. The
        // point itself still sits at the borrowed neighbour value set by the fill methods.
        lineData.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String {
                val weekInfoBean = weekInfo
                var finalValue = value
                if (weekInfoBean != null && !isMonth && weekInfoBean.hasDatas) {
                    val size = weekInfoBean.logs.size
                    // Week x equals the log index, so x 2 checks logs[2]; an x beyond the list
                    // leaves the value unchanged.
                    if ((size > entry!!.x.toInt()) && (weekInfoBean.logs[entry.x.toInt()].isOnWeight!!.toBoolean().not())) {
                        finalValue = 0f
                    }
                }
                monthLogs?.let {
                    val size = it.size
                    // Month x is the sample number, matching positions in the sampled monthLogs
                    // rather than the full month list.
                    if (isMonth && (size > entry!!.x.toInt()) && (it[entry.x.toInt()].isOnWeight!!.toBoolean().not())) {
                        finalValue = 0f
                    }
                }
                return WeightFormatter.formatWithScale(finalValue, 1)
            }
        })

        // Without a formatter the x axis keeps its current one.
        axisValueFormatter?.let {
            chart?.xAxis?.valueFormatter = it
        }


        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet.color = ContextCompat.getColor(this, R.color.b_color_primary)
        lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.b_color_primary))
        lineDataSet.setCircleRadius(4f)
        lineDataSet.circleHoleRadius = 2f
        lineDataSet.lineWidth = 3f
        // invalidate makes the chart draw the new data.
        chart?.data = lineData
        chart?.invalidate() // refresh
    }

    /**
     * The return inside let leaves the whole method when weekInfo has no data, so the chart keeps
     * whatever it last showed; a null weekInfo also draws nothing.
     */
    private fun fillWeekChart(type: Int) {
        var list: List<HealthLogsBean.WeekInfoBean.WeekLogsBean>
        weekInfo?.let {
            if (!it.hasDatas) {
                //暂无数据
                return
            }
            list = it.logs


            val entryList = ArrayList<Entry>()

            run breaker@{
                list.forEachIndexed { index, weekLogsBean ->

                    var currentWeekLogsBean = weekLogsBean

                    // A day not weighed borrows the whole record of the nearest weighed day,
                    // earlier first; if none exists, its own values are plotted. A null flag
                    // throws at the !! here.
                    if (currentWeekLogsBean.isOnWeight!!.toBoolean().not()) {
                        val weekOtherData = getWeekOtherData(index, list)
                        if (null != weekOtherData) {
                            currentWeekLogsBean = weekOtherData
                        }
                    }

                    // x is the day's index in the log list. For 300 the percent sign is stripped
                    // before parsing, e.g. "23.5%" gives 23.5; text that still fails to parse
                    // throws.
                    if (type == 100) {
                        entryList.add(Entry(index.toFloat(), currentWeekLogsBean.weight.toFloat()))
                    } else if (type == 200) {
                        entryList.add(
                            Entry(
                                index.toFloat(),
                                currentWeekLogsBean.fatWeight.toFloat()
                            )
                        )
                    } else if (type == 300) {
                        entryList.add(
                            Entry(
                                index.toFloat(),
                                currentWeekLogsBean.fatPercentage.replace("%", "").toFloat()
                            )
                        )
                    }


                }
            }

            // The x labels come from the raw week logs, so a day that borrowed values still shows
            // its own date.
            val chart: LineChart? = findViewById(R.id.week_chart)
            drawLineChart(
                entryList,
                chart,
                false,
                //要显示日期，注意日期
                DateAxisFormatter(list)
            )
        }

    }

    /**
     * Plots every fifth day of the month plus the last day, rather than all days.
     */
    private fun fillMonthChart(type: Int) {

        monthInfo?.let {
            if (!it.hasDatas) {
                //暂无数据
                return
            }

            val logs = it.logs

            //显示一个月的数据
            val xAxisList = arrayListOf<HealthLogsBean.MonthInfoBean.MonthLogsBean>()
            // Picks 0,5,10,... up to logs.size, turning an index equal to size into the last log;
            // for 30 logs that is 0,5,...,25,29. xAxisList holds the raw logs at these positions
            // for the date labels and the label zeroing.
            for (i in 0..logs.size step 5) {
                var pos = i
                if (pos == logs.size) {
                    pos -= 1
                }
                xAxisList.add(logs[pos])
            }


            val entryList = ArrayList<Entry>()
            var monthIndex = 0

            run breaker@{
                // Repeats the same sampling as xAxisList, so sample k here and xAxisList[k] refer
                // to the same log.
                for (index in 0..logs.size step 5) {
                    //最后一点的index有可能等于logs.size
                    val forIndex = if (index == logs.size) index - 1 else index

                    var currentMonthLogsBean =
                        logs[forIndex]

                    // The substitute is searched in the full month list, not just the samples, so
                    // a weighed day between samples can be used.
                    if (currentMonthLogsBean.isOnWeight!!.toBoolean().not()) {
                        val monthOtherData = getMonthOtherData(forIndex, logs)
                        if (null != monthOtherData) {
                            currentMonthLogsBean = monthOtherData
                        }
                    }

                    // x is monthIndex, the sample count 0,1,2,..., which fits the 0..6 axis for 30
                    // or 31 logs.
                    if (type == 100) {
                        entryList.add(
                            Entry(
                                monthIndex.toFloat(),
                                currentMonthLogsBean.weight.toFloat()
                            )
                        )
                    } else if (type == 200) {
                        entryList.add(
                            Entry(
                                monthIndex.toFloat(),
                                currentMonthLogsBean.fatWeight.toFloat()
                            )
                        )
                    } else if (type == 300) {
                        entryList.add(
                            Entry(
                                monthIndex.toFloat(),
                                currentMonthLogsBean.fatPercentage.replace("%", "").toFloat()
                            )
                        )
                    }
                    monthIndex++
                }
            }



            // The x formatter here is the util DateAxisFormatter given the sampled logs, not this
            // package's week formatter.
            val chart: LineChart? = findViewById(R.id.month_chart)
            drawLineChart(
                entryList,
                chart,
                true,
                //要显示日期，注意日期
                com.ixdelix.app.util.DateAxisFormatter(xAxisList),
                xAxisList
            )
        }
    }

    /**
     * Finds the nearest weighed day: first from index down to 0, then from index up to the end;
     * returns null when no day in the list is weighed. index is clamped to the last position for
     * the backward pass only. Example: flags false,true,false,false with index 3 checks 3,2,1 and
     * returns the record at 1.
     */
    private fun getWeekOtherData(
        index: Int, list: List<HealthLogsBean.WeekInfoBean.WeekLogsBean>
    ): HealthLogsBean.WeekInfoBean.WeekLogsBean? {

        var tempIndex = if (index >= list.size) {
            list.size - 1
        } else {
            index
        }
        for (i in tempIndex downTo 0) {
            val currentWeekLogsBean = list[i]
            if (currentWeekLogsBean.isOnWeight!!.toBoolean()) {
                return currentWeekLogsBean
            }
        }
        tempIndex = index
        for (i in tempIndex until list.size) {
            val currentWeekLogsBean = list[i]
            if (currentWeekLogsBean.isOnWeight!!.toBoolean()) {
                return currentWeekLogsBean
            }
        }
        return null
    }

    /**
     * Same search as getWeekOtherData without clamping, so index must lie inside list; the sampled
     * indices from fillMonthChart do when the list is not empty.
     */
    private fun getMonthOtherData(
        index: Int,
        list: List<HealthLogsBean.MonthInfoBean.MonthLogsBean>
    ): HealthLogsBean.MonthInfoBean.MonthLogsBean? {
        var tempIndex = index
        for (i in tempIndex downTo 0) {
            val monthLogsBean = list[i]
            if (monthLogsBean.isOnWeight!!.toBoolean()) {
                return monthLogsBean
            }
        }
        tempIndex = index
        for (i in tempIndex until list.size) {
            val monthLogsBean = list[i]
            if (monthLogsBean.isOnWeight!!.toBoolean()) {
                return monthLogsBean
            }
        }
        return null
    }

    override fun getBackIconRes(): Int {
        return R.drawable.common_tittle_arrow_left
    }

    /**
     * Giving the binding the view model and this activity as lifecycle owner lets layout
     * expressions read and follow its LiveData.
     */
    override fun setUpBinding(binding: ActivityReduceCurveLayoutBinding?) {
        super.setUpBinding(binding)
        binding?.run {
            this.viewModel = this@ReduceCurveActivity.viewModel
        }
        binding?.run {
            this.lifecycleOwner = this@ReduceCurveActivity
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_reduce_curve_layout
    }
}
