/*
 * Plots one line chart of circumference readings from a LinesBean passed in the fragment's
 * arguments, drawing either its waist_abdomen list or its hipline list depending on a stored flag.
 * getInstance packs the bean and the flag. loadData reads them back, has initChart fix the axes
 * and turn off interaction, and then has initLineChartData turn each reading into an Entry. Each
 * Entry's x is the reading's list position, and the set goes to setLineSetting with a date
 * formatter for the x axis. upData later replaces the plotted data and reuses the flag from the
 * arguments.
 */
package com.ixdelix.app.activity.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.ixdelix.app.R
import com.ixdelix.app.activity.circumference.CircumferenceMangerBean
import com.ixdelix.commonlibrary.base.lifecycle.BaseViewPagerFragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import kotlinx.android.synthetic.main.fragment_circumference_graph.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CircumferenceGraphFragment : BaseViewPagerFragment() {
    override fun getLayoutId(): Int =R.layout.fragment_circumference_graph

    override fun initEvent() {

    }

    override fun initView() {
        initLineChat()
    }

    override fun loadData() {
        arguments?.let {
            // The bundle must hold this key, because a missing value makes the non-null cast
            // throw; getInstance always stores it.
            val linesBean = it.getSerializable("LinesBean") as CircumferenceMangerBean.LinesBean
            val isCircumference = it.getBoolean("isCircumference")
            initChart(linesBean,line_chart)
            initLineChartData(linesBean,isCircumference,line_chart)
        }

    }

    companion object {
        fun getInstance(bean: CircumferenceMangerBean.LinesBean, isCircumference: Boolean): CircumferenceGraphFragment {
            return CircumferenceGraphFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("LinesBean", bean)
                    // The Boolean is stored through putSerializable and read back with getBoolean
                    // in loadData and upData.
                    putSerializable("isCircumference", isCircumference)
                }
            }
        }
    }

    private fun getDateString(date: Date?): String {
        return if (date == null) "" else SimpleDateFormat("MM/dd", Locale.CHINA).format(date)
    }

    private fun initChart(bean: CircumferenceMangerBean.LinesBean,lineChart: LineChart) {

        val description = Description()
        description.text = ""
        lineChart.setDescription(description)

        // The chart is static: scaling, touch and dragging are all switched off.
        lineChart.isScaleEnabled = false
        lineChart.setTouchEnabled(false)
        lineChart.isDragEnabled = false


        //背景为白色
        lineChart.setBackgroundColor(Color.parseColor("#ffffff"))

        // X轴显示在底部
        val xAxis = lineChart.xAxis//设置x轴

        xAxis.setDrawGridLines(false)//不显示x轴纵向网格线
        xAxis.setDrawAxisLine(true)//显示x轴的轴线
        xAxis.position = XAxis.XAxisPosition.BOTTOM//将X轴显示在底部
        xAxis.axisLineColor = Color.parseColor("#EDEDED")

        xAxis.textColor = Color.parseColor("#999999")
        xAxis.textSize = 11f
        xAxis.axisMinimum = 0f
        // The x range is fixed to 0..6, and setLabelCount(7, true) forces a label at each whole
        // step, so the axis always shows seven slots. Entries sit at x = list index, so with 3
        // readings, slots 3 to 6 have no reading and the axis formatter gets an index past the
        // list's end.
        xAxis.axisMaximum = 6f
        xAxis.setLabelCount(7, true)

        //​Y轴左侧设置
        val lineChartLeft = lineChart.axisLeft
        lineChartLeft.isEnabled = true//设置y轴可用
        lineChartLeft.setDrawAxisLine(false)//不显示y轴的轴线
        lineChartLeft.setDrawLabels(false)//不显示y轴的坐标签
        lineChartLeft.setDrawGridLines(true)//显示y轴的网格线
        lineChartLeft.gridColor = Color.parseColor("#EDEDED")//设置y轴网格线颜色
        // Forces four evenly spaced horizontal grid lines. Their labels are hidden, so values are
        // read from the point labels drawn in setLineSetting.
        lineChartLeft.setLabelCount(4, true)//将y轴分成几个显示
        //Y轴右侧设置
        val lineChartRight = lineChart.axisRight
        lineChartRight.isEnabled = false

        //隐藏底部注解（Legend）

        val legend = lineChart.getLegend()
        legend.isEnabled = false

    }


    /**
     * Does the same two steps as loadData, but on a chart passed in by the caller instead of this
     * fragment's own line_chart.
     */
    fun initLineChatData(bean: CircumferenceMangerBean.LinesBean,isCircumference: Boolean,lineChart: LineChart) {
        initChart(bean,lineChart)
        initLineChartData(bean,isCircumference,lineChart)
    }

    private fun initLineChartData(bean: CircumferenceMangerBean.LinesBean, isCircumference: Boolean,lineChart: LineChart) {
        // Because the chart is cleared first, an empty list hits the early return and leaves a
        // blank chart, which shows the no-data text set in initLineChat.
        lineChart.clear()
        lineChart.removeAllViews()
        if (isCircumference) {
            bean.waist_abdomen.let {
                if (it.size <= 0) {
                 return
                }

                val lineChartData = arrayListOf<Entry>()
                // The counter gives x = 0, 1, 2… in list order, the same positions the hipline
                // branch takes from indices. The axis formatters rely on this to map x back to a
                // reading's date.
                var xValue = 0
                for (waistAbdomenBean in it) {
                    val entry = Entry((xValue++).toFloat(), waistAbdomenBean.value)
                    lineChartData.add(entry)
                }
                setLineSetting(LineDataSet(lineChartData, ""), WaistAbdomenAxisFormatter(it),lineChart)
            }


        } else {
            bean.hipline.let {
                if (it.size <= 0) {
                    return
                }

                val lineChartData = arrayListOf<Entry>()
                for (i in it.indices) {
                    val entry = Entry(i.toFloat(), it[i].value)
                    lineChartData.add(entry)
                }
                setLineSetting(LineDataSet(lineChartData, ""), HiplineAxisFormatter(it),lineChart)

            }

        }

    }

    private fun initLineChat() {
        line_chart.setNoDataText("暂无数据")
        line_chart.setNoDataTextColor(ContextCompat.getColor(context!!, R.color.b_color_gray_l_4))
    }


    /**
     * Each call clears the chart, styles the set as a smoothed line with primary-coloured points,
     * attaches the data and swaps in the given x-axis formatter. context!! throws if the fragment
     * is not attached.
     */
    private fun setLineSetting(set: LineDataSet, iAxis: IAxisValueFormatter,lineChart: LineChart) {
        lineChart.clear()
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set.color = ContextCompat.getColor(context!!, R.color.b_color_primary)
        set.setCircleColor(ContextCompat.getColor(context!!, R.color.b_color_primary))
        set.setCircleRadius(4f)
        set.setCircleHoleRadius(2f)
        set.lineWidth = 3f
        val data = LineData(set)
        // Point labels go through DecimalValueFormatter.
        data.setValueFormatter(DecimalValueFormatter)
        data.setDrawValues(true)
        data.setValueTextColor(ContextCompat.getColor(context!!, R.color.b_color_gray_l_6))
        data.setValueTextSize(12f)
        lineChart.xAxis.valueFormatter = iAxis
        lineChart.data = data
    }


    fun setUnitVisibility(visibility: Int) {
        unit_tv.visibility = visibility
    }

    /**
     * Keeps the axis setup from initChart and only replaces the data. The flag comes from the
     * original arguments, so a fragment built for waist data keeps plotting waist data. With no
     * arguments, the chart is only cleared.
     */
    fun upData(bean: CircumferenceMangerBean.LinesBean) {
        line_chart.clear()
        arguments?.let {
            val isCircumference = it.getBoolean("isCircumference")

            initLineChartData(bean,isCircumference,line_chart)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
