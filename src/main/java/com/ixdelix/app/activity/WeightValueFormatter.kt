/*
 * Formats every chart point value with WeightFormatter.formatWithScale at scale 1, ignoring the
 * entry, data set index and view port it is given.
 */
package com.ixdelix.app.activity

import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 用此类改变显示在chart图表数据的格式
 */
object WeightValueFormatter : IValueFormatter {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String = WeightFormatter.formatWithScale(value, 1)
}
