/*
 * Chart y-axis formatter that shows each value with exactly one digit after the decimal separator,
 * so 72.46 becomes 72.5; the companion object exposes one shared instance.
 */
package com.ixdelix.app.activity

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.text.DecimalFormat

internal class DecimalAxisFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {

        val format = DecimalFormat("0.0")
        val finalString = format.format(value.toDouble())
        return "" + finalString
    }

    companion object {
        val instance = DecimalAxisFormatter()
    }
}
