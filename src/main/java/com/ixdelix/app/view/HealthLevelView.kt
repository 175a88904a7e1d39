/*
 * Draws three filled concentric circles in one color inside a square view, with the outer two
 * faint and the inner one opaque. The square's side is the smaller of the resolved width and
 * height. Measuring sets the shared radius, which drawing uses as both the center coordinate and
 * the outer radius, so onDraw relies on onMeasure having run first. The color comes from a styled
 * attribute or from setPaintColor, which triggers a redraw.
 */
package com.ixdelix.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.util.DensityUtils

/**
 * 三层同心圆，透明度由外向内递增
 */
class HealthLevelView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defValue: Int = 0
) : View(context, attr, defValue) {
    private val paintLazy: Paint by lazy { Paint() }

    private var radius: Float = 0f

    private var size = DensityUtils.dp2px(context, 50f)
    private var color = Color.GRAY


    init {
        attr?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.HealthLevelView)
            color = ta.getColor(R.styleable.HealthLevelView_paint_color, Color.GRAY)
            ta.recycle()
        }
        paintLazy.style = Paint.Style.FILL
        paintLazy.isAntiAlias = true
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paintLazy.color = color
        // 0.1 × 255 truncates to alpha 25; the middle ring uses 51 and the center uses 255.
        paintLazy.alpha = 0.1.times(255).toInt()
        canvas.drawCircle(radius, radius, radius, paintLazy)
        paintLazy.alpha = 0.2.times(255).toInt()
        // Each inner ring is 10dp smaller, so the side must exceed 40dp for the center disc to
        // have a positive radius.
        canvas.drawCircle(radius, radius, radius - DensityUtils.dp2px(context, 10f), paintLazy)
        paintLazy.alpha = 1.0.times(255).toInt()
        canvas.drawCircle(radius, radius, radius - DensityUtils.dp2px(context, 20f), paintLazy)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, an EXACTLY spec of 300 wide and 200 high yields a 200×200 square and a
        // radius of 100.
        val width = resolveSize(size, widthMeasureSpec)
        val height = resolveSize(size, heightMeasureSpec)
        val min= Math.min(width, height)
        setMeasuredDimension(min, min)
        radius = min / 2f;
    }


    @JvmOverloads
    fun setPaintColor(color: Int) {
        this.color = color
        invalidate()
    }

    @JvmName("resolveSizeOf")
    private fun resolveSize(defaultSize: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        var result = defaultSize
        when (mode) {
            // UNSPECIFIED keeps the 50dp default, AT_MOST caps it at the limit, and EXACTLY takes
            // the given size.
            MeasureSpec.UNSPECIFIED -> result = defaultSize
            MeasureSpec.AT_MOST -> result = Math.min(defaultSize, size)
            MeasureSpec.EXACTLY -> result = size
        }
        return result
    }


}
