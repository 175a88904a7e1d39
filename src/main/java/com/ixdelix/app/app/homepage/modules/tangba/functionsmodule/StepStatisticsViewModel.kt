/*
 * Holds LiveData for step statistics and sets up an MPAndroidChart BarChart to show them.
 * setupChart installs a custom bar renderer with rounded 30dp bars and a custom X axis renderer
 * that uses the primary color for its highlight. It also hides the Y axes, legend and description
 * and turns scaling off while keeping touch and drag on. formatSteps builds the Chinese step label
 * shown with the chart.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.widget.chart.BarChartRenderer
import com.ixdelix.dataserviceslibrary.bean.step.StepDetailBean
import com.ixdelix.dataserviceslibrary.bean.step.StepUserInfo
import com.ixdelix.remmberstepmodule.R
import com.ixdelix.remmberstepmodule.mpchart.StepXAxisRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.orDefault

class StepStatisticsViewModel : BaseViewModel() {
    var userInfo : StepUserInfo ?= null
    var chartData = MutableLiveData<StepStatisticsItem>()
    var stepText = MutableLiveData<String>()

    var stepDetail = MutableLiveData<StepDetailBean>()

    fun formatSteps(steps: String?): String {
        // Passes "0" as the default for steps; for example, "1234" gives "今日已走1234步".
        return "今日已走" + (orDefault(steps, "0")) + "步"
    }

    fun setupChart(chart: BarChart) {
        val c = chart.context
        chart.setNoDataText("暂无运动数据")
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)

        val renderer = BarChartRenderer(chart, chart.animator, chart.viewPortHandler)
        // The renderer works in pixels, so the dp sizes are converted first.
        renderer.setBarWidth(CommonUtils.dpFloatToPxFloat(30f))
        renderer.setRadius(CommonUtils.dpFloatToPxFloat(7.5f))
        chart.renderer = renderer

        chart.setXAxisRenderer(StepXAxisRenderer(chart.viewPortHandler,
                chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT), chart)
                .also { it.highlightColor = getColorCompat(c, R.color.b_color_primary) })
        val description = Description()
        // An empty description text keeps the chart from drawing a description label.
        description.text = ""
        chart.description = description
        chart.isEnabled = false
        chart.setScaleEnabled(false)
        chart.setTouchEnabled(true)
        chart.isDragEnabled = true
        chart.setBackgroundColor(ContextCompat.getColor(c, R.color.white))
        // Bars grow in over 300 ms each time setupChart runs.
        chart.animateY(300)

        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.axisLineColor = getColorCompat(c, R.color.b_divider)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = ContextCompat.getColor(c, R.color.b_color_gray_l_4)
        xAxis.textSize = 13f

        val leftAxis = chart.axisLeft
        leftAxis.isEnabled = false
        // A zero minimum keeps the bars anchored at zero even though the left axis is hidden.
        leftAxis.axisMinimum = 0f

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        val legend = chart.legend
        legend.isEnabled = false

        // With zero viewport offsets, values are allowed to draw outside the content area instead
        // of being clipped at its edges.
        chart.setClipValuesToContent(false)
    }
}
