/*
 * Draws the x-axis labels itself so that one label can have its own colour. That label belongs to
 * the entry whose pixel position is closest to the middle of the content area. A highlightColor of
 * 0 turns this off, as does a chart without data.
 */
package com.ixdelix.remmberstepmodule.mpchart

import android.graphics.Canvas
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 步数图的 x 轴：可见范围正中（页面把选中的柱子移到正中）的标签用 highlightColor 画出
 */
class StepXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer, private val chart: BarChart) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {
    /**
     * 0 means no highlight, so a fully transparent colour cannot be chosen as the highlight.
     */
    var highlightColor = 0

    override fun drawLabels(c: Canvas, pos: Float) {
        val center = mViewPortHandler.contentLeft() + (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft()) / 2
        // Example: contentLeft 0 and contentRight 300 give a centre of 150. Entries at pixels 100,
        // 160 and 220 give index 1, which is 10 px away. With no entries, nearest is null and no
        // label matches.
        val nearest = mXAxis.mEntries.indices.minByOrNull { Math.abs(mTrans.xToPixel(mXAxis.mEntries[it]) - center) }
        for (i in mXAxis.mEntries.indices) {
            val x = mTrans.xToPixel(mXAxis.mEntries[i])
            // The 1 px slack keeps labels that sit exactly on the content edges.
            if (x < mViewPortHandler.contentLeft() - 1 || x > mViewPortHandler.contentRight() + 1) continue
            // The colour is set for every label, so the highlight never carries over to the labels
            // drawn after it.
            mAxisLabelPaint.color = if (i == nearest && highlightColor != 0 && chart.data != null) highlightColor else mXAxis.textColor
            drawLabel(c, mXAxis.getFormattedLabel(i), x, pos)
        }
    }
}
