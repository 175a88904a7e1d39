/*
 * Turns touch drags and flings into ruler scrolling and hands all drawing, scrolling and value
 * handling to a RulerRenderer. initialize builds that renderer from a RulerDelegate, a shared
 * Scroller and a VelocityTracker. Touch moves pass per-event deltas to scrollBy. On release the
 * last delta goes to dragBy and the renderer's startFling is called, and computeScroll then steps
 * the shared Scroller and keeps passing deltas until it reaches its final position. Measurement
 * falls back to 200 px plus padding, and each size change stores the content size without padding
 * for the renderer.
 */
package com.cytaro.rulerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.Scroller

class RulerView : View {

    /**
     * The renderer receives this same Scroller instance, and computeScroll reads its positions.
     */
    private val scroller by lazy { Scroller(context) }
    private val rulerDelegate by lazy { RulerDelegate() }
    private val velocityTracker by lazy { VelocityTracker.obtain() }

    /**
     * Previous touch or scroller position; each delta is the previous position minus the current
     * one.
     */
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()

    // 最近一次的滑动位移
    private var deltaX = 0.0f
    private var deltaY = 0.0f

    /**
     * Assigned in initialize during construction; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rulerDecorator: RulerRenderer

    var viewWidth: Int = 0
        private set
    var viewHeight: Int = 0
        private set

    private val defaultWidth = 200
    private val defaultHeight = 200

    /**
     * Backs the isEnabled and setEnabled overrides instead of the View's own enabled state.
     */
    var enable: Boolean = true

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(context, attrs)
    }

    /**
     * Attributes must be applied before the renderer is built, so that the renderer and configure
     * see XML values rather than defaults.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        rulerDelegate.applyAttributes(context, attrs)

        rulerDecorator = RulerRenderer(this, rulerDelegate, scroller, velocityTracker)

        updateRuler(rulerDelegate.maxValue, rulerDelegate.minValue, rulerDelegate.defaultValue, rulerDelegate.unit)
    }

    private fun onRulerRelease() {
        rulerDecorator.startFling()
    }

    override fun computeScroll() {
        super.computeScroll()

        if (scroller.computeScrollOffset()) {

            // A scroller position going from 40 to 55 with lastX at 40 gives deltaX -15, which is
            // passed to scrollRuler.
            if (scroller.currX != scroller.finalX) {
                deltaX = lastX - scroller.currX
                scrollRuler(deltaX, deltaY)
                lastX = scroller.currX.toFloat()
            } else {
                // When the scroller reaches its final X, the last delta goes to dragBy. This
                // branch runs again on each later computeScroll while the Y animation is still
                // running.
                fling(deltaX, deltaY)
            }

            if (scroller.currY != scroller.finalY) {
                deltaY = lastY - scroller.currY
                scrollRuler(deltaX, deltaY)
                lastY = scroller.currY.toFloat()
            } else {
                fling(deltaX, deltaY)
            }

        }
    }

    override fun isEnabled(): Boolean {
        return enable
    }

    /**
     * The renderer draws before super.onDraw.
     */
    override fun onDraw(canvas: Canvas) {
        rulerDecorator.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = measureDimension(widthMeasureSpec, true)
        val heightSize = measureDimension(heightMeasureSpec, false)
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A zero size is ignored. Otherwise padding is removed, so w 300 with 16 px left and right
        // padding gives viewWidth 268, and the renderer refreshes.
        if (w > 0 && h > 0) {
            viewWidth = w
            viewWidth -= paddingLeft + paddingRight
            viewHeight = h
            viewHeight -= paddingTop + paddingBottom

            rulerDecorator.refresh()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While disabled, every event is consumed and ignored, so parents do not receive the
        // gesture either.
        if (!enable) {
            return true
        }

        val currentX = event.x
        val currentY = event.y
        velocityTracker.addMovement(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops any running fling so that the new touch takes over from the current
                // position.
                scroller.forceFinished(true)
                lastX = event.x
                lastY = event.y
                deltaX = 0f
                deltaY = 0f
                lastX = currentX
                lastY = currentY
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving from x 100 to x 90 gives deltaX 10, so leftward drags produce
                // positive deltas.
                deltaX = lastX - currentX
                deltaY = lastY - currentY
                scrollRuler(deltaX, deltaY)
                lastX = currentX
                lastY = currentY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Zeroing lastX and lastY makes the first scroller delta in computeScroll measured
                // from 0.
                lastX = 0f
                lastY = 0f
                fling(deltaX, deltaY)
                onRulerRelease()
                // Returns false on release and cancel, unlike every other action handled here.
                return false
            }
            else -> {
                lastX = currentX
                lastY = currentY
            }
        }

        return true
    }

    /**
     * Only updates the flag; the View's built-in enabled state is left unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        enable = enabled
    }

    fun setSelectListener(listener: ((Float) -> Unit)?) {
        rulerDecorator.setValueListener(listener)
    }

    /**
     * Takes the maximum before the minimum, and goes through configureAndNotify, whereas
     * construction uses configure.
     */
    fun setValue(maxValue: Float, minValue: Float, defaultValue: Float, unit: Float) {
        rulerDecorator.configureAndNotify(maxValue, minValue, defaultValue, unit)
    }

    private fun scrollRuler(dx: Float, dy: Float) {
        rulerDecorator.scrollBy(dx, dy)
    }

    private fun fling(dx: Float, dy: Float) {
        rulerDecorator.dragBy(dx, dy)
    }

    private fun updateRuler(maxValue: Float, minValue: Float, defaultValue: Float, unit: Float) {
        rulerDecorator.configure(maxValue, minValue, defaultValue, unit)
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps 200 plus padding at the spec (AT_MOST 150 with 20
     * px padding gives min(220, 150) = 150), and UNSPECIFIED keeps 200 plus padding.
     */
    private fun measureDimension(measureSpec: Int, isWidth: Boolean): Int {
        var result: Int
        val mode = MeasureSpec.getMode(measureSpec)
        val size = View.MeasureSpec.getSize(measureSpec)
        val padding: Int

        if (isWidth) {
            padding = paddingLeft + paddingRight
            result = defaultWidth + padding

            if (mode == View.MeasureSpec.EXACTLY) {
                result = size
            } else if (mode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, size)
            }
        } else {
            padding = paddingTop + paddingBottom

            result = defaultHeight + padding

            if (mode == View.MeasureSpec.EXACTLY) {
                result = size
            } else if (mode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, size)
            }
        }
        return result
    }

    // 清除记录的滑动位移
    fun resetScroll() {
        // Clears the stored deltas, so a later fling or dragBy call starts from zero movement.
        deltaX = 0f
        deltaY = 0f
    }

}
