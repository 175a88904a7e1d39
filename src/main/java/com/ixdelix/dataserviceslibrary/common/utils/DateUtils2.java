package com.ixdelix.dataserviceslibrary.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static final SimpleDateFormat MINUTE_SECOND_FORMAT = new SimpleDateFormat("m分ss秒", Locale.getDefault());

    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static final SimpleDateFormat SHORT_DATE_TIME_FORMAT = new SimpleDateFormat("yy/MM/dd HH:mm", Locale.getDefault());

    static {
        new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        new SimpleDateFormat("yy-MM-dd hh:mm:ss");
        new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("yyyy年MM月dd日");
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        new SimpleDateFormat("yyyy/MM/dd");
    }

    public static String getToday() {
        return DATE_FORMAT.format(new Date());
    }

    public static boolean isToday(String time) {
        Date date = parseDate(time, DATE_FORMAT);
        return date != null && DATE_FORMAT.format(date).equals(getToday());
    }

    public static String getNow() {
        return DATE_TIME_FORMAT.format(new Date());
    }


    public static String formatShortDateTime(Long time) {
        Date date = new Date(time);
        return SHORT_DATE_TIME_FORMAT.format(date);
    }


    public static int getDayOfMonth(String mdisTime) {
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = DATE_TIME_FORMAT.parse(mdisTime);
            calendar.setTime(date);
            return calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获得月份整数
     */
    public static int getMonth(String mdisTime) {
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = DATE_TIME_FORMAT.parse(mdisTime);
            calendar.setTime(date);
            return calendar.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 分秒格式化
     */
    public static String formatMinuteSecond(Long time) {
        Date date = new Date(time);
        return MINUTE_SECOND_FORMAT.format(date);
    }

    /**
     * 日期格式化
     */
    public static String formatDateTime(Long time) {
        Date date = new Date(time);
        return DATE_TIME_FORMAT.format(date);
    }

    /**
     * 字符串转换成日期格式
     */
    public static Date parseDate(String dateStr, SimpleDateFormat formatter) {
        try {
            return formatter.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String addYearsFormatted(int years, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, years);
        return (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(calendar.getTime());
    }


    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        int yearCurrent = calendar1.get(Calendar.YEAR);
        int yearTarget = calendar2.get(Calendar.YEAR);
        if (yearCurrent != yearTarget) return false;

        int monthOfYear = calendar1.get(Calendar.MONTH);
        if (monthOfYear != calendar2.get(Calendar.MONTH)) return false;

        int dayOfMonth = calendar1.get(Calendar.DAY_OF_MONTH);
        if (dayOfMonth != calendar2.get(Calendar.DAY_OF_MONTH)) return false;
        return true;
    }

    public static String addDaysFormatted(int days, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return (new SimpleDateFormat("MM/dd")).format(calendar.getTime());
    }
}
