/*
 * Spins a ring of seven shrinking dots around the drawable's centre. start() posts ticker with
 * scheduleSelf; each tick advances progress, maps it to rotation, reposts itself after frameDelay
 * and invalidates. stop() just clears running, so the next tick ends the loop. draw() paints the
 * dots once into a bitmap the size of bounds, then only redraws that bitmap rotated.
 */
package com.dratavan.android.loading

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.animation.LinearInterpolator

/**
 * Description: 点动画
 */
class DotLoadingDrawable : Drawable(), Animatable {
    private var running: Boolean = false

    private var progress = 0f
    private var rotation = 0f

    private var bitmap: Bitmap? = null
    private val paint: Paint



    private var color = Color.WHITE

    private val interpolator = LinearInterpolator()
    private val ticker: Runnable
    private val dotCount = 7

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = paint.color
        paint.strokeWidth = dpToPx(3).toFloat()

        ticker = object : Runnable {
            override fun run() {
                // rate is about 90.91 ticks per turn. progress climbs 0, 1, …, 91, where 91 ×
                // 0.011 = 1.001, about 360.4 degrees. Then 91 − 90.91 leaves about 0.09, so the
                // count restarts with a fractional remainder.
                val rate = 1 / .011f

                if (running) {

                    if (progress >= rate) {
                        progress -= rate
                    } else {
                        ++progress
                    }
                    val value = Math.abs(progress * .011f)

                    rotation = 360 * interpolator.getInterpolation(value)
                    scheduleSelf(this, SystemClock.uptimeMillis() + frameDelay)

                    invalidateSelf()
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        if (bitmap == null) {
            val cx = bounds.width() / 2
            val cy = bounds.height() / 2
            // Dots sit 18 px inside the half-size, so the largest dot, radius 17 px, stays within
            // bounds.
            val radius = Math.min(bounds.width(), bounds.height()) / 2 - 18
            paint.color = color
            bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
            val temp = Canvas(bitmap!!)

            for (i in 0 until dotCount) {
                // Dot i sits at angle 2πi/7, running counter-clockwise because y is subtracted.
                // Its radius shrinks by 1.2 px per step, from 17 px at i = 0 to 9.8 px at i = 6.
                val x = (cx + radius * Math.cos(2 * Math.PI / dotCount * i)).toFloat()
                val y = (cy - radius * Math.sin(2 * Math.PI / dotCount * i)).toFloat()
                temp.drawCircle(x, y, (17 - 1.2*i).toFloat(),
                    paint)
            }
        }

        canvas.save()
        canvas.translate(bounds.width() / 2f, bounds.height() / 2f)
        canvas.rotate(rotation)
        canvas.translate(-bounds.width() / 2f, -bounds.height() / 2f)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.restore()
    }

    override fun setAlpha(value: Int) {
        paint.alpha = value
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
        invalidateSelf()
    }

    override fun isRunning(): Boolean {
        return running
    }

    override fun start() {
        if (!isRunning) {
            running = true
            progress = 0f
            scheduleSelf(ticker, SystemClock.uptimeMillis() + frameDelay)
            invalidateSelf()
        }
    }

    override fun stop() {
        if (isRunning) {
            running = false
        }
    }

    /**
     * Only takes effect before the first draw, since the dot bitmap is cached.
     */
    fun resetColor() {
        this.color = Color.WHITE
    }

    fun dpToPx(dp: Int): Int {
        val r = Resources.getSystem()
        val px = dp * r.displayMetrics.density

        return (px + 0.5f).toInt()
    }


    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object {
        private var frameDelay: Long = 16
    }
}
