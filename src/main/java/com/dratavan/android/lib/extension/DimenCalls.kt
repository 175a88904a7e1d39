/*
 * Plain-function forms of dpToPx from the utils package, imported under the alias toPixels.
 */
package com.dratavan.android.lib.extension

import com.dratavan.android.lib.utils.dpToPx as toPixels

fun dp2px(dp: Number): Int = toPixels(dp)

fun toPx(dp: Number): Int = toPixels(dp)
