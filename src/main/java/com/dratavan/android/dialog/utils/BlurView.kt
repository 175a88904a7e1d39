/*
 * Draws a rounded rectangle that fills the view, in a colour set through setOverlayColor.
 */
package com.dratavan.android.dialog.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Backdrop of a tip box: a rounded panel in the overlay colour. */
class BlurView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    /**
     * 10 dp in pixels: at density 3 the corners get a 30 px radius.
     */
    private val radius = 10 * resources.displayMetrics.density

    fun setOverlayColor(color: Int) {
        // The Paint draws opaque black until this is called; invalidate redraws the view in the
        // new colour.
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
