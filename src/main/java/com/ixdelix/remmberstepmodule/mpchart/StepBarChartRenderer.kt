/*
 * Overrides the per-data-set drawing of BarChartRenderer with one rounded rectangle per entry,
 * inset by the offsets given to setOffsets. All offsets start at 0. The corner radius equals the
 * left offset, so without setOffsets the bars keep their full size and get square corners.
 */
package com.ixdelix.remmberstepmodule.mpchart

import android.content.Context
import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 步数柱状图：柱子按偏移量内缩，画成圆角柱
 */
class StepBarChartRenderer(context: Context, chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {
    private var left = 0f
    private var top = 0f
    private var right = 0f
    private var bottom = 0f

    /**
     * The parameter order is left, right, top, bottom, so callers must pass right second, not top.
     */
    fun setOffsets(left: Float, right: Float, top: Float, bottom: Float) {
        this.left = left
        this.right = right
        this.top = top
        this.bottom = bottom
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        // Every entry is drawn; none are skipped for lying outside the view port.
        for (j in 0 until dataSet.entryCount) {
            val e = dataSet.getEntryForIndex(j)
            // The height follows the animation phase. Example: y = 1000 with phaseY 0.5 prepares a
            // bar for 500.
            prepareBarRect(e.x, e.y * mAnimator.phaseY)
            // Example: a rect (100, 50, 140, 300) with left 4, right 4, top 0 and bottom 0 becomes
            // (104, 50, 136, 300). Offsets wider than the bar flip the rect.
            mBarRect.set(mBarRect.left + left, mBarRect.top + top, mBarRect.right - right, mBarRect.bottom - bottom)
            mRenderPaint.color = dataSet.getColor(j)
            // The left offset is used as both the x and y corner radius; the colour comes from
            // each entry's index in the data set.
            c.drawRoundRect(mBarRect, left, left, mRenderPaint)
        }
    }
}
