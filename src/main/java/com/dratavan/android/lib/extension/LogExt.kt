/*
 * Receiver-style log and toast calls: throwables go to logThrowable, other values to log.
 */
package com.dratavan.android.lib.extension

import com.dratavan.android.lib.utils.LogUtils as LibLog
import com.dratavan.android.lib.utils.ToastUtils

/** Logs this value (a throwable with its stack trace) under [tag]. */
fun Any?.log(tag: String = LibLog.TAG) {
    // The type is checked at run time, so a Throwable held as Any still takes the throwable path.
    if (this is Throwable) LibLog.logThrowable(this, tag) else LibLog.log(this, tag)
}

fun Throwable?.logE() = LibLog.logThrowable(this)

/**
 * The argument is used as the log tag; null falls back to the default tag.
 */
fun Throwable?.logError(message: String? = null) = LibLog.logThrowable(this, message ?: LibLog.TAG)

fun Throwable?.logException() = LibLog.logThrowable(this)

fun Throwable?.printLog() = LibLog.logThrowable(this)

/**
 * Same call as showToast below; a null string is passed on to ToastUtils.
 */
fun String?.toast() = ToastUtils.showShortToast(this)

fun String?.showToast() = ToastUtils.showShortToast(this)
