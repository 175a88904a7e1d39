/*
 * Turns an X-axis index from the hipline chart into that entry's date, rewriting it from
 * yyyy-MM-dd to MM/dd.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.activity.circumference.CircumferenceMangerBean
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal class HiplineDateFormatter(private val hipline: List<CircumferenceMangerBean.LinesBean.HiplineBean>) :
        IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // The float is truncated to an index, and an index outside the list produces a null date,
        // which is still passed to reformatDate.
        return DateFormatUtils.reformatDate("", "yyyy-MM-dd", "MM/dd", hipline.getOrNull(value.toInt())?.date)
    }
}
