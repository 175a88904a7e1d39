/*
 * An EditText that inserts coloured tokens at the cursor and records each inserted model. A token
 * is the rule text, then the content, then the rule text again. richInsertList keeps only the
 * models whose whole token still appears in the current text. Deleting or editing any character of
 * a token therefore drops that model from the reported list.
 */
package com.ixdelix.commonlibrary.widget.richeditor

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 可插入彩色话题（如 #话题#）的输入框；话题文字被删掉后即不再算作插入项
 */
class RichEditor @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val inserted = ArrayList<InsertModel>()

    var maxContentLength = Int.MAX_VALUE
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    val richContent: String
        get() = text?.toString().orEmpty()

    /** 仍留在文字中的插入项 */
    val richInsertList: List<InsertModel>
        get() = inserted.filter { richContent.contains(it.insertRule + it.insertContent + it.insertRule) }

    /** 在光标处插入 规则+内容+规则，染成插入项的颜色；超出字数上限时不插入 */
    fun insertRichItem(model: InsertModel) {
        val item = model.insertRule + model.insertContent + model.insertRule
        // With a limit of 10 and 7 characters present, a 4-character token is refused because 11 >
        // 10, while a 3-character token is accepted.
        if (richContent.length + item.length > maxContentLength) return
        val span = SpannableString(item)
        // parseColor throws IllegalArgumentException for an unparseable colour string, before
        // anything is inserted or recorded.
        span.setSpan(ForegroundColorSpan(Color.parseColor(model.insertColor)), 0, item.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // selectionStart is -1 when there is no selection, so it is clamped and the token is
        // inserted at the start.
        text?.insert(selectionStart.coerceAtLeast(0), span)
        inserted.add(model)
    }
}
