/*
 * Formats chart point values to one decimal place through WeightFormatter.formatWithScale and
 * ignores the entry, data set and viewport arguments.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

internal class OneDecimalValueFormatter : IValueFormatter {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        return WeightFormatter.formatWithScale(value, 1)
    }

    companion object {
        /**
         * The formatter holds no state, so CircumferenceShareGraphFragment shares this one
         * instance for all its line data.
         */
        val ONE_DECIMAL = OneDecimalValueFormatter()
    }
}
