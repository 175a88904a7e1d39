/*
 * Top-level logging and toast calls that forward to LogUtils, imported as LibLog, and to
 * ToastUtils.
 */
package com.dratavan.android.lib.extension

import com.dratavan.android.lib.app.LibApplication
import com.dratavan.android.lib.utils.LogUtils as LibLog
import com.dratavan.android.lib.utils.ToastUtils

/**
 * Logged under the library's default tag.
 */
fun log(message: Any?) = LibLog.log(message, LibLog.TAG)

fun logE(throwable: Throwable?) = LibLog.logThrowable(throwable)

fun logError(throwable: Throwable?) = LibLog.logThrowable(throwable)

/**
 * URLs go under the tag "url", apart from other messages.
 */
fun logUrl(url: String?) = LibLog.log(url, "url")

fun showToast(message: String?) = ToastUtils.showShortToast(message)

/** A toast shown only in debug builds (see LibApplication.init). */
fun debugToast(message: String?) {
    // Reads the flag set by init; it stays false until init runs, so no toast is shown before
    // then.
    if (LibApplication.debug) ToastUtils.showShortToast(message)
}
