package com.dratavan.android.lib.utils

import android.util.Log

/** Logcat output of the library, under [TAG] unless a tag is given. */
object LogUtils {
    const val TAG = "DratavanLib"

    fun log(message: Any?, tag: String?) {
        Log.d(tag ?: TAG, message.toString())
    }

    fun logD(message: Any?) = log(message, TAG)

    fun logE(throwable: Throwable?) = logThrowable(throwable)

    fun logError(throwable: Throwable?) = logThrowable(throwable)

    fun logThrowable(throwable: Throwable?, tag: String? = TAG) {
        Log.e(tag ?: TAG, throwable?.message.orEmpty(), throwable)
    }

    /** Logs the error and shows its message to the user. */
    fun showError(throwable: Throwable?) {
        logThrowable(throwable)
        ToastUtils.showShortToast(throwable?.message)
    }
}
