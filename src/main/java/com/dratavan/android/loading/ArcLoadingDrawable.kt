/*
 * Draws a translucent ring with a solid 60-degree arc spinning about the centre. start() posts
 * ticker via scheduleSelf; each tick advances step, turns it into rotation, reposts itself after
 * frameDelay and invalidates, and draw() paints the cached ring, then the arc rotated by that
 * angle. stop() only clears running, so the pending tick ends the loop. Both bitmaps are built on
 * the first draw and reused after that.
 */
package com.dratavan.android.loading

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.animation.LinearInterpolator

/**
 * Description: 弧动画
 */
class ArcLoadingDrawable : Drawable(), Animatable {
    private var arcColor = Color.argb(100, 255, 255, 255)
    private var circleColor = Color.WHITE
    private var padding = 5f
    private val paint: Paint
    private var running:Boolean = false

    /**
     * Frame index 0..49; after 49 it wraps to 0.
     */
    private var step = 0
    private var rotation = 0f

    private val interpolator: LinearInterpolator

    /**
     * Built in draw() at the size of the first canvas; null means not yet built.
     */
    private var circleBitmap: Bitmap? = null
    private var arcBitmap: Bitmap? = null

    private val ticker: Runnable

    init {

        interpolator = LinearInterpolator()

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.color = paint.color
        paint.strokeWidth = dpToPx(3).toFloat()

        ticker = object : Runnable {
            override fun run() {

                if (running) {
                    // Example: step 25 gives value 0.5 and rotation 180 degrees; 50 frames of
                    // about 16 ms make one turn in roughly 800 ms, peaking at 352.8 degrees before
                    // wrapping.
                    if (step == 49) {
                        step = 0
                    } else {
                        ++step
                    }

                    val value = Math.abs(step * 0.02f)

                    rotation = 360 * interpolator.getInterpolation(value)

                    // When running is false the tick neither reposts nor redraws, which is how
                    // stop() takes effect.
                    scheduleSelf(this, SystemClock.uptimeMillis() + frameDelay)

                    invalidateSelf()
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        if (circleBitmap == null) {
            val radius = Math.min(canvas.width, canvas.height) / 2
            paint.color = arcColor
            circleBitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            val temp = Canvas(circleBitmap!!)
            temp.drawCircle(canvas.width * 0.5f, canvas.height * 0.5f, (radius - padding).toFloat(), paint)

            // A 200x100 canvas gives radius 50, circleLeft 50 and circleTop 0, so arcRect is
            // (55,5,145,95), which lies on the ring's radius-45 circle.
            val circleLeft = (canvas.width - radius * 2) / 2
            val circleTop = (canvas.height - radius * 2) / 2
            paint.color = circleColor
            val arcRect = RectF(
                circleLeft.toFloat() + padding,
                circleTop.toFloat() + padding,
                (canvas.width - padding - circleLeft).toFloat(),
                (canvas.height - padding - circleTop).toFloat()
            )

            arcBitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            Canvas(arcBitmap!!).drawArc(arcRect, 0f, 60f, false, paint)
        }

        canvas.drawBitmap(circleBitmap, 0f, 0f, paint)

        canvas.save()
        // Shift to the centre, rotate, then shift back, so the arc turns about the centre rather
        // than the origin.
        canvas.translate(canvas.width / 2f, canvas.height / 2f)
        canvas.rotate(rotation)
        canvas.translate(-canvas.width / 2f, -canvas.height / 2f)

        canvas.drawBitmap(arcBitmap, 0f, 0f, paint)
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
            step = 0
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
     * Only bitmaps built after this call use the new colours.
     */
    fun setLightTheme() {
        arcColor = Color.argb(100, 255, 255, 255)
        circleColor = Color.WHITE
    }

    fun setDarkTheme() {
        arcColor = Color.argb(100, 0, 0, 0)
        circleColor = Color.BLACK
    }

    /**
     * Rounds half up: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to 8.
     */
    fun dpToPx(dp: Int): Int {
        val r = Resources.getSystem()
        val px = dp * r.displayMetrics.density

        return (px+0.5f).toInt()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object {
        private var frameDelay: Long = 16
    }
}
