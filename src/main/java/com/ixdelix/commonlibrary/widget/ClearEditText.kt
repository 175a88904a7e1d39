/*
 * An edit text with a clear icon in the end compound slot. updateClearButton shows the icon only
 * while the field has focus and holds text, and it reruns on each focus change and after each
 * edit. A touch released over the icon empties the field.
 */
package com.ixdelix.commonlibrary.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ixdelix.commonlibrary.R

/**
 * 获得焦点且有内容时右侧显示清除按钮，点击清空
 */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Bounds are set to the intrinsic size because setCompoundDrawablesRelative draws a drawable
     * at the bounds it already has.
     */
    private val clearDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.common_ic_close)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        // Runs once at construction so the first state is correct. If a caller later calls
        // setOnFocusChangeListener, that replaces this listener and focus changes stop updating
        // the icon.
        updateClearButton()
        setOnFocusChangeListener { _, _ -> updateClearButton() }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearButton()
        })
    }

    private fun updateClearButton() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        // Only the end slot changes; the start, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val drawable = compoundDrawablesRelative[2]
        // The hit area is the icon's width measured inward from the end padding. For a 300-px view
        // with 20 px end padding and a 40-px icon, touches with x of 240 or more count.
        if (drawable != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - drawable.bounds.width()) {
            // Clearing fires afterTextChanged, which hides the icon. The up event is consumed so
            // normal editing never sees it.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
