/*
 * Formats and parses dates with SimpleDateFormat in Locale.CHINA and the default time zone.
 * Text-to-text conversions parse with parseDate and then format in convertDateFormat, which falls
 * back to the caller's default on null, empty or unparsable input. The many same-signature methods
 * are plain aliases of it, with a fixed or a given target pattern. The Date and millisecond
 * formatters and the today helpers use the same private formatter.
 */
package com.ixdelix.commonlibrary.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期的格式化与解析。转换类方法在日期为空或解析失败时返回给定的默认值。
 */
object DateFormatUtils {
    const val STANDARD = "yyyy-MM-dd"
    const val CHINESE = "yyyy 年 MM 月 dd 日"

    /**
     * A fresh, strict formatter per call, so no instance is shared between threads, and
     * out-of-range fields such as month 13 fail to parse instead of rolling over.
     */
    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA).apply { isLenient = false }

    @JvmStatic
    fun parseDate(pattern: String, text: String?): Date? = try {
        // Null or empty text returns null without parsing. An invalid pattern throws
        // IllegalArgumentException from the formatter, and that exception is not caught here.
        if (text.isNullOrEmpty()) null else formatter(pattern).parse(text)
    } catch (e: ParseException) {
        null
    }

    /** 把 [from] 格式的 [text] 转成 [to] 格式 */
    @JvmStatic
    fun convertDateFormat(default: String, from: String, to: String, text: String?): String =
        parseDate(from, text)?.let { formatter(to).format(it) } ?: default

    @JvmStatic
    fun convertDateString(default: String, from: String, to: String, text: String?) = convertDateFormat(default, from, to, text)

    @JvmStatic
    fun convertDate(default: String, from: String, to: String, text: String?) = convertDateFormat(default, from, to, text)

    @JvmStatic
    fun reformatDate(default: String, from: String, to: String, text: String?) = convertDateFormat(default, from, to, text)

    @JvmStatic
    fun formatNewDateString(default: String, from: String, to: String, text: String?) = convertDateFormat(default, from, to, text)

    @JvmStatic
    fun formatDate(default: String, from: String, to: String, text: String?) = convertDateFormat(default, from, to, text)

    /** 转成 yyyy-MM-dd */
    @JvmStatic
    fun formatDate(default: String, from: String, text: String?) = convertDateFormat(default, from, STANDARD, text)

    @JvmStatic
    fun convertFormat(default: String, from: String, text: String?) = convertDateFormat(default, from, STANDARD, text)

    /** 转成 yyyy 年 MM 月 dd 日 */
    @JvmStatic
    fun toChineseDate(default: String, from: String, text: String?) = convertDateFormat(default, from, CHINESE, text)

    /**
     * A null default becomes the empty string. The output uses CHINESE, the pattern with spaces,
     * unlike the format overload below, which has none.
     */
    @JvmStatic
    fun formatOrDefault(default: String?, from: String, text: String?) = convertDateFormat(default.orEmpty(), from, CHINESE, text)

    /** 转成 yyyy年MM月dd日 */
    @JvmStatic
    fun format(default: String, from: String, text: String?) = convertDateFormat(default, from, "yyyy年MM月dd日", text)

    @JvmStatic
    fun format(pattern: String, date: Date): String = formatter(pattern).format(date)

    @JvmStatic
    fun format(pattern: String, millis: Long): String = format(pattern, Date(millis))

    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = format(pattern, date)

    @JvmStatic
    fun formatDate(pattern: String, millis: Long): String = format(pattern, millis)

    @JvmStatic
    fun formatTime(pattern: String, millis: Long): String = format(pattern, millis)

    /** 年、月（1 起）、日 拼成 yyyy-MM-dd */
    @JvmStatic
    fun format(year: Int, month: Int, day: Int): String = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day)

    @JvmStatic
    fun formatDate(year: Int, month: Int, day: Int) = format(year, month, day)

    /** 秒数显示为 mm:ss，满一小时为 HH:mm:ss */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        // Negative counts show as 00:00. Example: 3725 s is at least 3600, so 3725/3600 = 1 h,
        // 3725/60%60 = 2 min and 3725%60 = 5 s, giving 01:02:05, while 125 s gives 02:05. Hours
        // have no cap, so 360000 s gives 100:00:00.
        val s = seconds.coerceAtLeast(0)
        return if (s >= 3600) String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60)
    }

    /**
     * Starts from the current time and overwrites it only when parsing succeeds, so bad input
     * yields now rather than null.
     */
    @JvmStatic
    fun parseCalendar(pattern: String, text: String?): Calendar =
        Calendar.getInstance().apply { parseDate(pattern, text)?.let { time = it } }

    /** 以秒为单位的时间戳，解析失败为 0 */
    @JvmStatic
    fun toTimestamp(pattern: String, text: String?): Long = (parseDate(pattern, text)?.time ?: 0L) / 1000

    @JvmStatic
    fun getNow(): Date = Date()

    /**
     * Today's date in STANDARD; currentDate and getTodayDateString below return the same value.
     */
    @JvmStatic
    fun getToday(): String = format(STANDARD, Date())

    @JvmStatic
    fun currentDate(): String = getToday()

    @JvmStatic
    fun getTodayDateString(): String = getToday()

    /**
     * Minute precision on a 24-hour clock.
     */
    @JvmStatic
    fun getCurrentTimeText(): String = format("yyyy-MM-dd HH:mm", Date())

    /** 毫秒时间戳是否在今天 */
    @JvmStatic
    fun isToday(millis: Long): Boolean = format(STANDARD, millis) == getToday()
}
