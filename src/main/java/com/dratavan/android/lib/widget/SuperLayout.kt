/*
 * Inflates a two-text row into itself, fills both texts from the sl_leftText and sl_rightText
 * attributes, and keeps the right TextView for code to change.
 */
package com.dratavan.android.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** One settings row: a label on the left and its value on the right. */
class SuperLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val rightText: TextView

    init {
        // Centres the inflated texts vertically.
        gravity = Gravity.CENTER_VERTICAL
        View.inflate(context, R.layout.widget_super_layout, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SuperLayout)
        findViewById<TextView>(R.id.tv_super_left).text = ta.getText(R.styleable.SuperLayout_sl_leftText)
        rightText = findViewById(R.id.tv_super_right)
        // An absent attribute gives null, which shows as empty text.
        rightText.text = ta.getText(R.styleable.SuperLayout_sl_rightText)
        ta.recycle()
    }

    fun rightTextView(): TextView = rightText
}
