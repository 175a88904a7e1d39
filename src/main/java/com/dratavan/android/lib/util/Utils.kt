/*
 * Short forwarders: colour lookup through ContextCompat, dp to rounded pixels via the utils
 * dpToPx, and throwable logging at error level.
 */
package com.dratavan.android.lib.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dratavan.android.lib.utils.LogUtils

object ResourceUtils {
    fun getColorCompat(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)
}

/** dp to whole pixels. */
fun dpAsPx(dp: Number): Int = com.dratavan.android.lib.utils.dpToPx(dp)

fun Throwable?.log() = LogUtils.logThrowable(this)

/**
 * Only null is replaced; an empty string stays empty.
 */
fun String?.orDefault(default: String = ""): String = this ?: default
