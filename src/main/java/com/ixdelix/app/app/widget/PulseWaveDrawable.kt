/*
 * Draws an animated pulse made of three expanding filled rings, a center bitmap that fades in, and
 * bitmap icons placed on random spokes around the center. Time is counted in ticks: start posts
 * the ticker, which advances elapsedTicks every frameInterval milliseconds and invalidates, and
 * each draw derives every element from elapsedTicks. addIcon queues icons with staggered start
 * ticks, while finishWithCallback or resetWithCallback mark an end tick after which icons fade out
 * and the callback fires once.
 */
package com.ixdelix.app.app.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.dratavan.android.lib.extension.withAlpha
import top.dratavan.stethomodule.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class PulseWaveDrawable : Drawable(), Animatable {

    companion object {
        /**
         * Delay between ticks; 16 ms gives about 60 ticks per second.
         */
        private var frameInterval = 16L  //ms
    }

    private val primaryColor = ContextCompat.getColor(App.getAppContext(), R.color.b_color_primary)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = primaryColor
        strokeWidth = CommonUtils.dpToPx(3).toFloat()
    }
    private var running = false
    private var elapsedTicks = 0

    private var endAction: (() -> Unit)? = null

    override fun draw(canvas: Canvas) {
        val drawRings = mutableListOf<Float>()
        for (i in 0 until ringCount) {
            //画扩散圆
            paint.style = Paint.Style.STROKE
            val endR = canvas.width / 2 - CommonUtils.dpToPx(1) - edgeMargin
            val startR = minRadius
            // Rings are staggered evenly over one cycle after startOffset: with 3 rings and a
            // cycle of 150, they begin at ticks 25, 75 and 125.
            val beginTicks = cycleLength * i / ringCount + startOffset
            var radius = 0f
            if (elapsedTicks >= beginTicks) {
                // Progress loops from 0 to 1 each cycle; at tick 100, ring 0 gets (75 % 150)/150 =
                // 0.5, which puts it halfway out.
                val progress = ((elapsedTicks - beginTicks) % cycleLength).toFloat() / cycleLength
                radius = startR + (endR - startR) * progress
                drawPulseRing(canvas, radius, progress)
            }
            drawRings.add(radius)
        }

        //画图标
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        floatingIcons.withIndex().forEach { (index, pair) ->
            //画图标
            val spoke = if (index >= spokes.size - 1) spokes.last() else spokes[index]
            val angle = spoke.second
            val startR = orbitRadius + pair.second.width / 2
            // Here endR is the span from startR out to where the icon's edge reaches the canvas
            // half-width; spoke length picks a point along it.
            val endR = canvas.width / 2 - startR - pair.second.width / 2
            val radius = startR + spoke.first * endR
            // Angles are degrees, with sin for x and cos for y, so 0° points straight down from
            // the center.
            val x = canvas.width / 2 + radius * sin(PI * angle / 180)
            val y = canvas.height / 2 + radius * cos(PI * angle / 180)
            drawIcon(canvas, pair.first, pair.second, x.toFloat(), y.toFloat())
        }

        //画中心圆
        drawCenter(canvas)

        // Fires once, fadeDuration ticks after the end tick, when icons have fully faded;
        // resetting endTime stops a repeat.
        if (elapsedTicks - fadeDuration == endTime) {
            endTime = Int.MAX_VALUE
            endAction?.invoke()
            endAction = null
        }
    }

    override fun isRunning(): Boolean {
        return running
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Restarts from tick 0 with fresh spokes only when stopped; icons and end or reset ticks stay
     * as they are.
     */
    override fun start() {
        if (!isRunning) {
            randomizeSpokes()
            running = true
            elapsedTicks = 0
            scheduleSelf(ticker, SystemClock.uptimeMillis() + frameInterval)
            invalidateSelf()
        }
    }

    /**
     * Only clears the flag; the ticker then stops rescheduling itself.
     */
    override fun stop() {
        if (isRunning) {
            running = false
        }
    }

    private val ticker = object : Runnable {
        override fun run() {
            if (running) {
                elapsedTicks++
                scheduleSelf(this, SystemClock.uptimeMillis() + frameInterval)
                invalidateSelf()
            }
        }
    }

    private var spokes = listOf<Pair<Float, Float>>()//first:长短,second:角度

    /**
     * Each spoke gets a random length in [0, 1) and a distinct angle slot drawn without
     * replacement, so 7 spokes get distinct multiples of 360/7 ≈ 51.4°. Removing the chosen value
     * keeps slots from repeating.
     */
    fun randomizeSpokes() {
        val list = mutableListOf<Int>()
        (0 until spokeCount).forEach {
            list.add(it)
        }
        spokes = mutableListOf<Pair<Float, Float>>().apply {
            repeat(spokeCount) {
                val length = Math.random()
                val angle = list[(list.size * Math.random()).toInt()]
                list.remove(angle)
                this.add(
                    Pair(
                        length.toFloat(),
                        360f / spokeCount * angle
                    )
                )
            }
        }
    }

    private var spokeCount = 7//点的个数
    private val cycleLength = 150//扩散时长
    private val startOffset = 25//中心点放大的初始时间
    private val fadeDuration = 25//点消失的时长

    private var endTime = Int.MAX_VALUE
    private var resetTime = Int.MAX_VALUE

    fun setSpokeCount(count: Int) {
        spokeCount = count
        randomizeSpokes()
    }

    /**
     * Marks the current tick as both end and reset: icons fade out and the center bitmap restarts
     * its fade-in from here.
     */
    fun resetWithCallback(callback: (() -> Unit)?) {
        val nowTicks = elapsedTicks
        resetTime = nowTicks
        endTime = nowTicks
        endAction = callback
    }

    /**
     * Marks only the end tick, so icons fade out while the center stays fully shown.
     */
    fun finishWithCallback(callback: (() -> Unit)?) {
        val nowTicks = elapsedTicks
        endTime = nowTicks
        endAction = callback
    }

    private fun drawCenter(canvas: Canvas) {
        val beginTicks = if (elapsedTicks < resetTime) 0 else resetTime
        // Alpha rises linearly to 1 over startOffset ticks and also scales the bitmap about its
        // center; 10 ticks in gives 40% opacity and size.
        val alpha = if (elapsedTicks - beginTicks >= startOffset) 1f else {
            (elapsedTicks - beginTicks).toFloat() / startOffset
        }
        val r = alpha
        paint.alpha = (255 * r).toInt()
        matrix.setScale(
            r,
            r,
            CommonUtils.dpToPx(75) / 2f,
            CommonUtils.dpToPx(75) / 2f
        )

        canvas.save()
        canvas.translate(
            canvas.width / 2 - CommonUtils.dpToPx(75) / 2f,
            canvas.height / 2 - CommonUtils.dpToPx(75) / 2f
        )
        canvas.drawBitmap(centerBitmap, matrix, paint)
        canvas.restore()
    }

    private val ringCount = 3//扩散圆个数
    private var minRadius = CommonUtils.dpToPx(35)
    private var orbitRadius = minRadius + CommonUtils.dpToPx(20)

    private val matrix = Matrix()
    private var centerBitmap =
        ContextCompat.getDrawable(App.getAppContext(), R.drawable.stetho_main_center_bg)
            ?.toBitmap(
                CommonUtils.dpToPx(75),
                CommonUtils.dpToPx(75)
            )

    fun setCenterBitmap(bitmap: Bitmap?) {
        centerBitmap = bitmap
    }

    private val floatingIcons = arrayListOf<Pair<Int, Bitmap>>()//数据列表，int:开始时间,bitmap:图片
    private var edgeMargin = CommonUtils.dpToPx(10)

    /**
     * Returns the list that draw reads, not a copy, so any change shows on the next frame.
     */
    fun getFloatingIcons(): ArrayList<Pair<Int, Bitmap>> {
        return floatingIcons
    }

    fun addIcon(drawable: RoundBitmapDrawable) {
        // The first icon starts at tick 80 and each later one 12 ticks after the previous one (80,
        // 92, 104); an icon added after its slot starts now.
        val beginTime = if (floatingIcons.isEmpty()) 80
        else floatingIcons.last().first + fadeDuration / 2
        val realBegin = if (elapsedTicks < beginTime) beginTime else elapsedTicks
        // Side length is random, from 35 dp up to just under 60 dp.
        val size = (CommonUtils.dpToPx(35) + CommonUtils.dpToPx(25) * Math.random()).toInt()
        drawable.apply {
            setBorderWidth(CommonUtils.dpToPx(2))
            setShadowWidth(0)
            setBorderColor(Color.WHITE)
        }
        floatingIcons.add(
            realBegin to drawable.toBitmap(
                size,
                size
            )
        )
    }

    private fun drawPulseRing(canvas: Canvas, radius: Float, progress: Float) {
        // Fill and outline fade as the ring grows: at progress 0.5 the gradient runs from alpha 75
        // at the center to 40 at the edge.
        val reverseProgress = 1 - progress

        paint.apply {
            strokeWidth = CommonUtils.dpToPx(1).toFloat()
            color = withAlpha(primaryColor, (150 * reverseProgress).toInt())
            style = Paint.Style.FILL
            val shader =
                RadialGradient(
                    canvas.width / 2f,
                    canvas.height / 2f,
                    radius,
                    intArrayOf(
                        withAlpha(primaryColor, (150 * reverseProgress).toInt()),
                        withAlpha(primaryColor, (80 * reverseProgress).toInt()),
                        withAlpha(primaryColor, (80 * reverseProgress).toInt())
                    ),
                    null, Shader.TileMode.MIRROR
                )
            this.shader = shader
        }

        canvas.drawCircle(
            canvas.width / 2f,
            canvas.height / 2f,
            radius,
            paint
        )

        // Clearing the shader makes the stroke pass draw a solid 1 dp outline in the current faded
        // color.
        paint.shader = null
        paint.style = Paint.Style.STROKE
        //绘制
        canvas.drawCircle(
            canvas.width / 2f,
            canvas.height / 2f,
            radius,
            paint
        )
    }

    private fun drawIcon(canvas: Canvas, beginTicks: Int, icon: Bitmap, x: Float, y: Float) {
        val nowTicks = elapsedTicks
        // Skips icons that have not started yet, and icons more than fadeDuration ticks past the
        // end tick.
        if (nowTicks < beginTicks || nowTicks - fadeDuration > endTime) return
        // Fade-in takes fadeDuration ticks; after the end tick the icon fades out, so endTime 200
        // at tick 210 gives 0.6. This value also scales the icon.
        val alpha =
            if (nowTicks > endTime) max(1 - (nowTicks - endTime).toFloat() / fadeDuration, 0f)
            else min(1f, (nowTicks - beginTicks).toFloat() / fadeDuration)
        paint.alpha = (255 * alpha).toInt()
        matrix.setScale(
            alpha,
            alpha,
            icon.width / 2f,
            icon.height / 2f
        )

        canvas.save()
        canvas.translate(x - icon.width / 2f, y - icon.height / 2f)
        canvas.drawBitmap(icon, matrix, paint)
        canvas.restore()
    }
}
