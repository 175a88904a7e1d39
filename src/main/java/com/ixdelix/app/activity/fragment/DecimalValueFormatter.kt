/*
 * Formats the number printed above each chart point by passing the raw value to
 * WeightFormatter.formatWithScale with a scale of 1; the entry, data-set index and viewport are
 * not used.
 */
package com.ixdelix.app.activity.fragment

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

internal object DecimalValueFormatter : IValueFormatter {

    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        return com.ixdelix.dataserviceslibrary.format.WeightFormatter.formatWithScale(value, 1)
    }
}
