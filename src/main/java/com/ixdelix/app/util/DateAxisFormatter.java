/*
 * Turns a chart's x-axis values into dates by treating each value as an index into a list of
 * monthly health log entries, showing that entry's date.
 */
package com.ixdelix.app.util;

import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogsBean;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class DateAxisFormatter implements IAxisValueFormatter {

    private List<HealthLogsBean.MonthInfoBean.MonthLogsBean> logs;

    public DateAxisFormatter(List<HealthLogsBean.MonthInfoBean.MonthLogsBean> logs) {
        this.logs = logs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // The cast truncates toward zero, so an axis value of 2.7 reads entry 2.
        int index = (int) value;

        if (index > logs.size()) {
            return "";
        }

        // With 5 entries, value 5 maps to the last entry (index 4), while 6 or more gives an empty
        // label.
        if (index == logs.size()) {
            index = logs.size() - 1;
        }

        // The entry's date is formatted with the yyyy-MM-dd pattern; the other format arguments
        // are passed as empty strings.
        return DateFormatUtils.formatDate("", "yyyy-MM-dd", "", logs.get(index).date);
    }

}
