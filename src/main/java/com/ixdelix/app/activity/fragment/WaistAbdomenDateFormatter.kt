/*
 * Applies the same index-to-date mapping as HiplineDateFormatter but reads dates from the
 * waist/abdomen list, so the axis labels match the series drawn when isCircumference is true.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.activity.circumference.CircumferenceMangerBean
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * 时间
 */
internal class WaistAbdomenDateFormatter(private val waistAbdomen: List<CircumferenceMangerBean.LinesBean.WaistAbdomenBean>) :
        IAxisValueFormatter {
    /**
     * Axis values truncate to an index, for example 2.0 becomes index 2. An index outside the list
     * gives a null date to reformatDate.
     */
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return DateFormatUtils.reformatDate("", "yyyy-MM-dd", "MM/dd", waistAbdomen.getOrNull(value.toInt())?.date)
    }
}
