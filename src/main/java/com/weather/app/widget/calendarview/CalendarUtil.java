/*
 * Maps pager positions to months and weeks counted from START_YEAR and START_MONTH, converting
 * between the widget's 1-based Calendar and java.util.Calendar in the default time zone.
 */
package com.weather.app.widget.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历计算：月视图从 START_YEAR 年 START_MONTH 月起到本月，周视图从该月第一天所在的周（周日起）到本周
 */
public final class CalendarUtil {

    static final int START_YEAR = 2017;
    static final int START_MONTH = 1;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private CalendarUtil() {
    }

    static Calendar today() {
        return fromJava(java.util.Calendar.getInstance());
    }

    static Calendar fromJava(java.util.Calendar c) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    private static java.util.Calendar toJava(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() zeroes the time fields, so every date sits at midnight and differences between
        // dates are whole days apart from daylight saving shifts.
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    private static java.util.Calendar weekStart(int year, int month, int day) {
        java.util.Calendar c = toJava(year, month, day);
        // DAY_OF_WEEK is 1 for Sunday, so subtracting it minus one lands on that week's Sunday; a
        // Wednesday (4) moves back 3 days.
        c.add(java.util.Calendar.DATE, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c;
    }

    /** day 所在的周是从 startYear 年 startMonth 月第一周算起的第几周（从 1 开始） */
    public static int getWeekIndex(Calendar day, int startYear, int startMonth) {
        long first = weekStart(startYear, startMonth, 1).getTimeInMillis();
        long current = weekStart(day.getYear(), day.getMonth(), day.getDay()).getTimeInMillis();
        // Rounding absorbs the hour a daylight saving change adds or removes, and adding 1 gives
        // the start week index 1.
        return (int) Math.round((current - first) / (7.0 * DAY_MILLIS)) + 1;
    }

    static int monthCount() {
        Calendar today = today();
        // One year and two months past the start month gives 12 + 2 + 1 = 15 months, the current
        // month included.
        return (today.getYear() - START_YEAR) * 12 + today.getMonth() - START_MONTH + 1;
    }

    static int weekCount() {
        return getWeekIndex(today(), START_YEAR, START_MONTH);
    }

    /** 第 position 个月（年、月） */
    static int[] monthAt(int position) {
        int months = START_YEAR * 12 + START_MONTH - 1 + position;
        // Position 13 gives START_YEAR + 1 and month 2.
        return new int[]{months / 12, months % 12 + 1};
    }

    /** 月视图的天：前面用 null 补齐到周日起 */
    static List<Calendar> monthDays(int position) {
        int[] ym = monthAt(position);
        java.util.Calendar c = toJava(ym[0], ym[1], 1);
        List<Calendar> days = new ArrayList<>();
        // A month starting on a Wednesday gets 3 leading nulls, and no padding follows the last
        // day.
        for (int i = 1; i < c.get(java.util.Calendar.DAY_OF_WEEK); i++) {
            days.add(null);
        }
        int max = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= max; d++) {
            c.set(java.util.Calendar.DAY_OF_MONTH, d);
            days.add(fromJava(c));
        }
        return days;
    }

    /** 第 position 周的七天 */
    static List<Calendar> weekDays(int position) {
        java.util.Calendar c = weekStart(START_YEAR, START_MONTH, 1);
        // Position 0 is the week holding the start month's first day, so positions run from 0 to
        // weekCount() - 1.
        c.add(java.util.Calendar.DATE, position * 7);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(fromJava(c));
            c.add(java.util.Calendar.DATE, 1);
        }
        return days;
    }
}
