/*
 * Replaces the x-axis label drawing so one label can stand out. For each axis entry inside the
 * visible content area, the renderer sets the shared label paint to bold, and to the highlight
 * colour if one is set, when the entry's integer value equals highlightIndex. Otherwise it sets
 * the normal style, then draws the label.
 */
package com.ixdelix.app.app.homepage

import android.graphics.Canvas
import android.graphics.Typeface
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * X axis whose label at [highlightIndex] (the home step chart's "今天") is drawn bold in [highlightColor]
 * (0: the axis text colour).
 */
class HighlightXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * -1 highlights no label, as long as no entry truncates to -1.
     */
    var highlightIndex: Int = -1
    var highlightColor: Int = 0

    override fun drawLabels(c: Canvas, pos: Float) {
        for (i in mXAxis.mEntries.indices) {
            val x = mTrans.xToPixel(mXAxis.mEntries[i])
            // Labels more than one pixel outside the content area are skipped.
            if (x < mViewPortHandler.contentLeft() - 1 || x > mViewPortHandler.contentRight() + 1) continue
            // The entry value is truncated to an integer before comparing. For example, entries
            // 6.0 and 6.7 both match highlightIndex 6.
            val highlight = mXAxis.mEntries[i].toInt() == highlightIndex
            // A highlightColor of 0 keeps the axis text colour and only makes the label bold.
            mAxisLabelPaint.color = if (highlight && highlightColor != 0) highlightColor else mXAxis.textColor
            mAxisLabelPaint.typeface = if (highlight) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            drawLabel(c, mXAxis.getFormattedLabel(i), x, pos)
        }
        // The shared paint is set back to the default typeface, so a bold last label does not
        // carry over to later drawing. Its colour is not reset here.
        mAxisLabelPaint.typeface = Typeface.DEFAULT
    }
}
