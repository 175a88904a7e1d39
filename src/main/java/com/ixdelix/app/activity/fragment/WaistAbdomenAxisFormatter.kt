/*
 * Labels the waist/abdomen chart's x axis with reading dates. The axis value is truncated to an
 * index (3.0 gives 3), and that reading's yyyy-MM-dd date is converted to MM/dd. Indices past the
 * list pass null as the date.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.activity.circumference.CircumferenceMangerBean
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal class WaistAbdomenAxisFormatter(private val values: List<CircumferenceMangerBean.LinesBean.WaistAbdomenBean>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val index = value.toInt()
        return DateFormatUtils.convertDate("", "yyyy-MM-dd", "MM/dd", values.getOrNull(index)?.date)
    }
}
