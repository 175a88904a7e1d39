/*
 * Turns an x-axis position into a MM/dd label by using it as an index into the week logs and
 * reformatting that entry's yyyy-MM-dd date.
 */
package com.ixdelix.app.app.serve

import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogsBean
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal class DateAxisFormatter(private val logs: List<HealthLogsBean.WeekInfoBean.WeekLogsBean>) :
    IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // The float is truncated, so 3.0 reads logs[3].
        return DateFormatUtils.convertDateFormat("", "yyyy-MM-dd", "MM/dd", logs[value.toInt()].date)
    }
}
