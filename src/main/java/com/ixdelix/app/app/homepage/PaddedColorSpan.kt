/*
 * Draws a span of text in its own color, with extra horizontal space before and after it. getSize
 * reserves that space in the line width, and draw shifts the glyphs right by the start padding,
 * which leaves the end padding empty.
 */
package com.ixdelix.app.app.homepage

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class PaddedColorSpan(
    private val startPadding: Int,
    private val endPadding: Int,
    private val color: Int
) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val c = paint.color
        paint.color = color
        canvas.drawText(text, start, end, x + startPadding, y.toFloat(), paint)
        // The paint is shared with the rest of the line, so its original color is put back after
        // drawing.
        paint.color = c
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val subSequence = text.subSequence(start, end)
        val measureText = paint.measureText(subSequence.toString())
        return (startPadding + measureText + endPadding).toInt()
    }
}
