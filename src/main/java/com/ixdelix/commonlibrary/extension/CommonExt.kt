/*
 * Small helpers: null-to-default conversions, SpannableString builders that colour matching
 * substrings or index ranges, and toast and log shortcuts that replace null or empty text with a
 * placeholder. The file also has an appender for URL query parameters. The toast variants all end
 * in String?.showToast, which posts to the main thread.
 */
package com.ixdelix.commonlibrary.extension

import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.commonlibrary.util.trace

/**
 * Each default helper exists as a top-level function and as an extension. The extensions carry
 * JvmName because an extension receiver becomes the first JVM parameter, which would give both
 * forms the same signature.
 */
fun getIntOrDefault(integer: Int?, default: Int = 0) = integer ?: default
fun getLongOrDefault(integer: Long?, default: Long = 0) = integer ?: default
fun getBooleanOrDefault(boolean: Boolean?, default: Boolean = false) = boolean ?: default
fun getFloatOrDefault(float: Float?, default: Float = 0f) = float ?: default
@JvmName("intOrDefault") fun Int?.getIntOrDefault(default: Int = 0) = this ?: default
@JvmName("longOrDefault") fun Long?.getLongOrDefault(default: Long = 0) = this ?: default
@JvmName("booleanOrDefault") fun Boolean?.getBooleanOrDefault(default: Boolean = false) = this ?: default
@JvmName("floatOrDefault") fun Float?.getFloatOrDefault(default: Float = 0f) = this ?: default

/**
 * Unlike the numeric helpers, an empty string is replaced too: "".orDefault("x") gives "x".
 */
fun String?.orDefault(default: String = ""): String = if (this.isNullOrEmpty()) default else this!!
fun <T> List<T>?.emptyIfNull(): List<T> = this ?: emptyList()
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList<T>(this)
/**
 * 任意心仪颜色
 */
fun String.tintTextWithBold(vararg tints: Pair<String, Int>): SpannableString {
    val ss = SpannableString(this)
    tints.forEach { pair ->
        if (pair.first.isEmpty()) return@forEach

        // The last start index where the needle can fit. For "abcab" and "ab" the end is 3:
        // matches at 0 and 3, then start becomes 5 and the loop stops. A needle longer than the
        // text gives a negative end, so there are no spans.
        val range = 0..length - pair.first.length
        var start = 0
        while (start <= range.endInclusive) {
            val index = this.indexOf(pair.first, start)
            if (index == -1) break
            // Each match gets its own span object, because setting the same span again would move
            // it rather than add one.
            val colorSpan = ForegroundColorSpan(pair.second)
            ss.setSpan(colorSpan, index, index + pair.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Jumping past the match keeps the coloured occurrences from overlapping.
            start = index + pair.first.length
        }
    }

    return ss
}

/**
 * 任意心仪颜色
 * range: Pair<Int,Int> 表示从[1,2)
 */
fun String.tintTextByPosition(vararg tints: Pair<Pair<Int,Int>, Int>): SpannableString {
    val ss = SpannableString(this)
    tints.forEach { pair ->
        if(pair.first.first > pair.first.second) return@forEach
        val colorSpan = ForegroundColorSpan(pair.second)
        ss.setSpan(colorSpan, pair.first.first, pair.first.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return ss
}

/**
 * fun Toast
 */
fun String?.showToast() = this.apply {
    // Null or empty text shows a fixed placeholder. apply returns the receiver unchanged.
    App.runOnMainThread {
        ToastUtils2.showToast(this.orDefault("(空字符串)"))
    }
}

fun String?.toast() = showToast()

@JvmName("toastOf")
fun toast(message: String?) = message.showToast()

@JvmName("showToastOf")
fun showToast(message: String?) = message.showToast()

fun Int.getAppString(): String? {
    return App.getApplicationInstance().getString(this).trace()
}

/**
 * 在打印输出的log消息前加上tag：
 */
fun String?.logWithHint(hint: String = ""): String? {
    // A non-empty hint is prefixed with a separator character. Returning the receiver lets the
    // call sit inside an expression.
    LogUtils.info(if (hint.isEmpty()) this.orDefault("(空字符串)") else "$hint║ ${this.orDefault("(空字符串)")}")
    return this
}

/**
 * 给url添加params
 */
fun String.addUrlParams(vararg pairs: Pair<String, Any?>) = addUrlParams(pairs.toMap())

fun String.addUrlParams(params: Map<String, Any?>?): String {
    // A null map returns the URL unchanged.
    params ?: return this
    val url = Uri.parse(this)
    val sb = StringBuffer(this)
    // Separator rule: with no '?', one is added; a URL ending in '?' or '&' gets nothing;
    // otherwise '&' is added. For "a?x=1" with y=2 the result is "a?x=1&y=2".
    if (!sb.contains('?')) {
        sb.append("?")
    } else if (sb.last() != '?' && sb.last() != '&') {
        sb.append("&")
    }
    params.forEach { entry ->
        if (url.getQueryParameter(entry.key) == null)
            sb.append("${entry.key}=${entry.value}&")
    }

    // 去掉末尾多余的 '&'
    var lastIndex = sb.length
    // Walks back over trailing '&' characters, so "a?y=2&" becomes "a?y=2".
    while (--lastIndex >= 0) {
        if (sb[lastIndex] != '&') {
            break
        }
    }
    return sb.subSequence(0, lastIndex + 1).toString()
}

/**
 * 任意心仪颜色, 并选择是否用加粗字体.
 * bold: 是否要加粗字体.
 */
fun String.tintText(bold: Boolean, vararg tints: Pair<String, Int>): SpannableString {
    val ss = SpannableString(this)
    tints.forEach { pair ->
        if (pair.first.isEmpty()) return@forEach

        val range = 0..length - pair.first.length
        var start = 0
        while (start <= range.endInclusive) {
            val index = this.indexOf(pair.first, start)
            if (index == -1) break
            val colorSpan = ForegroundColorSpan(pair.second)
            ss.setSpan(colorSpan, index, index + pair.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Same matching as tintTextWithBold. When bold is true, a bold StyleSpan also covers
            // each coloured match.
            if (bold) {
                val styleSpan = StyleSpan(Typeface.BOLD)
                ss.setSpan(styleSpan, index, index + pair.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start = index + pair.first.length
        }
    }

    return ss
}

fun String.tintTextWithOptionalBold(bold: Boolean, vararg tints: Pair<String, Int>) = tintText(bold, *tints)

/**
 * 同一颜色
 */
fun String.tintAllText(@ColorInt color: Int): SpannableString {
    val ss = SpannableString(this)
    val colorSpan = ForegroundColorSpan(color)
    // One span covers the whole string. An empty string gets a zero-length span.
    ss.setSpan(colorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return ss
}
