/*
 * Draws each bar as a rounded rectangle filled with a vertical gradient, reusing the rectangle the
 * base renderer computes per entry. Radius, optional fixed width and two resource-resolved colors
 * are set beforehand; until setGradientColors runs both colors are 0, which is transparent.
 */
package com.ixdelix.peripheral.wristbandmodule.charts

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.dratavan.android.lib.extension.getColorCompat

/**
 * 圆角、渐变色的柱状图：柱宽固定为 barWidth 像素，颜色自顶部 startColor 渐变到底部 endColor
 */
class GradientBarRenderer(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {
    private var cornerRadius = 0f
    private var barWidth = 0f
    private var startColor = 0
    private var endColor = 0

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }

    fun setBarWidth(width: Float) {
        barWidth = width
    }

    fun setGradientColors(startColorRes: Int, endColorRes: Int) {
        startColor = mChart.context.getColorCompat(startColorRes)
        endColor = mChart.context.getColorCompat(endColorRes)
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        for (j in 0 until dataSet.entryCount) {
            val e = dataSet.getEntryForIndex(j)
            // y is scaled by phaseY so bars grow while the chart animates.
            prepareBarRect(e.x, e.y * mAnimator.phaseY)
            if (barWidth > 0) {
                val center = mBarRect.centerX()
                // Example: a bar centred at x=100 with barWidth 12 spans 94 to 106; barWidth 0
                // keeps the base width.
                mBarRect.left = center - barWidth / 2
                mBarRect.right = center + barWidth / 2
            }
            // A new gradient per bar, because its span is that bar's own top and bottom.
            mRenderPaint.shader = LinearGradient(0f, mBarRect.top, 0f, mBarRect.bottom, startColor, endColor, Shader.TileMode.CLAMP)
            c.drawRoundRect(mBarRect, cornerRadius, cornerRadius, mRenderPaint)
        }
        // Cleared so later drawing with mRenderPaint is not tinted by the last gradient.
        mRenderPaint.shader = null
    }
}
