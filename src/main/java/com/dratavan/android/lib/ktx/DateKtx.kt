package com.dratavan.android.lib.ktx

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/* Dates as strings ("yyyy-MM-dd ..." patterns) and as millisecond times. */

private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault())

private fun Long.startOfDay(): Long = Calendar.getInstance().apply {
    timeInMillis = this@startOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/** The date in this string, or null when it does not match [pattern]. */
fun String?.toDate(pattern: String): Date? = this?.let { runCatching { formatter(pattern).parse(it) }.getOrNull() }

/** The time in this string in milliseconds, 0 when it does not match [pattern]. */
fun String?.toDateMills(pattern: String): Long = toDate(pattern)?.time ?: 0L

fun String?.toMillis(pattern: String): Long = toDateMills(pattern)

fun Long.toDateString(pattern: String): String = formatter(pattern).format(Date(this))

fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }

/** Whole days from this time to now (negative for a future day). */
fun Long.differentDays(): Int =
    Math.round((System.currentTimeMillis().startOfDay() - startOfDay()) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()

fun Long.isSameDay(other: Long): Boolean = startOfDay() == other.startOfDay()

/** Minutes since midnight of this time's day. */
fun Long.minutesOfDay(): Int = TimeUnit.MILLISECONDS.toMinutes(this - startOfDay()).toInt()

val Calendar.year: Int
    get() = get(Calendar.YEAR)

/** Month of the year, 1 to 12. */
val Calendar.month: Int
    get() = get(Calendar.MONTH) + 1

val Calendar.day: Int
    get() = get(Calendar.DAY_OF_MONTH)
