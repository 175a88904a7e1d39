/*
 * Turns chart x-axis positions into short date labels taken from a list of date strings.
 */
package com.ixdelix.tangba.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/**
 *
 * 描述：自定义图表的横坐标样式
 */
public class DateAxisFormatter implements IAxisValueFormatter {

    private ArrayList<String> labels;

    public DateAxisFormatter(ArrayList<String> labels) {
        if (this.labels != null) {
            this.labels.clear();
        }
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // value is truncated to an index, and indexes past the list's end give an empty label.
        // Each label needs at least ten characters: "yyyy-MM-dd..." becomes "MM/dd".
        int pos = (int) value;
        if (pos > labels.size() - 1) {
            return "";
        } else {
            return labels.get(pos).substring(5, 10).replace("-", "/");
        }
    }
}
