/*
 * Kotlin shortcuts for number formatting and rounding, null defaults, text tinting and logging.
 * Most forward to package-level functions in commonlibrary, and several are aliases of each other.
 */
package com.ixdelix.commonlibrary.extension

import android.text.SpannableString
import java.math.BigDecimal
import java.math.RoundingMode
import com.ixdelix.commonlibrary.formatDecimal as decimalText
import com.ixdelix.commonlibrary.formatFloat as floatText

/** 保留 [maxScale] 位小数（四舍五入）的文字 */
fun Float?.formatFloat(maxScale: Int = 1): String = floatText(this, maxScale)

fun formatFloat(value: Float?): String = floatText(value, 1)

fun floatFormat(value: Float?): String = floatText(value, 1)

/**
 * decimalText is the package-level formatDecimal imported under another name, so this same-named
 * extension calls that function rather than itself; floatText works the same way for formatFloat.
 */
fun Number.formatDecimal(maxScale: Int = 1, enableIntegerCheck: Boolean = true): String = decimalText(maxScale, enableIntegerCheck)

fun Number.keepDecimal(maxScale: Int = 1, enableIntegerCheck: Boolean = true): String = decimalText(maxScale, enableIntegerCheck)

/**
 * Building the BigDecimal from toString keeps the digits as printed: 2.675 rounds to 2.68 at scale
 * 2, whereas the binary double value would round to 2.67. NaN or infinity makes BigDecimal throw
 * NumberFormatException.
 */
fun roundToFloat(value: Number, maxScale: Int = 1): Float =
    BigDecimal(value.toString()).setScale(maxScale, RoundingMode.HALF_UP).toFloat()

/**
 * These turn null into a default: a null Int gives 0 unless another default is passed, and safeInt
 * truncates, so 3.9 becomes 3.
 */
fun Int?.safe(default: Int = 0): Int = this ?: default

fun Number?.safeInt(): Int = this?.toInt() ?: 0

fun Number?.safeFloat(): Float = this?.toFloat() ?: 0f

fun Boolean?.byDefault(default: Boolean = false): Boolean = this ?: default

fun <T> List<T>?.orEmptyList(): List<T> = emptyIfNull()

/** 把文字中每处出现的 tint.first 染成 tint.second */
fun String.tintMatchingText(vararg tints: Pair<String, Int>): SpannableString = tintTextWithBold(*tints)

/** 把 [start, end) 一段染色 */
fun String.tintTextByRange(vararg tints: Pair<Pair<Int, Int>, Int>): SpannableString = tintTextByPosition(*tints)

fun Any?.log(hint: String = ""): String? = this?.toString().logWithHint(hint)
