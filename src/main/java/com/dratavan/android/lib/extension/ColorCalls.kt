/*
 * Reads a colour resource, falling back to the application context from LibApplication when
 * context is null; that fallback throws if init has not run.
 */
package com.dratavan.android.lib.extension

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dratavan.android.lib.app.LibApplication

fun getColorCompat(context: Context?, @ColorRes res: Int): Int =
    ContextCompat.getColor(context ?: LibApplication.requireContext(), res)
