/*
 * A vertical wheel whose items come from an Adapter. base is the index drawn on the centre line,
 * and offset is how many pixels the column has scrolled past it. Drags and scroller animations
 * both go through moveBy, which folds offset into base half a row at a time and clamps at both
 * ends. On release, a fast swipe flings and then snaps, while a slow one snaps at once. settle
 * then zeroes offset and reports base to the listener.
 */
package com.ixdelix.commonlibrary.widget.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import kotlin.math.abs

/**
 * 滚轮选择器：竖直滚动的一列文字，停在中间一行的为选中项；可带单位（显示在选中项右侧）
 */
open class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Item source: getItemCount gives the number of rows, and getItem gives the text for indices 0
     * to count − 1. getItemText and getItemString return getItem unchanged.
     */
    abstract class Adapter {
        abstract fun getItem(index: Int): String
        abstract fun getItemCount(): Int
        fun getItemText(index: Int): String = getItem(index)
        fun getItemString(index: Int): String = getItem(index)
    }

    abstract class WheelAdapter : Adapter()

    interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    private val density = resources.displayMetrics.density
    /**
     * Each row is 40 dp tall, and the measured height is five rows: halfVisible rows on each side
     * of the centre row.
     */
    private val itemHeight = 40 * density
    private val halfVisible = 2
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16 * density
        color = Color.parseColor("#FF9F9F9F")
    }
    /**
     * Copies the base paint's flags and centre alignment, then sets larger, darker text for the
     * selected row.
     */
    private val centerPaint = Paint(paint).apply {
        textSize = 20 * density
        color = Color.parseColor("#FF333333")
    }
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var lastTouchY = 0f
    private var lastScrollerY = 0
    /**
     * True while the scroller runs the short aligning animation. When that animation ends,
     * computeScroll settles instead of starting another snap.
     */
    private var snapping = false

    /** 位于中间一行的项，及其偏离中线的像素 */
    private var base = 0
    /**
     * A positive offset means the content has moved up, toward higher indices. moveBy keeps offset
     * within plus or minus half a row.
     */
    private var offset = 0f
    private var listener: OnItemSelectedListener? = null
    private var unit = ""
    private var sample = ""

    var adapter: Adapter? = null
        set(value) {
            field = value
            // Stops any running fling or snap so it cannot keep moving base against the new item
            // count.
            scroller.forceFinished(true)
            base = 0
            offset = 0f
            requestLayout()
            invalidate()
        }

    /**
     * Throws NullPointerException when no adapter is set.
     */
    val wheelRecyclerAdapter: Adapter
        get() = adapter!!

    var currentItem: Int
        get() = base
        set(value) {
            scroller.forceFinished(true)
            // Clamped into 0..count − 1. With no items, base becomes 0.
            base = value.coerceIn(0, maxOf(count() - 1, 0))
            offset = 0f
            invalidate()
        }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun setUnit(unit: String) {
        this.unit = unit
        invalidate()
    }

    /** 用于测量宽度的示例文字 */
    fun setSample(sample: String) {
        this.sample = sample
        requestLayout()
    }

    private fun count() = adapter?.getItemCount() ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The sample is measured in the centre font. The unit width is counted twice, once for the
        // unit drawn on the right and once for equal space on the left, because text is drawn
        // about the horizontal centre. Another 32 dp of padding is added.
        val textWidth = centerPaint.measureText(sample) + paint.measureText(unit) * 2 + 32 * density
        setMeasuredDimension(resolveSize(textWidth.toInt(), widthMeasureSpec),
                resolveSize((itemHeight * (halfVisible * 2 + 1)).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val adapter = adapter ?: return
        val cx = width / 2f
        val cy = height / 2f
        // Rows run from −3 to 3 around base. The outermost rows come into view only as offset
        // shifts the column.
        for (i in -halfVisible - 1..halfVisible + 1) {
            val index = base + i
            if (index < 0 || index >= adapter.getItemCount()) continue
            // The centre row uses the large paint only while it is within half a row of the centre
            // line.
            val p = if (i == 0 && abs(offset) < itemHeight / 2) centerPaint else paint
            // Subtracting half of descent plus ascent centres the glyphs vertically on the row's
            // line. For example, row 1 is centred at cy + 40 dp − offset.
            val y = cy + i * itemHeight - offset - (p.descent() + p.ascent()) / 2
            canvas.drawText(adapter.getItem(index), cx, y, p)
        }
        if (unit.isNotEmpty()) {
            // The unit sits 4 dp to the right of the centre item's measured text and stays fixed
            // while the rows scroll.
            val textWidth = centerPaint.measureText(adapter.getItem(base.coerceIn(0, maxOf(count() - 1, 0))))
            canvas.drawText(unit, cx + textWidth / 2 + paint.measureText(unit) / 2 + 4 * density,
                    cy - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    /** 移动 [dy] 像素；到两端时停住，返回是否到了端点 */
    private fun moveBy(dy: Float): Boolean {
        // At density 3 a row is 120 px. An offset of 50 plus dy 80 gives 130, which is above 60,
        // so base rises by one and offset becomes 10.
        offset += dy
        while (offset > itemHeight / 2) {
            base++
            offset -= itemHeight
        }
        while (offset < -itemHeight / 2) {
            base--
            offset += itemHeight
        }
        val last = maxOf(count() - 1, 0)
        // Stops at index 0 with no overscroll past the top. Returning true lets computeScroll end
        // a fling early.
        if (base < 0 || (base == 0 && offset < 0)) {
            base = 0
            offset = 0f
            invalidate()
            return true
        }
        // The same clamp applies at the last index. With no items, last is 0.
        if (base > last || (base == last && offset > 0)) {
            base = last
            offset = 0f
            invalidate()
            return true
        }
        invalidate()
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no items, the view does not consume touches, so they go back to the parent.
        if (count() == 0) return false
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastTouchY = event.y
                // Stops ancestors from intercepting the rest of this drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                moveBy(lastTouchY - event.y)
                lastTouchY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Velocity is in pixels per second. It is negated so a swipe upward gives a
                // positive value, matching the sign of offset changes during a drag.
                tracker.computeCurrentVelocity(1000)
                val velocity = -tracker.yVelocity.toInt()
                tracker.recycle()
                velocityTracker = null
                // Every scroller run starts at y 0, so the first computeScroll step equals the
                // scroller's first y.
                lastScrollerY = 0
                // Releases faster than 300 px/s fling, and slower ones snap at once. The fling
                // bounds are far wider than any list, so a fling ends by friction or when moveBy
                // reports an end.
                if (abs(velocity) > 300) {
                    snapping = false
                    scroller.fling(0, 0, 0, velocity, 0, 0, Int.MIN_VALUE / 2, Int.MAX_VALUE / 2)
                    postInvalidateOnAnimation()
                } else {
                    snap()
                }
            }
        }
        return true
    }

    private fun snap() {
        snapping = true
        lastScrollerY = 0
        if (offset == 0f) {
            settle()
        } else {
            // Scrolls by −offset over 200 ms, so an offset of 30 is animated back to 0. Truncating
            // to Int can leave a sub-pixel remainder, which settle discards.
            scroller.startScroll(0, 0, 0, -offset.toInt(), 200)
            postInvalidateOnAnimation()
        }
    }

    private fun settle() {
        snapping = false
        offset = 0f
        invalidate()
        // This is the only place the listener is called. It runs after a snap, after a release
        // with no offset, or when a fling or snap stops at an end.
        listener?.onItemSelected(base)
    }

    override fun computeScroll() {
        // Only the change in scroller y since the previous frame is passed to moveBy.
        if (!scroller.computeScrollOffset()) return
        val y = scroller.currY
        val ended = moveBy((y - lastScrollerY).toFloat())
        lastScrollerY = y
        if (ended || scroller.isFinished) {
            scroller.forceFinished(true)
            // ended is true when moveBy clamped at an end. A fling that finishes normally is
            // followed by a snap, while a finished snap, or any run that hit an end, settles.
            if (snapping || ended) settle() else snap()
        } else {
            postInvalidateOnAnimation()
        }
    }
}
