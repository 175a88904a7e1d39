/*
 * Replaces MPAndroidChart's bar drawing with rounded rectangles. drawDataSet lays out each entry's
 * bar with prepareBarRect and can narrow it to a fixed pixel width around its center. It then
 * fills the bar with that entry's color.
 */
package com.ixdelix.commonlibrary.widget.chart

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.renderer.BarChartRenderer as ChartBarRenderer

/**
 * 圆角柱状图：柱宽固定为 barWidth 像素（为 0 时按数据的柱宽），四角半径 radius 像素
 */
class BarChartRenderer(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    ChartBarRenderer(chart, animator, viewPortHandler) {
    /**
     * A value of zero or less keeps the width that prepareBarRect produced.
     */
    private var barWidth = 0f
    private var radius = 0f

    fun setBarWidth(width: Float) {
        barWidth = width
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        for (j in 0 until dataSet.entryCount) {
            val e = dataSet.getEntryForIndex(j)
            // The y value is scaled by the animator's phase, so bars grow during a Y animation.
            prepareBarRect(e.x, e.y * mAnimator.phaseY)
            if (barWidth > 0) {
                val center = mBarRect.centerX()
                // A 30-px bar centered at 100 with barWidth 10 gets edges at 95 and 105.
                mBarRect.left = center - barWidth / 2
                mBarRect.right = center + barWidth / 2
            }
            mRenderPaint.color = dataSet.getColor(j)
            // Only the rounded fill is drawn for each entry.
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
        }
    }
}
