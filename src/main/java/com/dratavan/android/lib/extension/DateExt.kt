package com.dratavan.android.lib.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/* Date formatting and comparisons on date strings. */

private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault())

private fun String?.parseDay(pattern: String): String? =
    this?.let { runCatching { formatter(pattern).parse(it) }.getOrNull() }?.let { formatter("yyyyMMdd").format(it) }

fun Date.formatDate(pattern: String): String = formatter(pattern).format(this)

fun Date.formatDateWithPattern(format: SimpleDateFormat): String = format.format(this)

/** Year, month and day joined by [separator]. */
fun Date.formatDateWithPattern(separator: Char): String = formatter("yyyy${separator}MM${separator}dd").format(this)

/** This time in seconds, formatted. */
fun Long.formatTime(pattern: String): String = formatter(pattern).format(Date(this * 1000))

fun Date.getHour(): String = formatter("HH").format(this)

fun Date.getMinute(): String = formatter("mm").format(this)

fun Date.toHourString(): String = getHour()

fun Date.toMinuteString(): String = getMinute()

fun Date.getTimeString(pattern: String): String = formatter(pattern).format(this)

/** This time in milliseconds, formatted. */
fun Long.toDateString(pattern: String): String = formatter(pattern).format(Date(this))

fun Date?.toDateString(pattern: String): String = if (this == null) "" else formatter(pattern).format(this)

/** Whether this date string (in [pattern]) is today. */
fun String?.isToday(pattern: String): Boolean = parseDay(pattern) == formatter("yyyyMMdd").format(Date())

/** Whether this date string (in [pattern]) is a day before today. */
fun String?.isBeforeToday(pattern: String): Boolean =
    parseDay(pattern)?.let { it < formatter("yyyyMMdd").format(Date()) } ?: false

/** The selected day ("yyyy-MM-dd"), today when none is selected. */
fun String?.lastAndFirstOfDay(): String = if (isNullOrEmpty()) formatter("yyyy-MM-dd").format(Date()) else this
