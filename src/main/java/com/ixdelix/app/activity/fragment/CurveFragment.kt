/*
 * Fetches a week and a month of health logs from the network and draws each period as a line chart
 * for one metric: weight, fat mass or body fat percentage, chosen by three tabs. getChartData
 * stores the response in mHealthBean, and setCurveData splits it into the week and month builders.
 * A tab click changes mSelectType and redraws from the stored response without a new request. A
 * WeightRecordEvent triggers a new request. Days without a weigh-in are plotted at a nearby
 * weighed day's value, but their value label reads 0.
 */
package com.ixdelix.app.activity.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.ixdelix.app.R
import com.ixdelix.app.activity.ShareCurveActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.databinding.FragmentCurveBinding
import com.ixdelix.app.util.DateAxisFormatter
import com.ixdelix.commonlibrary.base.base.BaseListFragment
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogsBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_curve.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CurveFragment : BaseListFragment<FragmentCurveBinding>() {


    /**
     * Last response, even one whose code is not 1. It stays null until the first request succeeds.
     * The share button sends it as is, and switchIconData does nothing while it is null.
     */
    var mHealthBean: BaseEntity<HealthLogsBean>? = null
    /**
     * Read by the chart value formatter when it draws, not when the chart is built. It is only
     * updated when the response code is 1.
     */
    private var mWeekInfo: HealthLogsBean.WeekInfoBean? = null
    private var mMonthInfo: HealthLogsBean.MonthInfoBean? = null
    // 100: 体重, 200: 脂肪量, 300: 体脂率
    private var mSelectType = 100


    /**
     * 接收到WeightRecordEvent事件时,刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: WeightRecordEvent) {
        // Requests both periods again instead of redrawing the cached response, so a newly
        // recorded weight shows up.
        getChartData()
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.fitAppBarToStatusBar(activity, appbar)
        StatusBarUtils.applyStatusBarStyle(activity)
        // The left tab is selected at start to match the default mSelectType of 100.
        setTopSelect(share_tab_left_tv)
        // Both charts are set up before any data arrives, so the no-data text shows until a load
        // succeeds.
        initChart(week_chart)
        initChart(month_chart)
        initEvent()
    }

    override fun loadData() {
        getChartData()
    }

    private fun initEvent() {
        // The type must be set before switchIconData, because setWeekData and setMonthData read
        // mSelectType to pick the field. The right tab maps to 300 and the center tab maps to 200.
        share_tab_left_tv.setOnClickListener(View.OnClickListener {
            setTopSelect(share_tab_left_tv)
            setUnit("kg")
            mSelectType = 100
            switchIconData()
        })

        share_tab_right_tv.setOnClickListener(View.OnClickListener {
            setTopSelect(share_tab_right_tv)
            mSelectType = 300
            setUnit("%")
            switchIconData()
        })

        share_tab_center_tv.setOnClickListener(View.OnClickListener {
            setTopSelect(share_tab_center_tv)
            mSelectType = 200
            setUnit("kg")
            switchIconData()
        })

        // Sends the current type and the whole cached response, which may still be null if nothing
        // has loaded.
        share_for.setOnClickListener {
            val intent = Intent(context, ShareCurveActivity::class.java)
            intent.putExtra("WebSelectType", mSelectType)
            val bundle = Bundle()
            bundle.putSerializable("HealthBean", mHealthBean)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Only the tapped tab is selected and bolded; its id is compared against each of the three.
     */
    private fun setTopSelect(view: TextView) {
        share_tab_left_tv.isSelected = view.id == R.id.share_tab_left_tv
        share_tab_left_tv.paint.isFakeBoldText = view.id == R.id.share_tab_left_tv
        share_tab_right_tv.isSelected = view.id == R.id.share_tab_right_tv
        share_tab_right_tv.paint.isFakeBoldText = view.id == R.id.share_tab_right_tv
        share_tab_center_tv.isSelected = view.id == R.id.share_tab_center_tv
        share_tab_center_tv.paint.isFakeBoldText = view.id == R.id.share_tab_center_tv
    }

    private fun switchIconData() {
        mHealthBean?.let { setCurveData(it) }
    }


    private fun getChartData() {
        val obj = JsonObject()
        obj.addProperty("weekPageNo", 0)
        obj.addProperty("monthPageNo", 0)
        // Both page numbers are 0. bindToLifecycle ties the request to the fragment's lifecycle,
        // and the trailing isDisposed result is not used.
        IxdelixApi.NetApi.Factory.getApi().postHealthLogs(RetrofitClient.createRequestBody(obj.run { toString() })).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mHealthBean = it
                    setCurveData(it)
        }, {
                    // The context is checked because the fragment may be detached when the error
                    // arrives.
                    context?.let { ctx -> Toast.makeText(ctx, "数据加载失败", Toast.LENGTH_SHORT).show() }
        }).isDisposed
    }

    private fun setCurveData(it: BaseEntity<HealthLogsBean>) {
        // Any other code leaves mWeekInfo, mMonthInfo and both charts unchanged.
        if (it.code == 1) {
            mWeekInfo = it.data.weekInfo
            setWeekData(it.data.weekInfo)
            mMonthInfo = it.data.monthInfo
            setMonthData(it.data.monthInfo)
        }
    }


    /**
     * Finds a weighed day to stand in for an unweighed one: it searches backward to 0 first, then
     * forward. For example, with flags [true,false,false,true] and index 2, it returns log 0. With
     * [false,true] and index 0, it returns log 1. An index past the end is clamped to the last log
     * in the backward search. It returns null if no log is weighed.
     */
    private fun getWeekOtherData(index: Int, logBeans: List<HealthLogsBean.WeekInfoBean.WeekLogsBean>) : HealthLogsBean.WeekInfoBean.WeekLogsBean? {
        for (i in index downTo 0) {
            val logBean = logBeans[if (i >= logBeans.size) logBeans.size - 1 else i]
            if (logBean.isOnWeight!!.toBoolean()) {
                return logBean
            }
        }
        for (i in index until logBeans.size) {
            if (logBeans[i].isOnWeight!!.toBoolean()) {
                return logBeans[i]
            }
        }
        return null
    }

    /**
     * Same search as getWeekOtherData but without clamping, so index must be below logs.size.
     */
    private fun getMonthOtherData(index: Int, logBeans: List<HealthLogsBean.MonthInfoBean.MonthLogsBean>) : HealthLogsBean.MonthInfoBean.MonthLogsBean? {
        for (i in index downTo 0) {
            if (logBeans[i].isOnWeight!!.toBoolean()) {
                return logBeans[i]
            }
        }
        for (i in index until logBeans.size) {
            if (logBeans[i].isOnWeight!!.toBoolean()) {
                return logBeans[i]
            }
        }
        return null
    }

    private fun setWeekData(bean: HealthLogsBean.WeekInfoBean) {
        if (!bean.hasDatas) {
            return
        }
        val logs = bean.logs
        val entries = ArrayList<Entry>()
        val size = logs.size
        for (i in 0 until size) {
            val data = if(logs[i].isOnWeight!!.toBoolean()) {logs[i]}
            else {getWeekOtherData(i, logs) ?:  logs[i]}
            when (mSelectType) {
                100 -> {
                    entries.add(Entry(i.toFloat(), data.weight.toFloat()))
                }
                300 -> {
                    entries.add(Entry(i.toFloat(),data.fatPercentage.replace("%","").toFloat()))
                }
                200 -> {
                    entries.add(Entry(i.toFloat(),data.fatWeight.toFloat()))
                }
            }
        }

        // The axis formatter turns each x back into the date of logs[x].
        setChartData(entries, week_chart, false, formatter = WeekDateAxisFormatter(logs))
    }

    /**
     * Takes every 5th log and always ends on the last one. For 30 logs, i runs 0, 5, …, 30; 30
     * equals the size and becomes 29, giving indices 0, 5, 10, 15, 20, 25, 29. That is 7 points,
     * matching the fixed x range 0 to 6.
     */
    private fun setMonthData(bean: HealthLogsBean.MonthInfoBean) {
        if (!bean.hasDatas) {
            return
        }
        val xVals = ArrayList<HealthLogsBean.MonthInfoBean.MonthLogsBean>()
        val logs = bean.logs
        val entries = ArrayList<Entry>()
        // The x position counts sampled points, not log indices, so the points sit at 0, 1, 2 and
        // so on.
        var index = 0
        for (i in 0..logs.size step 5) {
            val realIndex = if (i != logs.size) i else i - 1
            xVals.add(logs[realIndex])

            val data = if(logs[realIndex].isOnWeight!!.toBoolean()) {logs[realIndex]}
            else {getMonthOtherData(realIndex, logs) ?:  logs[realIndex]}

            when (mSelectType) {
                100 -> {
                    entries.add(Entry(index.toFloat(), data.weight.toFloat()))
                }
                300 -> {
                    entries.add(Entry(index.toFloat(),data.fatPercentage.replace("%","").toFloat()))
                }
                200 -> {
                    entries.add(Entry(index.toFloat(),data.fatWeight.toFloat()))
                }
            }
            index++
        }

        // xVals is passed so the value formatter can look up each sampled log's weighed flag by x.
        setChartData(entries, month_chart, true, DateAxisFormatter(xVals), xVals)
    }

    private fun initChart(chart: LineChart) {

        // Shown when a chart has no data set, such as before the first load or when hasDatas was
        // false.
        chart.setNoDataText("未上秤无数据")
        chart.setNoDataTextColor(ContextCompat.getColor(context!!,R.color.b_color_gray_l_4))

        // 是否绘制了描述
        val description = Description()
        // An empty description text keeps the default description from being drawn.
        description.text = ""
        chart.description = description
        // 设置是否可以缩放，false表示不可以缩放
        chart.setScaleEnabled(false)
        // 设置为false，禁掉点击事件
        chart.setTouchEnabled(false)
        // 设置为false，禁掉拖拽事件
        chart.setDragEnabled(false)

        // 设置背景色
        chart.setBackgroundColor(ContextCompat.getColor(context!!,R.color.white))


        val xAxis = chart.xAxis
        //隐藏每个条目上的垂直网格线
        xAxis.setDrawGridLines(false)
        //是否需要绘制X轴的线
        xAxis.setDrawAxisLine(true)
        //X轴位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //X轴线颜色
        xAxis.axisLineColor = Color.parseColor("#EDEDED")
        //X轴字体颜色
        xAxis.textColor = Color.parseColor("#999999")
        //X轴字体大小
        xAxis.textSize = 11f
        // The x range is fixed at 0 to 6 for both charts whatever the number of entries. Seven
        // forced labels put one label at each integer.
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = 6f
        //X轴等分
        xAxis.setLabelCount(7, true)


        // 获取左侧Y轴
        val leftAxis = chart.axisLeft
        // The left axis stays enabled only to draw the four horizontal grid lines; its labels are
        // off.
        leftAxis.isEnabled = true
        //是否绘制纵坐标轴最上面刻度
        leftAxis.setDrawTopYLabelEntry(true)
        //不绘制Y坐标轴竖线
        leftAxis.setDrawAxisLine(false)
        //是否绘制坐标轴上的刻度值，
        leftAxis.setDrawLabels(false)
        //是否绘制横向网格
        leftAxis.setDrawGridLines(true)
        //横向网格的颜色
        leftAxis.gridColor = Color.parseColor("#EDEDED")
        //Y轴上刻度数 (点的数量)
        leftAxis.setLabelCount(4, true)

        // 获取右侧Y轴，通过这个函数，直接设置为false，右侧Y轴就不会显示了。
        val rightAxis = chart.axisRight
        // Only the left axis draws grid lines.
        rightAxis.isEnabled = false

        val mLegend = chart.legend
        mLegend.isEnabled = false

    }

    private fun setChartData(entries: List<Entry>, chart: LineChart?, isMonth: Boolean, formatter: IAxisValueFormatter? = null, xVals: ArrayList<HealthLogsBean.MonthInfoBean.MonthLogsBean>? = null) {


        // An empty label is fine because the legend is disabled in initChart.
        val dataSet = LineDataSet(entries, "")
        val data = LineData(dataSet)

        //显示值
        data.setDrawValues(true)
        //设置显示数值的文字颜色
        data.setValueTextColor(ContextCompat.getColor(context!!, R.color.b_color_gray_l_6))
        data.setValueTextSize(10f)
        data.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler): String {
                var newValue = value
                // mWeekInfo is set just before setWeekData runs, so it holds the logs this chart
                // was built from.
                if (mWeekInfo != null && !isMonth && mWeekInfo!!.hasDatas) {
                    if (mWeekInfo!!.logs.size > entry.x.toInt() && !mWeekInfo!!.logs[entry.x.toInt()].isOnWeight!!.toBoolean()) {
                        newValue = 0f
                    }
                }

                if(xVals != null) {
                    if(isMonth) {
                        if(xVals.size > entry.x.toInt() && !xVals[entry.x.toInt()].isOnWeight!!.toBoolean()) {
                            newValue = 0f
                        }
                    }
                }

                return WeightFormatter.formatWithScale(newValue, 1)
            }
        })

        // Both callers pass a formatter, so the x labels are always replaced here.
        if(formatter != null) {
            chart?.xAxis?.valueFormatter = formatter
        }

        //折线形状为圆滑的线
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        //设置折线的颜色
        dataSet.color = ContextCompat.getColor(context!!, R.color.b_color_primary)
        // The point circles use the same color as the line.
        dataSet.setCircleColor(ContextCompat.getColor(context!!, R.color.b_color_primary))
        //设置点的大小
        dataSet.circleRadius = 4f
        // The hole radius is half of the 4f circle radius, so each point draws as a ring.
        dataSet.circleHoleRadius = 2f
        // 设置折线宽
        dataSet.lineWidth = 3f

        //设置图表数据
        chart?.data = data
        //刷新图表
        chart?.invalidate()

    }

    /**
     * Both period labels change together; for example, "%" gives "（%/日期）".
     */
    private fun setUnit(unit: String) {
        month_unit_tv.text = "（$unit/日期）"
        week_unit_tv.text = "（$unit/日期）"
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_curve
    }

    override fun getBackIconRes(): Int {
        return R.drawable.common_tittle_arrow_left
    }

    /**
     * Exposes the selected type (100, 200 or 300) to code outside the fragment.
     */
    fun getType(): Int {
        return mSelectType
    }

    /**
     * Returns the same cached response the share button sends; it may be null.
     */
    fun getBean(): BaseEntity<HealthLogsBean>? {
        return mHealthBean
    }

    override fun getToolBar(): Toolbar? {
        return id_tool_bar
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Turns each x into logs[x].date, converting it from yyyy-MM-dd to MM/dd. The float is
     * truncated to an index with toInt.
     */
    private class WeekDateAxisFormatter(private val logs: List<HealthLogsBean.WeekInfoBean.WeekLogsBean>) : IAxisValueFormatter {

        override fun getFormattedValue(value: Float, axis: AxisBase?): String {

            return DateFormatUtils.convertDateFormat("", "yyyy-MM-dd", "MM/dd", logs[value.toInt()].date)
        }
    }
}
