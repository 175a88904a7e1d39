/*
 * Extensions forwarding to LogUtils: values at debug level, throwables at error level.
 */
package com.dratavan.android.lib.utils

fun Any?.logE() = LogUtils.log(this, LogUtils.TAG)

fun Throwable?.logError() = LogUtils.logThrowable(this)
