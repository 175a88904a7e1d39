/*
 * Holds the latest heart-rate response for data binding and configures the line chart the fragment
 * draws into. setupChart makes the chart display-only, lays out a 0 to 1440 minute x axis labelled
 * every six hours, and starts the left y axis at zero with the right axis off.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.sport.rate

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.bean.band.ResBandHeartRateBeam
import com.ixdelix.peripheral.wristbandmodule.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.dratavan.android.lib.extension.getColorCompat

class BandRateViewModel : ViewModel() {

    /**
     * Set by BandRateFragment.loadData after each successful request.
     */
    val beamLiveData = MutableLiveData<ResBandHeartRateBeam>()

    fun setupChart(mLineChart: LineChart) {
        with(mLineChart) {
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            // Touch, drag and scaling are all off, so the chart only displays.
            setTouchEnabled(false)
            setDrawGridBackground(false)
            isDragEnabled = false
            setScaleEnabled(false)
            // 如果false，将分别在x轴和y轴上放置缩放。 如果为true，则将以相同的比例放大/缩小x轴和y轴。
            setPinchZoom(false)
            setExtraBottomOffset(10F)
        }

        val xAxis: XAxis = with(mLineChart.xAxis) {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            setAxisLineColor(App.getInstance().getColorCompat(R.color.chartDateColor))
            axisLineWidth = 1F
            textSize = 12f
            // Forcing five labels over 0 to 1440 places them at 0, 360, 720, 1080 and 1440
            // minutes.
            setLabelCount(5, true)
            axisMaximum = 60F * 24
            axisMinimum = 0F
            granularity = 1f
            textColor = App.getInstance().getColorCompat(R.color.b_color_text_caption)
            valueFormatter = object : IAxisValueFormatter {

                private val labels = listOf(
                    "0时",
                    "6时",
                    "12时",
                    "18时",
                    "24时"
                )

                override fun getFormattedValue(value: Float, axis: AxisBase): String {
                    // Rounds the minute value and divides by 360 to pick a label: 720 gives index
                    // 2, "12时"; 1440 gives index 4.
                    return labels[Math.round(value).div(360)]
                }
            }
            this
        }


        val yLeftAxis: YAxis = mLineChart.axisLeft.also {
            // Only the left axis shows values; the fragment sets its top for each day from the
            // highest rate.
            mLineChart.axisRight.isEnabled = false
            it.setDrawGridLines(false)
            it.setLabelCount(6, false)
            it.setAxisLineColor(App.getInstance().getColorCompat(R.color.light))
            it.axisLineWidth = .5f
            it.textSize = 13f
            it.axisMinimum = 0F
            it.textColor = App.getInstance().getColorCompat(R.color.dark)
            // Labels are the value truncated to an integer.
            it.valueFormatter = IAxisValueFormatter { value, base -> value.toInt().toString() }
        }



        with(mLineChart) {
            clearAnimation()
        }
    }

    companion object
}
