/*
 * Draws one bottom-aligned rectangle per ColorStyle, left to right: width is size times view
 * width, height is progress percent of view height. setChartData swaps the list and redraws.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 分段百分比图：每段宽度按 size 占比，高度按 progress（百分比）绘制，颜色取 color
 */
class PercentChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var styles: List<ColorStyle> = emptyList()
    private var animationDuration = 0L

    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    fun setChartData(data: List<ColorStyle>) {
        styles = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = 0f
        for (style in styles) {
            val right = left + style.size * width
            paint.color = style.color
            // Example: progress 75 on a 200px view puts the top at 200 * 0.25 = 50, so the bar
            // covers the bottom 150px.
            canvas.drawRect(left, height * (1 - style.progress / 100f), right, height.toFloat(), paint)
            left = right
        }
    }
}
