/*
 * Small helpers that turn null into an empty list, 0, an empty string or a given default, plus
 * date formatting, colour lookup and URL query encoding.
 */
package com.dratavan.android.lib.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Builds a new SimpleDateFormat on each call, in the default locale; an invalid pattern throws
     * IllegalArgumentException.
     */
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}

object ListHelper {
    fun <T> safeList(list: List<T>?): List<T> = list ?: emptyList()
}

/**
 * Example for parseFloat: " 12.5 " gives 12.5 after trimming, and "abc" gives 0.
 */
object NumberUtils {
    /** The number in [text], or 0 when it holds none. */
    fun parseFloat(text: String?): Float = text?.trim()?.toFloatOrNull() ?: 0f

    fun orDefault(value: Int?): Int = value ?: 0
}

object ResourceUtils {
    fun getColorCompat(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)

    fun getColor(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)
}

/**
 * URLEncoder uses form encoding, so a space becomes +.
 */
object UrlUtils {
    /** [value] encoded for use in a URL query. */
    fun toUrlValue(value: String?): String = java.net.URLEncoder.encode(value.orEmpty(), "UTF-8")

    fun orDefault(value: String?, default: String): String = value ?: default

    /** A null-safe url. */
    fun append(url: String?): String = url.orEmpty()
}

fun Long?.orDefault(default: Long = 0L): Long = this ?: default
