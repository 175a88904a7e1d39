/*
 * Text helpers: a span builder that turns part of a CharSequence into a coloured, clickable link,
 * a truncating ellipsize, and a log forwarder.
 */
package com.dratavan.android.lib.ktx

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt
import com.dratavan.android.lib.utils.LogUtils

/** Makes the characters in [range] a clickable link in [color] (bold if asked); chains on the result. */
fun CharSequence.clickSpan(range: IntRange, @ColorInt color: Int, bold: Boolean = false, onClick: (View) -> Unit): SpannableString {
    // Reuses the receiver when it is already a SpannableString, so chained calls add their spans
    // to one object; other text is copied first.
    val span = this as? SpannableString ?: SpannableString(this)
    // The range is inclusive but setSpan wants an exclusive end: 2..4 gives start 2, end 5, and on
    // a 10-character text 8..20 is clipped to 8 to 10.
    val end = (range.last + 1).coerceAtMost(span.length)
    // start is clamped into 0..end, so a range past the text yields an empty span.
    val start = range.first.coerceIn(0, end)
    // The link reacts only when the TextView has a movement method such as LinkMovementMethod.
    span.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(widget)

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            // Removes the underline ClickableSpan draws by default.
            ds.isUnderlineText = false
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Same bounds as the link, so the bold covers exactly the clickable characters.
    if (bold) span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

/** At most [max] characters, the cut marked with "…". */
fun String.ellipsize(max: Int): String = if (length <= max) this else take(max) + "…"

/**
 * Default tag from the utils LogUtils; a caller that also imports the extension package's log may
 * need a qualified name.
 */
fun log(message: Any?, tag: String = LogUtils.TAG) = LogUtils.log(message, tag)
