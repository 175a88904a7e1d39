/*
 * Formats the number drawn above a chart point from the entry's y value, passed as a string to
 * NumberUtils.formatOneDecimal; the value argument itself is not used.
 */
package com.ixdelix.tangba.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixdelix.commonlibrary.util.NumberUtils;

/**
 *
 * 描述：自定义图表上的值显示
 */
public class EntryValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return NumberUtils.formatOneDecimal("" + entry.getY());
    }
}
