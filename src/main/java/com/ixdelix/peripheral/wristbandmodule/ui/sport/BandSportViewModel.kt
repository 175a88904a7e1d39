/*
 * Configures the hourly step and calorie bar charts and turns a raw calorie value into descriptive
 * text. formatCalories reads body weight from the health records and falls back to a default when
 * none is usable. The two setup methods share hourLabels only for its size, which fixes each
 * x-axis range. They differ in bar colours, drawn-value cap, left-axis text colour and an entry
 * animation.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.sport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.bean.band.ResBandCaloriesBean
import com.ixdelix.dataserviceslibrary.bean.band.ResBandSportBean
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.charts.GradientBarRenderer
import com.ixdelix.remmberstepmodule.CalorieDescriber
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.orDefault
import com.dratavan.android.lib.utils.ScreenUtils

class BandSportViewModel : ViewModel() {

    /**
     * Holds 25 entries (0 to 24), so hourLabels.size - 0.6 gives an x-axis maximum of 24.4.
     */
    private val hourLabels = mutableListOf<String>().apply {
        for (i in 0..24) {
            add("${i}时")
        }
    }

    val sportLiveData = MutableLiveData<ResBandSportBean>()
    val caloriesLiveData = MutableLiveData<ResBandCaloriesBean>()


    companion object {

    }

    /**
     * Weight comes from the first health-log entry. It falls back to 60 when the records or log
     * are null or empty, or the entry or weight is null or not numeric. Example: 300 calories at
     * weight 60 gives 300 / (1.036 × 60) = 300 / 62.16 ≈ 4.83, which is what the describer
     * receives.
     */
    fun formatCalories(calories: Float): String {
        val healthRecords = HealthRecordsRepository.getHealthRecords()
        val healthLog = healthRecords?.healthLog
        val weight = if (healthLog != null && healthLog.isNotEmpty()) {
            healthLog[0]?.weight?.toFloatOrNull()
        } else {
            null
        }.orDefault(60f)
        val met = 1.036f
        val ql = calories / (met * weight)
        return CalorieDescriber.describeCalorieCount(calories = ql)
    }


    /**
     * Builds a static chart: drag, scale, pinch and click are all off, and bars use rounded 7.5 dp
     * gradient bars in the step colours.
     */
    fun setupStepChart(mBarChart: BarChart) {
        //不要显示描述文字
        mBarChart.description.isEnabled = false
        mBarChart.setPinchZoom(false)

        mBarChart.setDrawBarShadow(false)
        mBarChart.setDrawGridBackground(false)

        mBarChart.clearAnimation()
        mBarChart.setDragEnabled(false)
        mBarChart.setScaleEnabled(false)
        mBarChart.setClickable(false)

        val gradientBarRenderer = GradientBarRenderer(mBarChart, mBarChart.animator, mBarChart.viewPortHandler)
        gradientBarRenderer.setCornerRadius(CommonUtils.dp2px(2))
        gradientBarRenderer.setBarWidth(ScreenUtils.dp2px(7.5f))
        gradientBarRenderer.setGradientColors(R.color.stepStart, R.color.stepStop)
        mBarChart.setRenderer(gradientBarRenderer)

        val xAxis = mBarChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(true)
        xAxis.setDrawAxisLine(true)
        xAxis.granularity = 5f
        // The range runs from 0.6 to 24.4, leaving 0.4 beyond the whole hours 1 and 24 at each
        // edge.
        xAxis.axisMinimum = 0.6f
        xAxis.textColor = App.getInstance().getColorCompat(R.color.b_color_text_caption)
        xAxis.axisMaximum = (hourLabels.size - 0.6).toFloat()
        // Forcing 5 labels spreads them evenly over the 23.8-wide range: 0.6, 6.55, 12.5, 18.45
        // and 24.4. These truncate to 0, 6, 12, 18 and 24, all of which the formatter prints.
        xAxis.setLabelCount(5, true)

        xAxis.valueFormatter = StepHourFormatter()

        val leftAxis = mBarChart.axisLeft
        leftAxis.axisMinimum = 0f

        mBarChart.axisRight.setDrawLabels(false)
        mBarChart.axisLeft.setDrawGridLines(false)

        val legend = mBarChart.legend
        legend.isEnabled = false
    }

    /**
     * toInt truncates the value, so only values whose whole part is a multiple of 6 get an hour
     * label. Every other value gets an empty string.
     */
    private class StepHourFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            val i = value.toInt()
            return if (i % 6 == 0) "${value.toInt()}时" else ""
        }
    }


    /**
     * Same axis layout as the step chart, but values are drawn only up to 60 entries. The left
     * axis also gets the caption colour, and the bars use the calorie colours.
     */
    fun setupCaloriesChart(mBarChart: BarChart) {
        //不要显示描述文字
        mBarChart.description.isEnabled = false
        mBarChart.setMaxVisibleValueCount(60)

        // 双指缩放
        mBarChart.setScaleEnabled(false)
        mBarChart.setPinchZoom(false)

        mBarChart.setDrawBarShadow(false)
        mBarChart.setDrawGridBackground(false)

        val gradientBarRenderer = GradientBarRenderer(mBarChart, mBarChart.animator, mBarChart.viewPortHandler)
        gradientBarRenderer.setCornerRadius(CommonUtils.dp2px(2))
        gradientBarRenderer.setBarWidth(ScreenUtils.dp2px(7.5f))
        gradientBarRenderer.setGradientColors(R.color.caliStart, R.color.caliStop)
        mBarChart.setRenderer(gradientBarRenderer)

        val xAxis = mBarChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(true)
        xAxis.setDrawAxisLine(true)
        xAxis.granularity = 5f
        xAxis.axisMinimum = 0.6f
        xAxis.textColor = App.getInstance().getColorCompat(R.color.b_color_text_caption)
        xAxis.axisMaximum = (hourLabels.size - 0.6).toFloat()
        xAxis.setLabelCount(5, true)

        xAxis.valueFormatter = CaloriesHourFormatter()

        val leftAxis = mBarChart.axisLeft
        leftAxis.axisMinimum = 0f

        mBarChart.axisRight.setDrawLabels(false)

        leftAxis.setDrawGridLines(false)
        leftAxis.textColor = App.getInstance().getColorCompat(R.color.b_color_text_caption)
        // The 1.5 s vertical animation runs each time this setup is called, not only on data
        // changes.
        mBarChart.animateY(1500)

        val legend = mBarChart.legend
        legend.isEnabled = false
    }

    /**
     * Behaves exactly like StepHourFormatter: an hour label only where the truncated value is
     * divisible by 6.
     */
    private class CaloriesHourFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            val i = value.toInt()
            return if (i % 6 == 0) "${value.toInt()}时" else ""
        }
    }
}
