/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns horizontal, so later move
 * events go to the children.
 */
package com.ixdelix.commonlibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * 只响应竖直下拉的刷新布局：横向滑动留给其中的横向列表
 */
class VerticalSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var horizontal = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Each new gesture starts undecided.
                horizontal = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                // A gesture counts as horizontal once x travel passes the touch slop and is larger
                // than y travel; with a slop of 8, dx 12 and dy 5 qualifies. The flag then stays
                // set for the rest of the gesture, even if the movement turns vertical.
                if (horizontal || (dx > touchSlop && dx > abs(ev.y - startY))) {
                    horizontal = true
                    return false
                }
            }
        }
        // Down events and undecided moves still reach the refresh logic so it can track the drag.
        return super.onInterceptTouchEvent(ev)
    }
}
