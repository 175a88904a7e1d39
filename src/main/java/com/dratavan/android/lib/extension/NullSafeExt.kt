/*
 * Extension functions that turn a nullable value into a non-null one, mostly by returning the
 * receiver or a default; several names do the same for the same type. A few go further:
 * string-to-number forms trim and parse, firstNonZero treats 0 like null, format prints a fixed
 * number of decimals, and the URL helpers decode or percent-encode.
 */
package com.dratavan.android.lib.extension

import java.util.Locale
import java.net.URLDecoder

/* Null-safe values: the value itself, or a default when it is null. */

fun String?.safe(default: String = ""): String = this ?: default
/**
 * Only null is replaced; a stored 0 stays 0 even when default is not 0.
 */
fun Int?.safe(default: Int = 0): Int = this ?: default
fun Long?.safe(default: Long = 0L): Long = this ?: default
fun Float?.safe(default: Float = 0f): Float = this ?: default
fun Double?.safe(default: Double = 0.0): Double = this ?: default
fun Boolean?.safe(default: Boolean = false): Boolean = this ?: default
/**
 * Returns the same list, not a copy.
 */
fun <T> List<T>?.safe(): List<T> = this ?: emptyList()

fun String?.orDefault(default: String = ""): String = this ?: default
fun Int?.orDefault(default: Int = 0): Int = this ?: default
fun Long?.orDefault(default: Long = 0L): Long = this ?: default
fun Float?.orDefault(default: Float = 0f): Float = this ?: default
fun Double?.orDefault(default: Double = 0.0): Double = this ?: default
fun Boolean?.orDefault(default: Boolean = false): Boolean = this ?: default

fun Int?.orZero(): Int = this ?: 0
fun Long?.orZero(): Long = this ?: 0L
fun Float?.orZero(): Float = this ?: 0f
fun Double?.orZero(): Double = this ?: 0.0

fun Boolean?.orFalse(): Boolean = this ?: false
fun Boolean?.check(default: Boolean = false): Boolean = this ?: default
fun Boolean?.safeBoolean(default: Boolean = false): Boolean = this ?: default
fun Boolean?.getBooleanOrDefault(default: Boolean = false): Boolean = this ?: default
/**
 * True only for true; null and false both give false.
 */
fun Boolean?.notNull(): Boolean = this == true

/**
 * Needs an explicit default, so the no-argument orEmpty from the standard library stays in use for
 * plain calls.
 */
fun String?.orEmpty(default: String): String = this ?: default
fun String?.fullFill(default: String = ""): String = this ?: default
fun String?.safeString(default: String = ""): String = this ?: default
/**
 * A String receiver resolves to the String overload above; any other value goes through toString,
 * so 3 gives "3".
 */
fun Any?.safeString(default: String = ""): String = this?.toString() ?: default
fun String?.getMessage(default: String = ""): String = this ?: default

/** [this] or [default] when the string is null; "" by default. */
fun String?.format(default: String = ""): String = this ?: default

/** The number with [digits] decimals. */
fun Float.format(digits: Int): String = toDouble().format(digits)
/**
 * Locale.US keeps a dot separator whatever the device locale: 3.14159 with 2 digits gives "3.14".
 */
fun Double.format(digits: Int): String = java.lang.String.format(Locale.US, "%.${digits}f", this)

fun Int?.safeInt(default: Int = 0): Int = this ?: default
/**
 * Trims first, so " 42 " gives 42; text such as "4a" or a number past Int range gives default.
 */
fun String?.safeInt(default: Int = 0): Int = this?.trim()?.toIntOrNull() ?: default
fun Float?.safeFloat(default: Float = 0f): Float = this ?: default
fun Int?.toIntDefault(default: Int = 0): Int = this ?: default
fun String?.toIntDefault(default: Int = 0): Int = this?.trim()?.toIntOrNull() ?: default
fun Long?.toLongOrDefault(default: Long = 0L): Long = this ?: default
/**
 * Same trim-and-parse rule as safeInt, over Long range.
 */
fun String?.toLongOrDefault(default: Long = 0L): Long = this?.trim()?.toLongOrNull() ?: default
fun Int?.nullToZero(): Int = this ?: 0
fun Int?.of(): Int = this ?: 0
/**
 * Only an Int? receiver reaches this, since a non-null Int uses the member plus; null counts as 0,
 * so null.plus(3) is 3.
 */
fun Int?.plus(other: Int): Int = (this ?: 0) + other

/** This number when it is set and not 0, else [default]. */
fun Int?.firstNonZero(default: Int = 0): Int = if (this != null && this != 0) this else default
/**
 * Same rule as firstNonZero: null or 0 gives default, so 0.ifNullOrBlank(5) is 5.
 */
fun Int?.ifNullOrBlank(default: Int): Int = firstNonZero(default)

fun <T> List<T>?.safeList(): List<T> = this ?: emptyList()
fun <T> List<T>?.asList(): List<T> = this ?: emptyList()
fun <T> List<T>?.orEmptyList(): List<T> = this ?: emptyList()
/**
 * Copies, so the result can be changed without touching the receiver.
 */
fun <T> List<T>?.orEmptyMutable(): MutableList<T> = this?.toMutableList() ?: mutableListOf()
fun <T> List<T>?.toSafeMutableList(): MutableList<T> = this?.toMutableList() ?: mutableListOf()
/**
 * Drops empty strings but keeps blank ones such as " ".
 */
fun List<String>?.toPaths(): List<String> = this?.filter { it.isNotEmpty() } ?: emptyList()
/**
 * Null gives "", and so does an empty list.
 */
fun List<String>?.join(separator: String): String = this?.joinToString(separator) ?: ""

/**
 * "a+b" decodes to "a b"; unlike UrlUtils.decrypt, a bad escape such as "%zz" throws
 * IllegalArgumentException here.
 */
fun String?.urlDecoded(): String = if (this == null) "" else URLDecoder.decode(this, "UTF-8")

/** The url with characters outside the URL alphabet (such as CJK file names) percent-encoded. */
fun String?.encodeImageUrl(): String = android.net.Uri.encode(this.orEmpty(), ":/?&=#%@+,;~-_.!*'()")
