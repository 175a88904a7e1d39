/*
 * Holds one highlight rule; getPair yields the text with its parsed color, or null when either
 * field is null or empty.
 */
package com.hyphenate.easeui.widget.chatrow

import android.graphics.Color

data class TitleAttributesItem(
    val highText: String? = null,

    val highTextColor: String? = null,
) {
    fun getPair(): Pair<String, Int>? {
        if (highText.isNullOrEmpty()) return null
        if (highTextColor.isNullOrEmpty()) return null
        return Pair(highText, Color.parseColor(highTextColor))
    }
}
