/*
 * Chart x-axis formatter that turns a float position into the string at that index of the supplied
 * list.
 */
package com.ixdelix.app.activity

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal class DateAxisFormatter(private val values: ArrayList<String>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return values[value.toInt()]
    }
}
