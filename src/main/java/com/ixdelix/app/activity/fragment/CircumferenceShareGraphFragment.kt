/*
 * Draws a static line chart of one circumference series from a LinesBean: the waist/abdomen list
 * when the isCircumference argument is true, otherwise the hipline list. getInstance packs the
 * bean and the flag into the arguments, and loadData reads them back and calls initLineChartData.
 * That method styles the chart through initChart, turns each list item into an Entry at its index,
 * and passes the result to setLineSetting with a matching date formatter. upData redraws with a
 * new bean but keeps the flag from the arguments.
 */
package com.ixdelix.app.activity.fragment

import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.ixdelix.app.R
import com.ixdelix.app.activity.circumference.CircumferenceMangerBean.LinesBean
import com.ixdelix.commonlibrary.base.lifecycle.BaseViewPagerFragment
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter

import kotlinx.android.synthetic.main.circumference_graph_share_fragment.*

class CircumferenceShareGraphFragment : BaseViewPagerFragment() {

    // The chart is cleared first so that an empty list in the new bean shows the no-data text
    // instead of the old line. The visible X range always comes from the hipline size, even when
    // the waist/abdomen series is drawn.
    fun upData(bean: LinesBean) {
        line_chart.clear()
        arguments?.let {
            val isCircumference = it.getBoolean("isCircumference")
            initLineChartData(bean, isCircumference)
        }
        line_chart.setVisibleXRange(0f, bean.hipline.size.toFloat())
    }

    override fun getLayoutId(): Int = R.layout.circumference_graph_share_fragment

    override fun initView() {
        initLineChat()
    }

    override fun loadData() {
        arguments?.let {
            val linesBean = it.getSerializable("LinesBean") as LinesBean
            val isCircumference = it.getBoolean("isCircumference")
            initLineChartData(linesBean, isCircumference)
        }
    }

    override fun initEvent() {

    }

    // Touch, scaling and dragging are all off, so the chart cannot be moved. The X axis is fixed
    // to 0..6, and Entry x values are list indices, so points at index 7 or higher fall past the
    // end of the axis. The label count follows the hipline size whichever series is shown.
    private fun initChart(linesBean: LinesBean) {
        val lineChart = line_chart
        val description = Description()
        description.text = ""
        lineChart.description = description
        line_chart.setScaleEnabled(false)
        line_chart.setTouchEnabled(false)
        line_chart.setDragEnabled(false)
        line_chart.setBackgroundColor(Color.parseColor("#ffffff"))

        val xAxis = line_chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.axisLineColor = Color.parseColor("#EDEDED")
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.textSize = 11f
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = 6f
        xAxis.setLabelCount(linesBean.hipline.size, false)

        val leftAxis = line_chart.axisLeft
        leftAxis.isEnabled = true
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = Color.parseColor("#EDEDED")
        // Forcing four labels spaces the horizontal grid lines evenly over the Y range, while the
        // labels themselves stay hidden.
        leftAxis.setLabelCount(4, true)
        line_chart.axisRight.isEnabled = false
        line_chart.legend.isEnabled = false
    }

    private fun initLineChartData(linesBean: LinesBean, isCircumference: Boolean) {
        initChart(linesBean)
        if (isCircumference) {
            val dataSets = linesBean.waist_abdomen
            // An empty list returns after initChart without setting any data, so the chart shows
            // the no-data text set in initLineChat.
            if (dataSets.size <= 0) return
            val data = ArrayList<Entry>()
            for (i in dataSets.indices) {
                val item = dataSets[i]
                // X is the list index. For example, the third item sits at x = 2, and
                // WaistAbdomenDateFormatter maps that index back to the item's date for the axis
                // label.
                data.add(Entry(i.toFloat(), item.value))
            }
            val set1 = LineDataSet(data, "")
            setLineSetting(set1, WaistAbdomenDateFormatter(dataSets))
        } else {
            val dataSets = linesBean.hipline
            if (dataSets.size <= 0) return
            val data = ArrayList<Entry>()
            for (i in dataSets.indices) {
                val item = dataSets[i]
                data.add(Entry(i.toFloat(), item.value))
            }
            val set1 = LineDataSet(data, "")
            setLineSetting(set1, HiplineDateFormatter(dataSets))
        }

    }


    private fun initLineChat() {
        line_chart.setNoDataText("请选择数据来生成腰腹围曲线图")
        line_chart.setNoDataTextColor(ContextCompat.getColor(context!!, com.hyphenate.easeui.R.color.b_color_gray_l_4))
    }

    // Clearing again drops any earlier data set, so each call shows exactly one line. Point values
    // are printed with one decimal through the shared OneDecimalValueFormatter.
    private fun setLineSetting(set: LineDataSet, iAxisValueFormatter: IAxisValueFormatter) {
        line_chart.clear()
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set.color = ContextCompat.getColor(context!!, top.dratavan.stethomodule.R.color.b_color_primary)
        set.circleColor = ContextCompat.getColor(context!!, top.dratavan.stethomodule.R.color.b_color_primary)
        set.circleRadius = 4f
        set.circleHoleRadius = 2f
        set.lineWidth = 3f

        val data = LineData(set)
        data.setValueFormatter(OneDecimalValueFormatter.ONE_DECIMAL)
        data.setDrawValues(true)
        data.setValueTextColor(ContextCompat.getColor(context!!, com.hyphenate.easeui.R.color.b_color_gray_l_6))
        data.setValueTextSize(12f)

        line_chart.xAxis.valueFormatter = iAxisValueFormatter
        line_chart.data = data
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setUnitVisibility(visibility: Int) {
        unit_tv.visibility = visibility
    }

    companion object {
        fun getInstance(bean: LinesBean, isCircumference: Boolean): CircumferenceShareGraphFragment {
            val fragment = CircumferenceShareGraphFragment()
            val bundle = Bundle()
            bundle.putSerializable("LinesBean", bean)
            // The flag is stored with putSerializable but read with getBoolean; because the boxed
            // value is a Boolean, getBoolean returns the stored value.
            bundle.putSerializable("isCircumference", isCircumference)
            fragment.arguments = bundle
            return fragment
        }
    }
}
