/*
 * Draws each bar of a data set as a rounded rectangle. The bar rectangle is prepared by the base
 * renderer, and the height is scaled by the animator's Y phase.
 */
package com.ixdelix.app.app.homepage

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bars with rounded corners ([cornerRadius] pixels) for the home step chart (HomeRecordViewModel.bindSportChart).
 */
class RoundedBarRenderer(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * 0 draws square corners.
     */
    var cornerRadius: Float = 0f

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        // Draws every entry of the set, visible or not.
        for (j in 0 until dataSet.entryCount) {
            val e = dataSet.getEntryForIndex(j)
            // The height follows the animation. With phaseY 0.5, an entry of 8000 is drawn at
            // 4000.
            prepareBarRect(e.x, e.y * mAnimator.phaseY)
            // The colour is picked by entry index, so a data set with several colours gives each
            // bar its own.
            mRenderPaint.color = dataSet.getColor(j)
            c.drawRoundRect(mBarRect, cornerRadius, cornerRadius, mRenderPaint)
        }
    }
}
