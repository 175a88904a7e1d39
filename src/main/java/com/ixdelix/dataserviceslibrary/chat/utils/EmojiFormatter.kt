package com.ixdelix.dataserviceslibrary.chat.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

/** Text for the chat input box; the app ships no emoji images, so the text stays as written. */
object EmojiFormatter {
    @JvmStatic
    fun format(context: Context?, text: CharSequence): Spannable = SpannableString(text)
}
