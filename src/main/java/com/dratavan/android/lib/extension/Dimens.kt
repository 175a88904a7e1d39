/*
 * Several spellings of the same dp-to-pixel conversion, each forwarding to dpToPx from the utils
 * package.
 */
package com.dratavan.android.lib.extension

import com.dratavan.android.lib.utils.dpToPx as toPixels

/* dp to whole pixels. */

val Number.dp: Int
    get() = toPixels(this)

val Number.dp2px: Int
    get() = toPixels(this)

fun Number.dp2px(): Int = toPixels(this)

fun Number.dpToPx(): Int = toPixels(this)
