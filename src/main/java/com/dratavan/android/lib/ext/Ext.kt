package com.dratavan.android.lib.ext

import com.dratavan.android.lib.utils.LogUtils
import com.google.gson.Gson

fun Throwable?.logError() = LogUtils.logThrowable(this)

fun String?.orDefault(default: String = ""): String = this ?: default

/** This object as a JSON string. */
fun Any?.toJson(): String = Gson().toJson(this)
