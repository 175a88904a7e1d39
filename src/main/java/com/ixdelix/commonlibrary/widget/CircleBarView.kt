/*
 * Draws a circular progress ring whose filled arc uses a sweep gradient between two colors, over
 * either a gray background arc or a ring of tick marks. Sizes, colors, angles and flags come from
 * XML attributes once in the constructors, which also set up the lazily created paints. onMeasure
 * forces a square and derives the radius, and onDraw rotates the canvas, rebuilds the gradient and
 * arc bounds, then draws the layers in a fixed order. Progress is a fraction of endAngle:
 * setProgressNum either animates sweepAngle from zero or sets it directly.
 */
package com.ixdelix.commonlibrary.widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.core.content.ContextCompat

import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.util.DensityUtils

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class CircleBarView : View {

    //画笔
    private val progressPaintDelegate by lazy { Paint() }
    private val bgPaintDelegate by lazy { Paint() }
    private val fillPaintDelegate by lazy { Paint() }
    private val innerPaintDelegate by lazy { Paint() }
    private val innerShaderPaintDelegate by lazy { Paint() }
    private val scalePaintDelegate by lazy { Paint() }


    //弧度
    private var sweepAngle = 0f
    //进度状态
    private var progress = 0f

    //颜色
    var bgColor = Color.GRAY
    /**
     * Copies the default gray at construction, so later changes to bgColor do not reach it.
     */
    private var innerColor = bgColor
    var progressStartColor = Color.BLUE
    var progressEndColor = Color.BLUE

    /**
     * Both angles are in degrees; endAngle is passed to drawArc as the sweep length, so the track
     * runs from startAngle to startAngle + endAngle.
     */
    var startAngle = 0f // 开始角度
    var endAngle = 270f // 结束角度

    private var strokeWidth = DensityUtils.dpToPx(context, 5f).toFloat() //画笔宽度
    /**
     * Stays 0 until onMeasure accepts a size, so nothing visible is drawn before the first
     * measure.
     */
    private var radius = 0f// 半径,
    private var drawBg = false
    private var drawInnerCircle = false

    private var showScale = false
    private var scaleCount = 100
    private var scaleWidth = DensityUtils.dpToPx(context, 3f).toFloat() //画笔宽度

    private val evaluatorDelegate by lazy { ArgbEvaluator() }
    /**
     * Canvas rotation applied in onDraw; the default -90 moves angle 0 of the arcs from the right
     * side to the top.
     */
    private var rotateAngle = -90

    private val rectFDelegate by lazy { RectF() }


    /**
     * Used when the parent imposes no exact size, and as an upper bound under AT_MOST.
     */
    private var size = DensityUtils.dpToPx(context, 100f).toInt() // 默认大小

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    /**
     * Runs from every constructor, before any draw, so the paints below are ready for onDraw;
     * without XML attributes the field defaults stay and only the paints are set up.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView)
            bgColor =
                ta.getColor(R.styleable.CircleBarView_bg_color, Color.GRAY)
            progressStartColor =
                ta.getColor(
                    R.styleable.CircleBarView_progress_start_color,
                    ContextCompat.getColor(context, R.color.b_color_primary)
                )
            progressEndColor =
                ta.getColor(
                    R.styleable.CircleBarView_progress_end_color,
                    ContextCompat.getColor(context, R.color.b_color_primary)
                )
            startAngle =
                ta.getFloat(R.styleable.CircleBarView_start_angle, 0f)
            // Defaults to 300 here, unlike the field default of 270, so XML-inflated views get a
            // longer track.
            endAngle = ta.getFloat(R.styleable.CircleBarView_end_angle, 300f)
            strokeWidth =
                ta.getDimension(R.styleable.CircleBarView_paint_width, 10f) //画笔宽度
            progress =
                ta.getFloat(R.styleable.CircleBarView_progress_num, 0f) //进度
            drawBg =
                ta.getBoolean(R.styleable.CircleBarView_draw_bg, false) //是否展示背景

            drawInnerCircle =
                ta.getBoolean(R.styleable.CircleBarView_draw_inner_circle, false) //是否展示内圈
            innerColor =
                ta.getColor(
                    R.styleable.CircleBarView_inner_color,
                    ContextCompat.getColor(context, R.color.b_color_gray_l_0)
                )


            showScale =
                ta.getBoolean(R.styleable.CircleBarView_show_scale, false) //是否展示刻度
            scaleCount = ta.getInteger(R.styleable.CircleBarView_scale_count, 100)
            rotateAngle =
                ta.getInteger(R.styleable.CircleBarView_rotate_angle, -90)

            // The initial arc length: endAngle 300 and progress 0.4 give a 120-degree arc.
            sweepAngle = endAngle * progress
            // Releases the typed array; attributes must be read before this call.
            ta.recycle()
        }
        mBgPaint.apply {
            style = Paint.Style.STROKE
            color = bgColor//画笔颜色
            isAntiAlias = true
            strokeWidth = this@CircleBarView.strokeWidth

        }

        mScalePaint.apply {
            style = Paint.Style.STROKE
            color = bgColor//画笔颜色
            isAntiAlias = true
            strokeWidth = this@CircleBarView.scaleWidth
        }

        mProgressPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = this@CircleBarView.strokeWidth
            // Round caps make the ends of the progress arc rounded; the background arc keeps flat
            // ends.
            strokeCap = Paint.Cap.ROUND
        }

        mPaint.apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }

        mInnerPaint.apply {
            color = innerColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtils.dpToPx(context, 1f).toFloat()
        }


        mInnerShaderPaint.apply {
            color = Color.parseColor("#E5E9F4")
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtils.dpToPx(context, 1f).toFloat()
        }

        // OUTER blur draws a glow of half the stroke width just outside the inner circle.
        val bf = BlurMaskFilter(strokeWidth / 2, BlurMaskFilter.Blur.OUTER)
        mInnerPaint.maskFilter = bf

    }

    /**
     * Order matters: the background fill, inner circle and track or ticks are drawn first so the
     * progress arc ends up on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        //以圆心旋转画布
        canvas.rotate(rotateAngle.toFloat(), radius, radius)

        // Rebuilt on every draw so new colors from setProgressColor and a changed radius take
        // effect without other calls.
        updateProgressShader()
        if (drawBg) {
            canvas.drawCircle(radius, radius, radius, mPaint)
        }

        if (drawInnerCircle) {
            canvas.drawCircle(
                radius,
                radius,
                radius - strokeWidth - DensityUtils.dpToPx(context, 3f),
                mInnerPaint
            )
        }

        if (showScale) {
            // With scaleCount 100 the ticks are 3.6 degrees apart; i = scaleCount gives 2π, so the
            // first position is drawn again.
            val perAngle = 2 * Math.PI / scaleCount
            for (i in 0..scaleCount) {
                val angle = perAngle * i
                if (angle > 2 * Math.PI) {
                    break
                }
                //计算刻度的两点的X坐标
                val startX = radius + sin(angle) * (radius - strokeWidth)
                val endX = radius + sin(angle) * radius
                //计算刻度的两点Y坐标
                val startY = radius - cos(angle) * (radius - strokeWidth)
                val endY = radius - cos(angle) * radius
                canvas.drawLine(startX.toFloat(), startY.toFloat(), endX.toFloat(), endY.toFloat(), mScalePaint)
            }

            //内阴影
            setLayerType(LAYER_TYPE_SOFTWARE, mInnerShaderPaint)
            canvas.drawCircle(
                radius,
                radius,
                radius - strokeWidth - DensityUtils.dpToPx(context, 1f),
                mInnerShaderPaint
            )
            // A white disc inside the ticks covers the inner part of the shadow circle.
            canvas.drawCircle(radius, radius, radius - strokeWidth, mPaint)
        } else {
            // The background track is drawn only without ticks, with the same bounds and angles as
            // the progress arc.
            canvas.drawArc(mRectF, startAngle, endAngle, false, mBgPaint)
        }


        canvas.drawArc(mRectF, startAngle, sweepAngle, false, mProgressPaint)
    }


    /**
     * The parent's spec is used only to cap the size; the result is always square, using the
     * smaller side.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = resolveBarSize(size, widthMeasureSpec)
        val height = resolveBarSize(size, heightMeasureSpec)
        val min = min(width, height)
        //不使用父容器测量模式
        setMeasuredDimension(min, min)

        // If the square is narrower than two stroke widths, radius keeps its previous value; for
        // example a 100dp default under an 80dp AT_MOST limit gives an 80dp square with radius
        // 40dp.
        if (min >= strokeWidth * 2) {
            radius = min.toFloat() / 2f
        }
    }

    /**
     * EXACTLY takes the given size, AT_MOST the smaller of default and limit, and UNSPECIFIED
     * keeps the default.
     */
    private fun resolveBarSize(size: Int, measureSpec: Int): Int {
        var newSize = size
        val mode = MeasureSpec.getMode(measureSpec)
        val measureSize = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> newSize = measureSize
            MeasureSpec.AT_MOST -> newSize = min(newSize, measureSize)
        }
        return newSize
    }

    /**
     * Changes only the track paint color and does not redraw.
     */
    fun setBg(bg: Int) {
        mBgPaint.color = bg
    }

    /**
     * Cancels any running animation, clamps progress to 0..1, then animates the arc from zero up
     * to endAngle * progress over time milliseconds.
     */
    fun setProgressNum(progress: Float, time: Long) {
        clearAnimation()
        this.progress = progress
        if (this.progress < 0) {
            this.progress = 0f
        }
        if (this.progress > 1) {
            this.progress = 1f
        }
        val animation = ProgressAnimation()
        animation.duration = time
        startAnimation(animation)
    }

    /**
     * Sets the arc at once, without animation, and leaves the stored progress unchanged.
     */
    fun setProgressNum(progress: Float) {
        sweepAngle = endAngle * progress
        postInvalidate()

    }


    //动画
    inner class ProgressAnimation : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            // interpolatedTime goes from 0 to 1, so with endAngle 300 and progress 0.5 the sweep
            // grows from 0 to 150 degrees.
            sweepAngle = interpolatedTime * endAngle * (progress)
            postInvalidate()
        }
    }

    fun setProgressColor(startColor: Int, endColor: Int) {
        progressStartColor = startColor
        progressEndColor = endColor
    }

    /**
     * The gradient runs from the start color to the end color around the full circle, then back to
     * the start color at its last stop; the stops are spaced evenly because no positions are
     * given.
     */
    private fun updateProgressShader() {
        val startColorStart =
            mEvaluator.evaluate(0F, progressStartColor, progressEndColor) as Int
        val startColorCenter =
            mEvaluator.evaluate(0.5F, progressStartColor, progressEndColor) as Int
        val startColorEnd =
            mEvaluator.evaluate(0.99F, progressStartColor, progressEndColor) as Int
        // Interpolating the start color with itself yields the start color.
        val startColorLast =
            mEvaluator.evaluate(1F, progressStartColor, progressStartColor) as Int

        // The arc bounds are inset by half the stroke so the stroke stays inside the square view.
        mRectF.set(
            strokeWidth / 2, strokeWidth / 2,
            (radius * 2) - strokeWidth / 2,
            (radius * 2) - strokeWidth / 2
        )
        val sweepGradient = SweepGradient(
            radius, radius,
            intArrayOf(startColorStart, startColorCenter, startColorEnd, startColorLast),
            null
        )
        mProgressPaint.shader = sweepGradient
    }

    //圆环背景画笔
    private val mBgPaint: Paint
        get() = bgPaintDelegate

    //估值器
    private val mEvaluator: ArgbEvaluator
        get() = evaluatorDelegate

    //圆环进度渐进色画笔
    private val mProgressPaint: Paint
        get() = progressPaintDelegate

    //圆弧外接矩形
    private val mRectF: RectF
        get() = rectFDelegate

    //填充画笔
    private val mPaint: Paint
        get() = fillPaintDelegate

    //内圈画笔
    private val mInnerPaint: Paint
        get() = innerPaintDelegate

    //内阴影画笔
    private val mInnerShaderPaint: Paint
        get() = innerShaderPaintDelegate

    //刻度画笔
    private val mScalePaint: Paint
        get() = scalePaintDelegate

}
