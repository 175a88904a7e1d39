/*
 * Formats and parses dates with a new SimpleDateFormat built on each call in Locale.CHINA and the
 * default time zone. The formatting overloads with swapped argument order all end in
 * formatDate(String, long). Parse helpers report failure as null, 0 or a caller default; only
 * parseCalendar throws.
 */
package com.yongchun.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的格式化、解析与格式转换
 */
public class DateUtils {

    private static SimpleDateFormat format(String pattern) {
        // SimpleDateFormat is not thread-safe, so these static methods share none.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String formatDate(String pattern, Date date) {
        // A null date gives an empty string instead of throwing.
        return date == null ? "" : format(pattern).format(date);
    }

    public static String formatDate(String pattern, long millis) {
        return format(pattern).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return formatDate(pattern, millis);
    }

    public static String formatTime(String pattern, long millis) {
        return formatDate(pattern, millis);
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(pattern, millis);
    }

    public static String formatMillis(String pattern, long millis) {
        return formatDate(pattern, millis);
    }

    /** 按 pattern 解析，解析不了返回 null */
    public static Date parseDate(String pattern, String text) {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing: "2023-02-30" with "yyyy-MM-dd" gives March 2.
        try {
            return format(pattern).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** 解析“yyyy-MM-dd HH:mm:ss”，返回毫秒；解析不了返回 0 */
    public static long parseDateTime(String text) {
        Date date = parseDate("yyyy-MM-dd HH:mm:ss", text);
        // Null, empty or malformed text all give 0.
        return date == null ? 0 : date.getTime();
    }

    public static Calendar parseCalendar(String text, String pattern) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // Unlike parseDate, a parse failure propagates as ParseException.
        calendar.setTime(format(pattern).parse(text));
        return calendar;
    }

    /** 把 text 从 fromPattern 转成 toPattern；解析不了返回 defaultValue */
    public static String convertFormat(String defaultValue, String fromPattern, String toPattern, String text) {
        Date date = parseDate(fromPattern, text);
        // Example: ("--", "yyyy-MM-dd", "MM/dd", "2023-03-05") gives "03/05"; with text "abc" it
        // gives "--".
        return date == null ? defaultValue : formatDate(toPattern, date);
    }

    public static String convertDateFormat(String defaultValue, String fromPattern, String toPattern, String text) {
        return convertFormat(defaultValue, fromPattern, toPattern, text);
    }
}
