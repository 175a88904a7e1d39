/*
 * Handles presses on ClickableSpan text: lifting on a link calls its onClick, and holding for 500
 * ms runs longPressAction instead. ACTION_DOWN starts a delayed Completable, observed on the main
 * thread, and keeps its subscription in pendingTimer. The rest of the gesture is handled only
 * while that timer is non-null. So after the long press fires or the press is cancelled, later
 * events return false and no link click follows.
 */
package com.ixdelix.commonlibrary.widget

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Link movement method that runs [longPressAction] when a press lasts 500 ms.
 */
class TimedClickMovementMethod : LinkMovementMethod() {
    private var downX = 0

    var longPressAction: (() -> Unit)? = null

    private var downY = 0

    /**
     * Null means no press is being tracked, and onTouchEvent then returns false for every event
     * except ACTION_DOWN.
     */
    var pendingTimer: Disposable? = null

    private fun cancelTimer() {
        pendingTimer?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        pendingTimer = null
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_DOWN) {
            pendingTimer = Completable.complete()
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        longPressAction?.invoke()
                        pendingTimer = null
                    }
        } else if (action == MotionEvent.ACTION_CANCEL || pendingTimer == null) {
            cancelTimer()
            return false
        }

        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.x.toInt()
            downY = event.y.toInt()
        }

        if (action == MotionEvent.ACTION_MOVE) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // From a down at (100, 50), a move to (135, 52) has dx 35 > 30 and cancels the press.
            if (Math.abs(x - downX) > 30 || Math.abs(y - downY) > 30) {
                cancelTimer()
                return false
            }
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Maps view coordinates to layout coordinates: x = 120 with 16 px left padding and
            // scrollX 0 gives 104.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (links.isNotEmpty()) {
                val link = links[0]
                if (action == MotionEvent.ACTION_UP) {
                    cancelTimer()
                    link.onClick(widget)
                }

                return true
            } else {
                // A down off any link cancels its timer at once, so longPressAction fires only for
                // presses that begin on a link.
                cancelTimer()
                Selection.removeSelection(buffer)
            }
        }

        return false
    }

    companion object
}
