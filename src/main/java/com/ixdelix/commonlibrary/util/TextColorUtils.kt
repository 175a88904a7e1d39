/*
 * Colors one range of a TextView's text: it copies the text, with any spans it already has, into a
 * SpannableString, adds a foreground color span and sets the result back.
 */
package com.ixdelix.commonlibrary.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object TextColorUtils {
    /** 把 [textView] 文字中 [start, end) 一段染成 [color]（如 "#1dce5a"） */
    @JvmStatic
    fun setPartTextColor(textView: TextView, color: String, start: Int, end: Int) {
        val text = SpannableString(textView.text)
        // Both ends are clamped to the text length, but a start after the end still throws.
        // Color.parseColor throws on an unknown color string.
        text.setSpan(ForegroundColorSpan(Color.parseColor(color)), start.coerceIn(0, text.length), end.coerceIn(0, text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }
}
