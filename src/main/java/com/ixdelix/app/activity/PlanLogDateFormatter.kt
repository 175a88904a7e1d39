/*
 * Turns an x-axis value into a date label: the value is cut to an integer index into the plan log
 * list, and that entry's date, or null when the index is out of range, goes to DateFormatUtils
 * with patterns yyyy-MM-dd and MM/dd.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ReducePlanBean
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * chart图表x轴日期格式
 */
class PlanLogDateFormatter(private val list: List<ReducePlanBean.PlanLogBean>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val planLogBean = list.getOrNull(value.toInt())
        return DateFormatUtils.convertDateFormat("", "yyyy-MM-dd", "MM/dd", planLogBean?.date)
    }

}
