/*
 * Value type for one date whose equality and hash use year, month and day only, so two days with
 * different scheme colors are equal.
 */
package com.weather.app.widget.calendarview;

import java.io.Serializable;

/**
 * 日历中的一天（月份从 1 开始），可带标记颜色
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean isCurrentDay() {
        // Compares with a fresh today() from CalendarUtil, so the result follows the device clock
        // and default time zone.
        return equals(CalendarUtil.today());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Year 1, month 2, day 3 hashes to (12 + 2) * 31 + 3 = 437.
        return (year * 12 + month) * 31 + day;
    }
}
