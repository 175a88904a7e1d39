package com.dratavan.android.lib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.dratavan.android.lib.widget.roundview.RoundTextView

/**
 * Round text button of a title bar or a list item, with one optional drawable placed at
 * [drawableAlign] (0 start, 1 top, 2 end, 3 bottom) and sized by [drawableWidth] x [drawableHeight] px.
 */
class FunctionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RoundTextView(context, attrs) {
    var drawable: Drawable? = null
        set(value) {
            field = value
            applyDrawable()
        }
    var drawableAlign = 0
        set(value) {
            field = value
            applyDrawable()
        }
    var drawableWidth = 0
        set(value) {
            field = value
            applyDrawable()
        }
    var drawableHeight = 0
        set(value) {
            field = value
            applyDrawable()
        }

    private fun applyDrawable() {
        val d = drawable?.mutate()
        if (d != null) {
            val w = if (drawableWidth > 0) drawableWidth else d.intrinsicWidth
            val h = if (drawableHeight > 0) drawableHeight else d.intrinsicHeight
            d.setBounds(0, 0, w, h)
        }
        val drawables = arrayOfNulls<Drawable>(4)
        drawables[drawableAlign.coerceIn(0, 3)] = d
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
