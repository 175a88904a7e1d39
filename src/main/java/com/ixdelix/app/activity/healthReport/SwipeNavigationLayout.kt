/*
 * Watches the touches that pass to its children without taking them. onInterceptTouchEvent feeds
 * every event to a GestureDetector and still returns the FrameLayout default. A fling that is
 * mostly horizontal and longer than a quarter of the width calls navigationNext when moving left
 * and navigationBack when moving right.
 */
package com.ixdelix.app.activity.healthReport

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 左右滑动切换报告：向左滑看下一条，向右滑看上一条
 */
class SwipeNavigationLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface NavigationListener {
        fun navigationNext()
        fun navigationBack()
    }

    private var listener: NavigationListener? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || e2 == null) return false
            val dx = e2.x - e1.x
            // With a width of 400, a fling must cover at least 100 px horizontally and at least as
            // much horizontally as vertically; otherwise it is ignored.
            if (abs(dx) < abs(e2.y - e1.y) || abs(dx) < width / 4f) return false
            if (dx < 0) listener?.navigationNext() else listener?.navigationBack()
            return true
        }
    })

    fun setNavigationListener(listener: NavigationListener) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The detector only observes. Returning the default result leaves the touches to the
        // children.
        detector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
