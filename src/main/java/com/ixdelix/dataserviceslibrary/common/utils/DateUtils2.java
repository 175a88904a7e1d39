/*
 * Date and time helpers built on shared SimpleDateFormat instances in the default locale and time
 * zone. Strings are parsed with the lenient shared formatters, which read a leading match and
 * ignore trailing text, so isToday and isSameDate also accept full timestamps. isValidDate and
 * isValidTime instead use fresh non-lenient formatters through parseStrict. Parse failures mostly
 * become null, false or 0 rather than exceptions.
 */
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

    /** The blood-pressure screen's title while it has no reading. */
    public static final String defaultTitle = "血压测量";

    public static String getToday() {
        return DATE_FORMAT.format(new Date());
    }

    /**
     * Parses and re-formats before comparing, so a value with trailing time text or a month
     * without a leading zero still matches today's string. Unparsable text gives false.
     */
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


    /**
     * Expects the full "yyyy-MM-dd HH:mm:ss" form. A parse failure returns 0, which is never a
     * real day.
     */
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
        // Calendar months start at 0, hence the + 1 for a 1–12 result; 0 signals a parse failure.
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
        // The milliseconds are formatted as a clock time, so only minute-of-hour and seconds
        // appear, and a span of an hour or more wraps.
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
        // Any failure, including a null string, gives null instead of throwing.
        try {
            return formatter.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null date means now. Calendar.add clamps to the month's end, so a leap day plus one year
     * lands on the 28th.
     */
    public static String addYearsFormatted(int years, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        calendar.add(Calendar.YEAR, years);
        return (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(calendar.getTime());
    }


    /**
     * Compares year, month and day, each read in its own calendar's time zone, and ignores the
     * time of day.
     */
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

    /**
     * The date must be non-null, and days may be negative. The result keeps only month and day, so
     * the year is lost.
     */
    public static String addDaysFormatted(int days, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return (new SimpleDateFormat("MM/dd")).format(calendar.getTime());
    }

    /** Whether two "yyyy-MM-dd…" strings name the same day. */
    public static boolean isSameDate(String date1, String date2) {
        // Two nulls are equal and a single null is not. If either string fails to parse, the raw
        // strings are compared exactly.
        if (date1 == null || date2 == null) return date1 == date2;
        Date d1 = parseDate(date1, DATE_FORMAT);
        Date d2 = parseDate(date2, DATE_FORMAT);
        return d1 != null && d2 != null ? DATE_FORMAT.format(d1).equals(DATE_FORMAT.format(d2)) : date1.equals(date2);
    }

    /** Whether two "yyyy-MM-dd HH:mm:ss" times fall on the same day. */
    public static boolean isSameDay(String time1, String time2) {
        // Only the date part counts, because DATE_FORMAT reads just the leading date.
        return isSameDate(time1, time2);
    }

    /** "yyyy 年 MM 月 dd 日" → "yyyy-MM-dd"; a text without three numbers comes back as it is. */
    public static String chineseDateToStandard(String date) {
        // Each run of non-digits becomes one space, so the first three number groups become
        // zero-padded year, month and day. Fewer groups, including empty text, return the input
        // unchanged. A group too large for int makes parseInt throw.
        if (date == null) return null;
        String[] parts = date.replaceAll("[^0-9]+", " ").trim().split(" ");
        if (parts.length < 3) return date;
        return String.format(Locale.getDefault(), "%04d-%02d-%02d",
                Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /** Whether the text starts with a real "yyyy-MM-dd" date. */
    public static boolean isValidDate(String date) {
        // Strict parsing rejects month 13 or a day past the month's end. Text shorter than ten
        // characters fails before any parsing.
        return date != null && date.length() >= 10 && parseStrict(date.substring(0, 10), "yyyy-MM-dd") != null;
    }

    /** Whether the text is a real "yyyy-MM-dd HH:mm:ss" time. */
    public static boolean isValidTime(String time) {
        return time != null && parseStrict(time, "yyyy-MM-dd HH:mm:ss") != null;
    }

    private static Date parseStrict(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
