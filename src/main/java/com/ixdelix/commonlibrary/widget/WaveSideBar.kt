/*
 * A vertical index bar. setIndexItems stores the labels and triggers a redraw. onDraw splits the
 * height into equal cells and centers each label in its cell.
 */
package com.ixdelix.commonlibrary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 竖排的索引栏：自上而下均分高度，逐个画出索引文字
 */
class WaveSideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var items: Array<out String> = emptyArray()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        // 12 sp converted to pixels, so the text follows the user's font scale.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setIndexItems(vararg items: String) {
        this.items = items
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return
        // With 26 items on a 520-px view, each cell is 20 px tall.
        val cell = height.toFloat() / items.size
        // Moves the baseline so the middle of the text sits at the middle of the cell. Ascent is
        // negative, so the sum is the text's vertical center offset.
        val baseline = cell / 2 - (paint.descent() + paint.ascent()) / 2
        items.forEachIndexed { i, text -> canvas.drawText(text, width / 2f, i * cell + baseline, paint) }
    }
}
