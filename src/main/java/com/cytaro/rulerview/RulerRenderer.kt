/*
 * Draws a scrollable ruler picker in one of eight layouts chosen by delegate.model: straight
 * rulers along the top, bottom, left or right edge, and curved rulers whose ticks sit on a
 * circular arc. All layouts share one scroll state, mOffsetX, which is the position of tick 0
 * relative to the view's center and is held in [mMinOffsetX, 0]. The picked value is the tick
 * nearest the center; it is derived from that offset and sent to the value listener. configure or
 * configureAndNotify sets the range and the starting offset, and refresh recomputes the
 * size-dependent geometry that draw reads. Touch input arrives through dragBy (snaps to whole
 * ticks) or scrollBy (continuous), and startFling hands the tracked velocity to the Scroller;
 * horizontal models use only the x component and vertical models only the y.
 */
package com.cytaro.rulerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.VelocityTracker
import android.widget.Scroller
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Reads view sizes from view and ruler settings and paints from delegate, but the count, bounds
 * and geometry cached here change only when configure or refresh runs. scroller and
 * velocityTracker come from the caller, which has to add touch events to the tracker before
 * startFling can read a velocity.
 */
internal class RulerRenderer(
    private val view: RulerView,
    private val delegate: RulerDelegate,

    private val scroller: Scroller,

    private val velocityTracker: VelocityTracker
) {
    /**
     * Number of ticks: the range divided by unit, truncated, plus one. Example: min 0, max 100 and
     * unit 1 give 101 ticks; unit 3 gives 34 ticks, so the last tick is 99.
     */
    private var mCount: Int = 0

    /**
     * Most negative allowed offset, (min − max) / unit × lineSpaceWidth. It is not truncated like
     * mCount, so with unit 3 and spacing 10 it is −333.3, while the last tick is centered at −330.
     */
    private var mMinOffsetX: Float = 0.toFloat()
    /**
     * Offset of tick 0 from the view's center along the scroll axis, in pixels; vertical models
     * use it too. Tick i is drawn at mHalfSize + mOffsetX + lineSpaceWidth × i, so the centered
     * tick is the one where lineSpaceWidth × i equals −mOffsetX.
     */
    private var mOffsetX: Float = 0.toFloat()
    /**
     * Value of the tick nearest the center, as computed by valueToOffset; this is what
     * valueListener receives.
     */
    private var mPickValue: Float = 0.toFloat()

    /**
     * Called with mPickValue after every move and after configureAndNotify; configure does not
     * call it.
     */
    private var valueListener: ((Float) -> Unit)? = null

    /**
     * Half of the view extent along the scroll axis: the width for horizontal models and the
     * height for vertical ones. It is zero until refresh runs, so until then the picked tick is
     * drawn at the view's leading edge.
     */
    private var mHalfSize: Int = 0

    /**
     * Radius of the base arc: delegate.circularRadius, or, when that is 0, a radius derived from
     * the view size in getPerRulerCircleRadius or getPerRulerCircleRadius2.
     */
    private var mRadius: Double = 0.0
    /**
     * Arc length in pixels of the part of the circle that spans the view width; only the
     * horizontal circular models set it.
     */
    private var mLength: Double = 0.0
    /**
     * Distance from the circle's center to a chord as long as the view height; only the vertical
     * circular models read it, to place mCircleX.
     */
    private var mMidHeight: Double = 0.0
    /**
     * Distance from the circle's center to a chord as long as the view width; only the horizontal
     * circular models read it, to place mCircleY.
     */
    private var mDistance: Double = 0.0
    /**
     * Circle center in view coordinates; it lies outside the view in every circular model.
     */
    private var mCircleX: Double = 0.0
    private var mCircleY: Double = 0.0
    /**
     * Angle in radians between neighbouring ticks, lineSpaceWidth / mRadius, so each tick step
     * covers an arc of exactly lineSpaceWidth. Example: spacing 10 and radius 500 give 0.02.
     */
    private var mPerAngle: Double = 0.0
    /**
     * For horizontal circular models this is the angle in radians that the view width subtends.
     * For vertical circular models it holds an arc length in pixels, because those branches
     * multiply by mRadius at once.
     */
    private var mArc: Double = 0.0
    /**
     * Half the amount by which the visible arc is longer than the straight view side. Ticks are
     * culled against [−mOverPlusHeight, side + mOverPlusHeight] instead of [0, side], because
     * positions measured along the arc run past the view edges.
     */
    private var mOverPlusHeight: Double = 0.0
    /**
     * Bounds width of the label for maxValue; every label is laid out as if it had this width.
     */
    private var mMaxNumWidth: Int = 0
    /**
     * Bounds height of the same label, used to center labels against their ticks or label paths.
     */
    private var mMaxNumHeight: Int = 0
    /**
     * Bounding square of the base circle, passed to drawArc.
     */
    private var mRectF = RectF()

    /**
     * Stores the range in delegate, recomputes the tick count and scroll bounds, resets the offset
     * to the default and updates mPickValue. It neither notifies valueListener nor invalidates,
     * and it leaves the refresh geometry as it was. default is not clamped here: an out-of-range
     * default leaves mOffsetX outside [mMinOffsetX, 0] until the next move clamps it.
     */
    fun configure(maxValue: Float, minValue: Float, default: Float, unit: Float) {
        delegate.maxValue = maxValue
        delegate.minValue = minValue
        delegate.defaultValue = default
        delegate.unit = unit
        // Reads back the values just written to delegate, so those assignments have to come first.
        mCount = ((delegate.maxValue - delegate.minValue) / delegate.unit).toInt() + 1
        updateScrollBoundsAndOffset()
        // Computed from the freshly reset offset, so for a default inside the range this is the
        // default rounded to the nearest tick.
        mPickValue = valueToOffset(mOffsetX)
    }

    /**
     * Same steps as configure, but it is the only one of the two that tells the listener and posts
     * a redraw.
     */
    fun configureAndNotify(maxValue: Float, minValue: Float, default: Float, unit: Float) {
        delegate.maxValue = maxValue
        delegate.minValue = minValue
        delegate.defaultValue = default
        delegate.unit = unit
        mCount = ((delegate.maxValue - delegate.minValue) / delegate.unit).toInt() + 1
        updateScrollBoundsAndOffset()
        mPickValue = valueToOffset(mOffsetX)
        valueListener?.invoke(mPickValue)
        view.postInvalidate()
    }

    /**
     * Horizontal rulers start at minValue on tick 0, so the default sits at offset (min − default)
     * / unit × spacing. Example: min 0, default 30, unit 1 and spacing 10 give −300, and tick 30
     * lands at the center. Vertical rulers start at maxValue on tick 0, so the offset is (default
     * − max) / unit × spacing. Example: max 100 gives −700, which centers tick 70, labelled 100 −
     * 70 = 30.
     */
    private fun updateScrollBoundsAndOffset() {
        when (delegate.model) {
            RuleModel.HORIZONTAL_TOP, RuleModel.HORIZONTAL_BOTTOM, RuleModel.HORIZONTAL_CIRCULAR_TOP, RuleModel.HORIZONTAL_CIRCULAR_BOTTOM -> {
                mMinOffsetX = (delegate.minValue - delegate.maxValue) / delegate.unit * delegate.lineSpaceWidth
                mOffsetX = (delegate.minValue - delegate.defaultValue) / delegate.unit * delegate.lineSpaceWidth
            }
            RuleModel.VERTICAL_LEFT, RuleModel.VERTICAL_RIGHT, RuleModel.VERTICAL_CIRCULAR_LEFT, RuleModel.VERTICAL_CIRCULAR_RIGHT -> {
                mMinOffsetX = (delegate.minValue - delegate.maxValue) / delegate.unit * delegate.lineSpaceWidth
                mOffsetX = (delegate.defaultValue - delegate.maxValue) / delegate.unit * delegate.lineSpaceWidth
            }
        }
    }

    /**
     * 计算初始化的一些数据
     */
    private fun updateGeometry() {
        // Reads view.viewWidth and viewHeight, so it needs a measured view. Every branch sets
        // mHalfSize and the label size; the circular branches also place the circle and its
        // bounding square.
        when (delegate.model) {
            RuleModel.HORIZONTAL_TOP -> {
                mHalfSize = view.viewWidth / 2

                mMaxNumWidth =
                    getTextPaddingWidth(delegate.maxValue.toInt().toString(), delegate.maxTextPaint)
                mMaxNumHeight = getTextHeight(
                    delegate.maxValue.toInt().toString(),
                    delegate.maxTextPaint
                )
            }
            RuleModel.HORIZONTAL_BOTTOM -> {
                mHalfSize = view.viewWidth / 2

                mMaxNumWidth =
                    getTextPaddingWidth(delegate.maxValue.toInt().toString(), delegate.maxTextPaint)
                mMaxNumHeight = getTextHeight(
                    delegate.maxValue.toInt().toString(),
                    delegate.maxTextPaint
                )
            }
            RuleModel.HORIZONTAL_CIRCULAR_TOP -> {
                mHalfSize = view.viewWidth / 2

                mMaxNumWidth =
                    getTextPaddingWidth(delegate.maxValue.toInt().toString(), delegate.maxTextPaint)
                mMaxNumHeight = getTextHeight(
                    delegate.maxValue.toInt().toString(),
                    delegate.maxTextPaint
                )

                // Example used below: width 800, height 200, circularRadius 0 and spacing 10 give
                // radius 500, mPerAngle 0.02, mArc = 2·asin(0.8) ≈ 1.855 rad, mLength ≈ 927 and
                // mOverPlusHeight ≈ 64.
                mRadius = getPerRulerCircleRadius(delegate.circularRadius)
                mPerAngle = delegate.lineSpaceWidth / mRadius
                // An explicit circularRadius below half the view width pushes the asin argument
                // above 1, which yields NaN here and in the square roots below.
                mArc = 2 * Math.asin(view.viewWidth.toDouble() / (2 * mRadius))
                mLength = mArc * mRadius
                mOverPlusHeight = (mLength - view.viewWidth) / 2

                // Distance from the center to the view-width chord: sqrt(500² − 400²) = 300 in the
                // example. The width product is integer arithmetic before the division by 4.
                mDistance =
                    sqrt(mRadius * mRadius - view.viewWidth * view.viewWidth / 4)
                mMidHeight =
                    sqrt(mRadius * mRadius - view.viewHeight * view.viewHeight / 4)
                // Simplifies to viewHeight − mRadius − stroke/2: the center lies above the view
                // (−300 − stroke/2 in the example), and the circle's lowest point sits half a
                // stroke above the view bottom.
                mCircleY =
                    (view.viewHeight - (mRadius - mDistance)) - mDistance - delegate.baseLinePaint.strokeWidth / 2
                mCircleX = view.viewWidth / 2.0

                val left = mCircleX - mRadius
                val top = mCircleY - mRadius
                val right = mCircleX + mRadius
                val bottom = mCircleY + mRadius
                mRectF = RectF(
                    left.toFloat(), top.toFloat(), right.toFloat(),
                    bottom.toFloat()
                )
            }
            RuleModel.HORIZONTAL_CIRCULAR_BOTTOM -> {
                mHalfSize = view.viewWidth / 2

                mMaxNumWidth =
                    getTextPaddingWidth(delegate.maxValue.toInt().toString(), delegate.maxTextPaint)
                mMaxNumHeight = getTextHeight(
                    delegate.maxValue.toInt().toString(),
                    delegate.maxTextPaint
                )

                mRadius = getPerRulerCircleRadius(delegate.circularRadius)
                mPerAngle = delegate.lineSpaceWidth / mRadius
                mArc = 2 * Math.asin(view.viewWidth.toDouble() / (2 * mRadius))
                mLength = mArc * mRadius
                mOverPlusHeight = (mLength - view.viewWidth) / 2

                mDistance =
                    sqrt(mRadius * mRadius - view.viewWidth * view.viewWidth / 4)
                mMidHeight =
                    sqrt(mRadius * mRadius - view.viewHeight * view.viewHeight / 4)
                // Simplifies to mRadius + stroke/2: the center lies below the view, and the
                // circle's top point sits half a stroke below y = 0.
                mCircleY =
                    mDistance + view.viewHeight - (view.viewHeight - (mRadius - mDistance)) + delegate.baseLinePaint.strokeWidth / 2
                mCircleX = view.viewWidth / 2.0

                val left = mCircleX - mRadius
                val top = mCircleY - mRadius
                val right = mCircleX + mRadius
                val bottom = mCircleY + mRadius
                mRectF = RectF(
                    left.toFloat(), top.toFloat(), right.toFloat(),
                    bottom.toFloat()
                )
            }
            RuleModel.VERTICAL_LEFT -> {
                mHalfSize = view.viewHeight / 2

                mMaxNumWidth =
                    getTextPaddingWidth(delegate.maxValue.toInt().toString(), delegate.maxTextPaint)
                mMaxNumHeight = getTextHeight(
                    delegate.maxValue.toInt().toString(),
                    delegate.maxTextPaint
                )
            }
            RuleModel.VERTICAL_RIGHT -> {
                mHalfSize = view.viewHeight / 2

                mMaxNumWidth =
                    getTextPaddingWidth(delegate.maxValue.toInt().toString(), delegate.maxTextPaint)
                mMaxNumHeight = getTextHeight(
                    delegate.maxValue.toInt().toString(),
                    delegate.maxTextPaint
                )
            }
            RuleModel.VERTICAL_CIRCULAR_LEFT -> {
                mHalfSize = view.viewHeight / 2

                mMaxNumWidth =
                    getTextPaddingWidth(delegate.maxValue.toInt().toString(), delegate.maxTextPaint)
                mMaxNumHeight = getTextHeight(
                    delegate.maxValue.toInt().toString(),
                    delegate.maxTextPaint
                )

                // Swaps the roles of width and height: the arc spans the view height and bulges
                // across the width. Example: height 800 and width 200 give radius 500.
                mRadius = getPerRulerCircleRadius2(delegate.circularRadius)
                mPerAngle = delegate.lineSpaceWidth / mRadius
                // Already multiplied by mRadius, so mArc here is an arc length in pixels (≈ 927 in
                // the example), and mOverPlusHeight comes out ≈ 64.
                mArc = 2 * Math.asin(view.viewHeight.toDouble() / (2 * mRadius)) * mRadius
                mOverPlusHeight = (mArc - view.viewHeight) / 2

                mDistance =
                    sqrt(mRadius * mRadius - view.viewWidth * view.viewWidth / 4)
                mMidHeight =
                    sqrt(mRadius * mRadius - view.viewHeight * view.viewHeight / 4)
                // Simplifies to viewWidth − mRadius − stroke/2: the center lies left of the view,
                // and the circle's rightmost point is half a stroke inside the right edge.
                mCircleX =
                    (view.viewWidth - (mRadius - mMidHeight)) - mMidHeight - delegate.baseLinePaint.strokeWidth / 2
                mCircleY = view.viewHeight / 2.0

                val left = mCircleX - mRadius
                val top = mCircleY - mRadius
                val right = mCircleX + mRadius
                val bottom = mCircleY + mRadius
                mRectF = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            }
            RuleModel.VERTICAL_CIRCULAR_RIGHT -> {
                mHalfSize = view.viewHeight / 2

                mMaxNumWidth =
                    getTextPaddingWidth(delegate.maxValue.toInt().toString(), delegate.maxTextPaint)
                mMaxNumHeight = getTextHeight(
                    delegate.maxValue.toInt().toString(),
                    delegate.maxTextPaint
                )

                mRadius = getPerRulerCircleRadius2(delegate.circularRadius)
                mPerAngle = delegate.lineSpaceWidth / mRadius
                mArc = 2 * Math.asin(view.viewHeight.toDouble() / (2 * mRadius)) * mRadius
                mOverPlusHeight = (mArc - view.viewHeight) / 2

                mDistance =
                    sqrt(mRadius * mRadius - view.viewWidth * view.viewWidth / 4)
                mMidHeight =
                    sqrt(mRadius * mRadius - view.viewHeight * view.viewHeight / 4)
                // Simplifies to mRadius + stroke/2: the center lies right of the view, and the
                // leftmost point is half a stroke inside the left edge.
                mCircleX =
                    mMidHeight + view.viewWidth - (view.viewWidth - (mRadius - mMidHeight)) + delegate.baseLinePaint.strokeWidth / 2
                mCircleY = view.viewHeight / 2.0

                val left = mCircleX - mRadius
                val top = mCircleY - mRadius
                val right = mCircleX + mRadius
                val bottom = mCircleY + mRadius
                mRectF = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    fun setValueListener(listener: ((Float) -> Unit)?) {
        valueListener = listener
    }

    /**
     * 开始飞滚
     */
    fun startFling() {
        // Chooses the axis by model. Nothing starts when the tracked speed is not above
        // delegate.minFlingVelocity.
        when (delegate.model) {
            RuleModel.HORIZONTAL_TOP, RuleModel.HORIZONTAL_BOTTOM, RuleModel.HORIZONTAL_CIRCULAR_TOP, RuleModel.HORIZONTAL_CIRCULAR_BOTTOM -> {
                flingX()
            }
            RuleModel.VERTICAL_LEFT, RuleModel.VERTICAL_RIGHT, RuleModel.VERTICAL_CIRCULAR_LEFT, RuleModel.VERTICAL_CIRCULAR_RIGHT -> {
                flingY()
            }
        }
    }

    /**
     * 开始fling
     */
    private fun flingX() {
        // Units of 500 give pixels per half second, so minFlingVelocity is compared in those
        // units. The fling range is unbounded; the clamp in the move methods stops the scroller
        // with forceFinished once an end is reached.
        velocityTracker.computeCurrentVelocity(500)
        val xVelocity = velocityTracker.xVelocity
        if (Math.abs(xVelocity) > delegate.minFlingVelocity) {
            scroller.fling(0, 0, xVelocity.toInt(), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0)
        }
    }

    /**
     * 开始fling
     */
    private fun flingY() {
        // Same as flingX, on the y axis with unbounded y range.
        velocityTracker.computeCurrentVelocity(500)
        val yVelocity = velocityTracker.yVelocity
        if (Math.abs(yVelocity) > delegate.minFlingVelocity) {
            scroller.fling(0, 0, 0, yVelocity.toInt(), 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE)
        }
    }

    /**
     * Only draws. It reads mOffsetX and the geometry from refresh and changes no state.
     */
    fun draw(canvas: Canvas) {
        when (delegate.model) {
            RuleModel.HORIZONTAL_TOP -> drawUserCase1(canvas)
            RuleModel.HORIZONTAL_BOTTOM -> drawUserCase2(canvas)
            RuleModel.HORIZONTAL_CIRCULAR_TOP -> drawUserCase3(canvas)
            RuleModel.HORIZONTAL_CIRCULAR_BOTTOM -> drawUserCase5(canvas)
            RuleModel.VERTICAL_LEFT -> drawUserCase7(canvas)
            RuleModel.VERTICAL_RIGHT -> drawUserCase8(canvas)
            RuleModel.VERTICAL_CIRCULAR_LEFT -> drawUserCase9(canvas)
            RuleModel.VERTICAL_CIRCULAR_RIGHT -> drawUserCase11(canvas)
        }
    }

    /**
     * Call after the view is measured and whenever the model, radius, paints or sizes in delegate
     * change, because draw does not recompute geometry. Switching between horizontal and vertical
     * models also needs configure, since the offset is measured from opposite ends.
     */
    fun refresh() {
        updateGeometry()
    }

    /**
     * Moves by one touch step, then snaps to the nearest tick, so the ruler always rests on a
     * tick. Horizontal models take dx and vertical ones dy; the other delta is ignored.
     */
    fun dragBy(dx: Float, dy: Float) {
        when (delegate.model) {
            RuleModel.HORIZONTAL_TOP, RuleModel.HORIZONTAL_BOTTOM, RuleModel.HORIZONTAL_CIRCULAR_TOP, RuleModel.HORIZONTAL_CIRCULAR_BOTTOM -> {
                // 获取每次绘制的位移辅助刻度尺画布平移
                fixOffSetX(dx)
            }
            RuleModel.VERTICAL_LEFT, RuleModel.VERTICAL_RIGHT, RuleModel.VERTICAL_CIRCULAR_LEFT, RuleModel.VERTICAL_CIRCULAR_RIGHT -> {
                // 获取每次绘制的位移辅助刻度尺画布平移
                fixOffSetY(dy)
            }
        }
    }

    /**
     * Continuous variant: the offset keeps its fractional position between ticks, while mPickValue
     * is still rounded to the nearest tick.
     */
    fun scrollBy(dx: Float, dy: Float) {
        when (delegate.model) {
            RuleModel.HORIZONTAL_TOP, RuleModel.HORIZONTAL_BOTTOM, RuleModel.HORIZONTAL_CIRCULAR_TOP, RuleModel.HORIZONTAL_CIRCULAR_BOTTOM -> {
                moveX(dx)
            }
            RuleModel.VERTICAL_LEFT, RuleModel.VERTICAL_RIGHT, RuleModel.VERTICAL_CIRCULAR_LEFT, RuleModel.VERTICAL_CIRCULAR_RIGHT -> {
                moveY(dy)
            }
        }
    }

    /*
     * 画上半部分的圆弧刻度尺
     **/
    private fun drawUserCase3(canvas: Canvas) {
        // mOffsetX / mMinOffsetX is the scrolled fraction in [0, 1]. Multiplied by mPerAngle ×
        // (mCount − 1), it equals |mOffsetX| / mRadius when the range is a whole number of units.
        // Adding mPerAngle × i gives tick i the angle (its distance from the center) / mRadius, so
        // the centered tick gets angle 0. Example: offset −300, radius 500 and spacing 10 give per
        // = −0.6, and tick 30 gets 0.
        val per = -mPerAngle * (mCount - 1) * (mOffsetX / mMinOffsetX)
        // Ticks start baseLineMargin inside the base arc and extend toward the circle center by
        // their own height.
        val r = mRadius - delegate.baseLineMargin

        if (delegate.isBaseLineEnabled) {
            // Android arc angles grow clockwise from the +x axis, so 0° to 180° is the lower half
            // of the circle, the part inside the view for this model.
            canvas.drawArc(mRectF, 0f, 180f, false, delegate.baseLinePaint)
        }

        for (i in 0 until mCount) {
            val c = mHalfSize + mOffsetX + delegate.lineSpaceWidth * i

            // c is the distance along the arc from the left end, so ticks beyond the visible arc
            // length are skipped. With the example numbers, c must lie between about −64 and 864.
            if (c < -mOverPlusHeight || c > view.viewWidth + mOverPlusHeight) continue

            val drawPer = per + mPerAngle * i

            // Every tenth tick is long and labelled, every fifth tick that is not a tenth is
            // medium, and the rest are short. The count runs from tick 0, not from the value.
            val mod = i % 10
            val paint: Paint
            val height: Int
            if (mod == 0) {
                paint = delegate.maxLinePaint
                height = delegate.maxLineHeight
            } else if (i % 5 == 0) {
                paint = delegate.middleLinePaint
                height = delegate.middleLineHeight
            } else {
                paint = delegate.minLinePaint
                height = delegate.minLineHeight
            }

            // upDraw true measures angles from straight down, so the centered tick points at the
            // bottom of the circle.
            val rectF = arcRect(r, r - height, drawPer, mCircleX, mCircleY, true)
            canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.bottom, paint)

            if (mod == 0) {
                val text = getPickText(i)

                val arcRadius = r - height - delegate.textMargin
                // Converts the widest label width into the angle it subtends at arcRadius, so the
                // label path spans about that width, centred on the tick's angle.
                val textPadding = mMaxNumWidth / arcRadius

                val textRect = innerArcRect(
                    arcRadius, textPadding,
                    drawPer, mCircleX, mCircleY, true
                )

                // The label runs along the straight chord between the two points, not along the
                // arc. Going from the left point to the right keeps the text upright, and vOffset
                // mMaxNumHeight / 2 shifts it below the path.
                val path = Path()
                path.moveTo(textRect.left, textRect.top)
                path.lineTo(textRect.right, textRect.bottom)
                canvas.drawTextOnPath(text, path, 0f, (mMaxNumHeight / 2f), delegate.maxTextPaint)
            }
        }
    }

    /*
     * 画下半部分的圆弧刻度尺
     **/
    private fun drawUserCase5(canvas: Canvas) {
        // Same scheme as drawUserCase3, mirrored: the circle center lies below the view and the
        // ticks sit on its upper edge.
        val per = -mPerAngle * (mCount - 1) * (mOffsetX / mMinOffsetX)
        val r = mRadius - delegate.baseLineMargin

        if (delegate.isBaseLineEnabled) {
            // Starting at −180° and sweeping 180° clockwise passes through 270°, the top of the
            // circle.
            canvas.drawArc(mRectF, -180f, 180f, false, delegate.baseLinePaint)
        }

        for (i in 0 until mCount) {
            val c = mHalfSize + mOffsetX + delegate.lineSpaceWidth * i

            if (c < -mOverPlusHeight || c > view.viewWidth + mOverPlusHeight) continue

            val drawPer = per + mPerAngle * i

            val mod = i % 10
            val paint: Paint
            val height: Int
            if (mod == 0) {
                paint = delegate.maxLinePaint
                height = delegate.maxLineHeight
            } else if (i % 5 == 0) {
                paint = delegate.middleLinePaint
                height = delegate.middleLineHeight
            } else {
                paint = delegate.minLinePaint
                height = delegate.minLineHeight
            }

            // upDraw false measures angles from straight up, so the centered tick points at the
            // top of the circle.
            val rectF = arcRect(r, r - height, drawPer, mCircleX, mCircleY, false)
            canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.bottom, paint)

            if (mod == 0) {
                val text = getPickText(i)

                val arcRadius = r - height - delegate.textMargin
                val textPadding = mMaxNumWidth / arcRadius

                val textRect = innerArcRect(
                    arcRadius, textPadding,
                    drawPer, mCircleX, mCircleY, false
                )

                val path = Path()
                path.moveTo(textRect.left, textRect.top)
                path.lineTo(textRect.right, textRect.bottom)
                canvas.drawTextOnPath(text, path, 0f, (mMaxNumHeight / 2f), delegate.maxTextPaint)
            }
        }
    }

    /*
     * 画横向上半部分的刻度尺
     **/
    private fun drawUserCase1(canvas: Canvas) {
        // Straight ruler along the top edge. Positions map directly to x, so culling needs no
        // margins.
        for (i in 0 until mCount) {
            // 位移辅助刻度尺画布平移
            val c = mHalfSize + mOffsetX + delegate.lineSpaceWidth * i

            // Ticks outside [0, viewWidth] are skipped; a tick lying exactly on either edge is
            // still drawn.
            if (c < 0 || c > view.viewWidth) continue

            val paint: Paint
            val startY: Int
            val stopY: Int
            // 画刻度线
            if (i % 10 == 0) {
                // 大刻度
                paint = delegate.maxLinePaint
                startY = 0
                stopY = delegate.maxLineHeight

                // 画刻度文本
                val text = getPickText(i)
                // The baseline sits the label height plus textMargin below the tick's end, so the
                // label's top is about textMargin below the tick. x is the tick position, and the
                // paint's textAlign decides how the text sits around it.
                canvas.drawText(
                    text,
                    c,
                    stopY.toFloat() + mMaxNumHeight + delegate.textMargin,
                    delegate.maxTextPaint
                )
            } else if (i % 5 == 0) {
                paint = delegate.middleLinePaint
                startY = 0
                stopY = delegate.middleLineHeight
            } else {
                paint = delegate.minLinePaint
                startY = 0
                stopY = delegate.minLineHeight
            }

            // 画刻度线
            canvas.drawLine(c, startY.toFloat(), c, stopY.toFloat(), paint)
            // 画拾取器
            canvas.drawLine(
                view.viewWidth / 2f,
                0f,
                view.viewWidth / 2f,
                delegate.selectedLineHeight.toFloat(),
                delegate.selectedLinePaint
            )
        }
    }

    /*
     * 横向下半部分的刻度尺
     **/
    private fun drawUserCase2(canvas: Canvas) {
        // Mirror of drawUserCase1 along the bottom edge: ticks grow upward from viewHeight.
        for (i in 0 until mCount) {
            // 位移辅助刻度尺画布平移
            val c = mHalfSize + mOffsetX + delegate.lineSpaceWidth * i

            if (c < 0 || c > view.viewWidth) continue

            val paint: Paint
            val startY: Int
            val stopY: Int
            // 画刻度线
            if (i % 10 == 0) {
                // 大刻度
                paint = delegate.maxLinePaint
                startY = view.viewHeight - delegate.maxLineHeight
                stopY = view.viewHeight

                // 画刻度文本
                val text = getPickText(i)
                // The baseline is textMargin above the top of the tick, so labels sit above their
                // ticks.
                canvas.drawText(
                    text,
                    c,
                    startY.toFloat() - delegate.textMargin,
                    delegate.maxTextPaint
                )
            } else if (i % 5 == 0) {
                paint = delegate.middleLinePaint
                startY = view.viewHeight - delegate.middleLineHeight
                stopY = view.viewHeight
            } else {
                paint = delegate.minLinePaint
                startY = view.viewHeight - delegate.minLineHeight
                stopY = view.viewHeight
            }

            // 画刻度线
            canvas.drawLine(c, startY.toFloat(), c, stopY.toFloat(), paint)

            // 画拾取器
            canvas.drawLine(
                view.viewWidth / 2f,
                (view.viewHeight - delegate.selectedLineHeight).toFloat(),
                view.viewWidth / 2f,
                view.viewHeight.toFloat(),
                delegate.selectedLinePaint
            )
        }
    }

    /*
     * 竖向左半部分的刻度尺
     **/
    private fun drawUserCase7(canvas: Canvas) {
        // Vertical ruler on the left edge. c is a y position, and values fall downward because
        // tick i stands for maxValue − i × unit.
        for (i in 0 until mCount) {
            // 位移辅助刻度尺画布平移
            val c = mHalfSize + mOffsetX + delegate.lineSpaceWidth * i

            if (c < 0 || c > view.viewHeight) continue

            val paint: Paint
            val startX: Int
            val stopX: Int
            // 画刻度线
            if (i % 10 == 0) {
                // 大刻度
                paint = delegate.maxLinePaint
                startX = 0
                stopX = delegate.maxLineHeight

                // 画刻度文本
                val text = getPickText(i)
                // x is half the widest label width past the tick's end plus textMargin. The
                // baseline is half the label height below c, which centres the digits on the tick.
                canvas.drawText(
                    text,
                    stopX + mMaxNumWidth / 2f + delegate.textMargin,
                    mMaxNumHeight / 2f + c,
                    delegate.maxTextPaint
                )
            } else if (i % 5 == 0) {
                paint = delegate.middleLinePaint
                startX = 0
                stopX = delegate.middleLineHeight
            } else {
                paint = delegate.minLinePaint
                startX = 0
                stopX = delegate.minLineHeight
            }

            // 画刻度线
            canvas.drawLine(startX.toFloat(), c, stopX.toFloat(), c, paint)

            // 画拾取器
            canvas.drawLine(
                0f,
                view.viewHeight / 2f,
                delegate.selectedLineHeight.toFloat(),
                view.viewHeight / 2f,
                delegate.selectedLinePaint
            )
        }
    }

    /*
     * 竖向右半部分的刻度尺
     **/
    private fun drawUserCase8(canvas: Canvas) {
        // Same as drawUserCase7, against the right edge: ticks grow leftward from viewWidth.
        for (i in 0 until mCount) {
            // 位移辅助刻度尺画布平移
            val c = mHalfSize + mOffsetX + delegate.lineSpaceWidth * i

            if (c < 0 || c > view.viewHeight) continue

            val paint: Paint
            val startX: Int
            val stopX: Int
            // 画刻度线
            if (i % 10 == 0) {
                // 大刻度
                paint = delegate.maxLinePaint
                startX = view.viewWidth - delegate.maxLineHeight
                stopX = view.viewWidth

                // 画刻度文本
                val text = getPickText(i)
                // Mirror of drawUserCase7: the label sits half the widest label width plus
                // textMargin before the tick's left end.
                canvas.drawText(
                    text, startX - mMaxNumWidth / 2f - delegate.textMargin, mMaxNumHeight / 2f + c,
                    delegate.maxTextPaint
                )
            } else if (i % 5 == 0) {
                paint = delegate.middleLinePaint
                startX = view.viewWidth - delegate.middleLineHeight
                stopX = view.viewWidth
            } else {
                paint = delegate.minLinePaint
                startX = view.viewWidth - delegate.minLineHeight
                stopX = view.viewWidth
            }
            // 画刻度线
            canvas.drawLine(startX.toFloat(), c, stopX.toFloat(), c, paint)

            // 画拾取器
            canvas.drawLine(
                (view.viewWidth - delegate.selectedLineHeight).toFloat(),
                view.viewHeight / 2f,
                view.viewWidth.toFloat(),
                view.viewHeight / 2f,
                delegate.selectedLinePaint
            )
        }
    }

    /*
     * 画左半部分的圆弧刻度尺
     **/
    private fun drawUserCase9(canvas: Canvas) {
        // Arc on the right side of the view, with the circle center to the left. per means the
        // same as in drawUserCase3, with arc distance measured along the height.
        val per = -mPerAngle * (mCount - 1) * (mOffsetX / mMinOffsetX)
        val r = mRadius - delegate.baseLineMargin

        if (delegate.isBaseLineEnabled) {
            // 270° through 0° to 90° is the right half of the circle.
            canvas.drawArc(mRectF, 270f, 180f, false, delegate.baseLinePaint)
        }

        for (i in 0 until mCount) {
            val c = mHalfSize + mOffsetX + delegate.lineSpaceWidth * i

            if (c < -mOverPlusHeight || c > view.viewHeight + mOverPlusHeight) continue

            val drawPer = per + mPerAngle * i

            val mod = i % 10
            val paint: Paint
            val height: Int
            if (mod == 0) {
                paint = delegate.maxLinePaint
                height = delegate.maxLineHeight
            } else if (i % 5 == 0) {
                paint = delegate.middleLinePaint
                height = delegate.middleLineHeight
            } else {
                paint = delegate.minLinePaint
                height = delegate.minLineHeight
            }

            // leftDraw true starts from the +x direction, and larger angles, hence higher i, move
            // down the screen.
            val rectF = outerArcRect(
                r,
                r - height,
                drawPer,
                mCircleX,
                mCircleY,
                true
            )
            canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.bottom, paint)

            if (mod == 0) {
                val text = getPickText(i)

                // For labelled ticks height equals maxLineHeight, so max is the tick's inner end.
                // outR lies the widest label width plus textMargin further toward the center.
                val max = r - delegate.maxLineHeight
                val outR = r - height - mMaxNumWidth - delegate.textMargin

                // The label path runs along the radius from outR out to max. With the center on
                // the left, the text reads left to right and ends next to the tick.
                val rectF2 = outerArcRect(max, outR, drawPer, mCircleX, mCircleY, true)

                val mPath = Path()
                mPath.moveTo(rectF2.left, rectF2.top)
                mPath.lineTo(rectF2.right, rectF2.bottom)
                canvas.drawTextOnPath(text, mPath, 0f, mMaxNumHeight / 2f, delegate.maxTextPaint)

            }
        }
    }

    /*
    * 画右半部分的圆弧刻度尺
    **/
    private fun drawUserCase11(canvas: Canvas) {
        // Mirror of drawUserCase9: the arc is on the left side of the view and the circle center
        // lies to the right.
        val per = -mPerAngle * (mCount - 1) * (mOffsetX / mMinOffsetX)
        val r = mRadius - delegate.baseLineMargin

        if (delegate.isBaseLineEnabled) {
            // 90° through 180° to 270° is the left half of the circle.
            canvas.drawArc(mRectF, 90f, 180f, false, delegate.baseLinePaint)
        }

        for (i in 0 until mCount) {
            val c = mHalfSize + mOffsetX + delegate.lineSpaceWidth * i

            if (c < -mOverPlusHeight || c > view.viewHeight + mOverPlusHeight) continue

            val drawPer = per + mPerAngle * i

            val mod = i % 10
            val paint: Paint
            val height: Int
            if (mod == 0) {
                paint = delegate.maxLinePaint
                height = delegate.maxLineHeight
            } else if (i % 5 == 0) {
                paint = delegate.middleLinePaint
                height = delegate.middleLineHeight
            } else {
                paint = delegate.minLinePaint
                height = delegate.minLineHeight
            }

            // leftDraw false starts from the −x direction; larger angles still move down the
            // screen.
            val rectF = outerArcRect(
                r,
                r - height,
                drawPer,
                mCircleX,
                mCircleY,
                false
            )
            canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.bottom, paint)

            if (mod == 0) {
                val text = getPickText(i)

                val max = r - delegate.maxLineHeight
                val outR = r - height - mMaxNumWidth - delegate.textMargin

                val rectF2 = outerArcRect(max, outR, drawPer, mCircleX, mCircleY, false)

                val mPath = Path()
                // The path starts at the outer point (radius max) and ends at the inner one, the
                // reverse of drawUserCase9, because here the center lies to the right. Either way
                // the text reads left to right.
                mPath.moveTo(rectF2.right, rectF2.bottom)
                mPath.lineTo(rectF2.left, rectF2.top)
                canvas.drawTextOnPath(text, mPath, 0f, mMaxNumHeight / 2f, delegate.maxTextPaint)

            }
        }
    }

    /**
     * 处理x轴的滑动
     */
    private fun moveX(dx: Float) {
        // A positive dx makes the offset more negative, which brings later ticks to the center.
        // Example: offset −300 and dx 25 give −325; the value rounds 32.5 up to 33, but the offset
        // stays at −325.
        mOffsetX = mOffsetX - dx
        // Clamps to [mMinOffsetX, 0]. Reaching either end also resets the view's scroll and stops
        // a running fling at once.
        if (mOffsetX >= 0) {
            mOffsetX = 0f
            view.resetScroll()
            scroller.forceFinished(true)
        } else if (mOffsetX <= mMinOffsetX) {
            mOffsetX = mMinOffsetX
            view.resetScroll()
            scroller.forceFinished(true)
        }
        mPickValue = valueToOffset(mOffsetX)
        // Fires on every call, even when the rounded value has not changed.
        valueListener?.invoke(mPickValue)
        view.postInvalidate()
    }

    /**
     * 处理y轴的滑动
     */
    private fun moveY(dy: Float) {
        // Same as moveX on the y axis. Here a positive dy lowers the value, because vertical
        // values count down from maxValue.
        mOffsetX = mOffsetX - dy
        if (mOffsetX >= 0) {
            view.resetScroll()
            mOffsetX = 0f
            scroller.forceFinished(true)
        } else if (mOffsetX <= mMinOffsetX) {
            view.resetScroll()
            mOffsetX = mMinOffsetX
            scroller.forceFinished(true)
        }
        mPickValue = valueToOffset(mOffsetX)
        valueListener?.invoke(mPickValue)
        view.postInvalidate()
    }

    /**
     * 处理x轴滑动
     */
    private fun fixOffSetX(dx: Float) {
        // Clamps like moveX, then snaps the offset onto the tick it rounds to.
        mOffsetX = mOffsetX - dx
        if (mOffsetX >= 0) {
            view.resetScroll()
            mOffsetX = 0f
            scroller.forceFinished(true)
        } else if (mOffsetX <= mMinOffsetX) {
            view.resetScroll()
            mOffsetX = mMinOffsetX
            scroller.forceFinished(true)
        }
        view.resetScroll()
        mPickValue = valueToOffset(mOffsetX)

        // 使每次滑动都刚好是锚点的倍数
        mOffsetX = (delegate.minValue - mPickValue) / delegate.unit * delegate.lineSpaceWidth
        valueListener?.invoke(mPickValue)
        view.postInvalidate()
    }

    /**
     * 处理y轴滑动
     */
    private fun fixOffSetY(dy: Float) {
        mOffsetX = mOffsetX - dy
        if (mOffsetX >= 0) {
            view.resetScroll()
            mOffsetX = 0f
            scroller.forceFinished(true)
        } else if (mOffsetX <= mMinOffsetX) {
            view.resetScroll()
            mOffsetX = mMinOffsetX
            scroller.forceFinished(true)
        }
        view.resetScroll()
        mPickValue = valueToOffset(mOffsetX)

        // 使每次滑动都刚好是锚点的倍数
        mOffsetX = (mPickValue - delegate.maxValue) / delegate.unit * delegate.lineSpaceWidth
        valueListener?.invoke(mPickValue)
        view.postInvalidate()
    }

    /**
     * 计算刻度文本路径在圆弧上的两个端点
     */
    private fun innerArcRect(
        inR: Double, padding: Double,
        perAngle: Double, mCircleX: Double, mCircleY: Double, upDraw: Boolean
    ): RectF {
        // Returns the two ends of a label path, not a rectangle: points at radius inR on either
        // side of perAngle, padding radians apart. Each point is x = cx + sin(a)·r, y = cy −
        // cos(a)·r, so angle a is measured clockwise from straight up.
        val halfPadding = padding / 2
        val rectF: RectF
        // upDraw uses π − perAngle, which measures from straight down. Positive angles then still
        // move right, along the lower edge; the +halfPadding point lands on the left.
        if (upDraw) {
            val left =
                mCircleX + Math.sin(Math.PI - perAngle + halfPadding) * inR
            val top = mCircleY - Math.cos(Math.PI - perAngle + halfPadding) * inR
            val right =
                mCircleX + Math.sin(Math.PI - perAngle - halfPadding) * inR
            val bottom = mCircleY - Math.cos(Math.PI - perAngle - halfPadding) * inR
            rectF = RectF(
                left.toFloat(), top.toFloat(), right.toFloat(),
                bottom.toFloat()
            )
        } else {
            val left = mCircleX + Math.sin(perAngle - halfPadding) * inR
            val top = mCircleY - Math.cos(perAngle - halfPadding) * inR
            val right = mCircleX + Math.sin(perAngle + halfPadding) * inR
            val bottom = mCircleY - Math.cos(perAngle + halfPadding) * inR
            rectF = RectF(
                left.toFloat(), top.toFloat(), right.toFloat(),
                bottom.toFloat()
            )
        }
        return rectF
    }

    /**
     * 计算横向圆弧上刻度线的两个端点
     */
    private fun arcRect(
        right: Double, top: Double,
        perAngle: Double, mCircleX: Double, mCircleY: Double, upDraw: Boolean
    ): RectF {
        // Returns tick endpoints as (left, top) at radius top and (right, bottom) at radius right.
        // Callers pass the inner radius as top and the base radius as right. Angles follow the
        // same convention as innerArcRect.
        val rectF: RectF
        if (upDraw) {
            val left =
                mCircleX + Math.sin(Math.PI - perAngle) * top
            val mTop = mCircleY - Math.cos(Math.PI - perAngle) * top
            val mRight =
                mCircleX + Math.sin(Math.PI - perAngle) * right
            val mBottom = mCircleY - Math.cos(Math.PI - perAngle) * right
            rectF = RectF(
                left.toFloat(), mTop.toFloat(), mRight.toFloat(),
                mBottom.toFloat()
            )
        } else {
            val left = mCircleX + Math.sin(perAngle) * top
            val mTop = mCircleY - Math.cos(perAngle) * top
            val mRight = mCircleX + Math.sin(perAngle) * right
            val mBottom = mCircleY - Math.cos(perAngle) * right
            rectF = RectF(
                left.toFloat(), mTop.toFloat(), mRight.toFloat(),
                mBottom.toFloat()
            )
        }
        return rectF
    }

    /**
     * 计算竖向圆弧上刻度线的两个端点
     */
    private fun outerArcRect(
        right: Double, top: Double,
        perAngle: Double, mCircleX: Double, mCircleY: Double, leftDraw: Boolean
    ): RectF {
        // Vertical counterpart of arcRect. leftDraw uses perAngle + π/2, where zero points right;
        // otherwise 3π/2 − perAngle, where zero points left. In both cases larger angles move down
        // the screen, (left, top) lies at radius top and (right, bottom) at radius right.
        val rectF: RectF
        if (leftDraw) {
            val left =
                mCircleX + Math.sin(perAngle + Math.PI / 2) * top
            val mTop = mCircleY - Math.cos(perAngle + Math.PI / 2) * top
            val mRight =
                mCircleX + Math.sin(perAngle + Math.PI / 2) * right
            val mBottom =
                mCircleY - Math.cos(perAngle + Math.PI / 2) * right
            rectF = RectF(
                left.toFloat(), mTop.toFloat(), mRight.toFloat(),
                mBottom.toFloat()
            )
        } else {
            val left =
                mCircleX + Math.sin(3 * Math.PI / 2 - perAngle) * top
            val mTop = mCircleY - Math.cos(3 * Math.PI / 2 - perAngle) * top
            val mRight =
                mCircleX + Math.sin(3 * Math.PI / 2 - perAngle) * right
            val mBottom =
                mCircleY - Math.cos(3 * Math.PI / 2 - perAngle) * right
            rectF = RectF(
                left.toFloat(), mTop.toFloat(), mRight.toFloat(),
                mBottom.toFloat()
            )
        }
        return rectF
    }

    /**
     * 根据偏移量计算拾取的值
     */
    private fun valueToOffset(offsetX: Float): Float {
        // Converts an offset to the value at the center. The tick index is |offset| / spacing
        // rounded half up: −327 with spacing 10 gives 32.7, which rounds to 33. The value is then
        // minValue + 33 × unit for horizontal models or maxValue − 33 × unit for vertical ones.
        // abs makes a positive offset read like its negative.
        return when (delegate.model) {
            RuleModel.HORIZONTAL_TOP, RuleModel.HORIZONTAL_BOTTOM,
            RuleModel.HORIZONTAL_CIRCULAR_TOP,
            RuleModel.HORIZONTAL_CIRCULAR_BOTTOM -> {
                val num = abs(offsetX) * 1.0f / delegate.lineSpaceWidth
                delegate.minValue + Math.round(num) * delegate.unit
            }
            RuleModel.VERTICAL_LEFT, RuleModel.VERTICAL_RIGHT,
            RuleModel.VERTICAL_CIRCULAR_LEFT,
            RuleModel.VERTICAL_CIRCULAR_RIGHT -> {
                val num = abs(offsetX) * 1.0f / delegate.lineSpaceWidth
                delegate.maxValue - Math.round(num) * delegate.unit
            }
        }
    }

    /**
     * When circularRadius is 0, R = (w² + 4h²) / (8h) is the radius of a circle whose chord of
     * length viewWidth bulges by viewHeight, so the arc spans the full width and the full height.
     * Example: 800 × 200 gives 500.
     */
    private fun getPerRulerCircleRadius(circularRadius: Int): Double {
        return if (circularRadius == 0) {
            (view.viewWidth * view.viewWidth + 4f * view.viewHeight * view.viewHeight) / (8f * view.viewHeight).toDouble()
        } else {
            circularRadius.toDouble()
        }
    }

    /**
     * Same formula with width and height swapped, for the vertical circular models: 200 wide × 800
     * high gives 500.
     */
    private fun getPerRulerCircleRadius2(circularRadius: Int): Double {
        return if (circularRadius == 0) {
            (view.viewHeight * view.viewHeight + 4f * view.viewWidth * view.viewWidth) / (8f * view.viewWidth).toDouble()
        } else {
            circularRadius.toDouble()
        }
    }

    /**
     * Width of the text's ink bounds from getTextBounds, which can be narrower than its advance
     * width.
     */
    private fun getTextPaddingWidth(text: String, textPaint: Paint): Int {
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        return rect.width()
    }

    /**
     * Label text for tick i, counting in the same direction as valueToOffset. toInt truncates
     * toward zero, so with unit 0.5 a value of 2.5 shows as "2"; labels appear only on every tenth
     * tick.
     */
    private fun getPickText(i: Int): String {
        return when (delegate.model) {
            RuleModel.HORIZONTAL_TOP, RuleModel.HORIZONTAL_BOTTOM,
            RuleModel.HORIZONTAL_CIRCULAR_TOP,
            RuleModel.HORIZONTAL_CIRCULAR_BOTTOM -> {
                ((delegate.minValue + i * delegate.unit).toInt()).toString()
            }
            RuleModel.VERTICAL_LEFT, RuleModel.VERTICAL_RIGHT,
            RuleModel.VERTICAL_CIRCULAR_LEFT,
            RuleModel.VERTICAL_CIRCULAR_RIGHT -> {
                ((delegate.maxValue - i * delegate.unit).toInt()).toString()
            }
        }
    }

    /**
     * Height of the text's ink bounds from getTextBounds, measured on the maxValue label by
     * updateGeometry.
     */
    private fun getTextHeight(text: String, textPaint: Paint): Int {
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        return rect.height()
    }
}
