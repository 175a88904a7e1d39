/*
 * Objects that group forwarders for null defaults, colour lookups, logging, toasts and activity
 * lookup, each delegating to top-level functions of this package or to LogUtils and ToastUtils in
 * the utils package. Several objects hold the same operation under different names. UrlUtils adds
 * a few string checks and a URL decode that falls back to its input.
 */
package com.dratavan.android.lib.extension

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dratavan.android.lib.utils.LogUtils as LibLog
import com.dratavan.android.lib.utils.ToastUtils
import java.net.URLDecoder

/**
 * Each call returns a new value and keeps no state between calls.
 */
object UrlUtils {
    /** [url], or [default] when it is null or empty. */
    fun orDefault(url: String?, default: String = ""): String = if (url.isNullOrEmpty()) default else url

    /**
     * Null gives "", while an empty or blank string is returned as is.
     */
    fun safe(value: String?): String = value.orEmpty()

    /**
     * Any non-null value goes through toString, so 5 gives "5".
     */
    fun withDefault(value: Any?, default: String): String = value?.toString() ?: default

    /**
     * Blank also counts as missing here, unlike orDefault, so "  " gives default.
     */
    fun formatText(text: String?, default: String): String = if (text.isNullOrBlank()) default else text

    /** The first non-empty of [url] and [fallback]. */
    fun fullUrl(url: String?, fallback: String): String = orDefault(url, fallback)

    fun isUrl(value: String?): Boolean = value != null && (value.startsWith("http://") || value.startsWith("https://"))

    /** A value passed URL-encoded by a web page, decoded. */
    fun decrypt(value: String?): String = if (value == null) "" else runCatching { URLDecoder.decode(value, "UTF-8") }.getOrDefault(value)

    /**
     * Same call as showMessage and ToastHelper.toast.
     */
    fun showToast(message: String?) = ToastUtils.showShortToast(message)

    fun showMessage(message: String?) = ToastUtils.showShortToast(message)
}

object NumberUtils {
    /**
     * Null becomes 0; a set value, 0 included, is returned unchanged.
     */
    fun safe(value: Int?): Int = value ?: 0

    fun orDefault(value: Int?, default: Int): Int = value ?: default
}

object NumberHelper {
    fun safe(value: Int?): Int = value ?: 0
}

object NumberExtensions {
    fun orDefault(value: Int?, default: Int): Int = value ?: default
}

object BooleanUtils {
    fun orDefault(value: Boolean?, default: Boolean): Boolean = value ?: default
}

object ListHelper {
    /**
     * Builds a new ArrayList in both cases, so later changes never reach the argument.
     */
    fun <T> toArrayList(list: Collection<T>?): ArrayList<T> = if (list == null) ArrayList() else ArrayList(list)

    fun <T> nonNull(list: List<T>?): List<T> = list ?: emptyList()

    /**
     * toMutableList copies, so the caller's list stays unchanged.
     */
    fun <T> mutableCopy(list: List<T>?): MutableList<T> = list?.toMutableList() ?: mutableListOf()
}

object ResourceUtils {
    /**
     * Resolves to the member getColorCompat below, which reaches the top-level function.
     */
    fun getColor(context: Context?, @ColorRes res: Int): Int = getColorCompat(context, res)

    /**
     * Fully qualified so the call reaches the top-level function instead of calling this same
     * method again.
     */
    fun getColorCompat(context: Context?, @ColorRes res: Int): Int = com.dratavan.android.lib.extension.getColorCompat(context, res)
}

object ResUtils {
    /**
     * ResUtils has no member of that name, so this resolves to the top-level getColorCompat in
     * this package.
     */
    fun getColor(context: Context?, @ColorRes res: Int): Int = getColorCompat(context, res)
}

object ColorResUtils {
    /**
     * Non-null context only; there is no application-context fallback here.
     */
    fun getColor(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)
}

object ContextExtensions {
    fun getColorCompat(context: Context?, @ColorRes res: Int): Int = com.dratavan.android.lib.extension.getColorCompat(context, res)
}

object ColorAlphaUtils {
    /**
     * Qualified name reaches the top-level withAlpha rather than this method.
     */
    fun withAlpha(color: Int, alpha: Int): Int = com.dratavan.android.lib.extension.withAlpha(color, alpha)
}

/**
 * Shares its name with the utils LogUtils, which is why that one is imported here as LibLog.
 */
object LogUtils {
    fun log(throwable: Throwable?) = LibLog.logThrowable(throwable)

    fun logError(throwable: Throwable?) = LibLog.logThrowable(throwable)
}

object ErrorLogUtils {
    fun log(throwable: Throwable?) = LibLog.logThrowable(throwable)
}

object ToastHelper {
    fun toast(message: String?) = ToastUtils.showShortToast(message)
}

object ViewExtension {
    /**
     * Null view or a context with no activity gives null.
     */
    fun getActivity(view: View?): Activity? = view.findActivity()
}
