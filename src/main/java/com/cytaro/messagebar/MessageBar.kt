/*
 * Shows a view inflated from a layout at the top of a window's root view group, and removes it on
 * a timer or on request. make inflates the layout against the root, and show attaches the view and
 * restarts the timer. Both the timer and dismiss() go through one private dismiss, which detaches
 * the view and tells each registered Callback which event closed it.
 */
package com.cytaro.messagebar

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 顶部提示条：把 layoutId 布局挂在窗口根视图的顶部，显示 duration 毫秒后自动收起
 * （LENGTH_LONG 为默认时长，LENGTH_INDEFINITE 不自动收起），收起时通知 Callback。
 */
class MessageBar private constructor(private val parent: ViewGroup, val contentView: View, private val duration: Int) {

    abstract class Callback {
        abstract fun onDismissed(messageBar: MessageBar?, event: Int)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val callbacks = ArrayList<Callback>()
    /**
     * The same instance is posted each time, so removeCallbacks can cancel the pending timeout.
     */
    private val dismissRunnable = Runnable { dismiss(DISMISS_EVENT_TIMEOUT) }

    fun addCallback(callback: Callback): MessageBar {
        callbacks.add(callback)
        return this
    }

    val isShown: Boolean
        get() = contentView.parent != null

    fun show() {
        if (!isShown) {
            parent.addView(contentView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        }
        // Calling show on a bar that is already shown restarts its countdown rather than adding a
        // second one.
        handler.removeCallbacks(dismissRunnable)
        if (duration != LENGTH_INDEFINITE) {
            // LENGTH_LONG (0) maps to 3500 ms; any other value counts as milliseconds, so 2000
            // hides the bar after 2 s.
            handler.postDelayed(dismissRunnable, if (duration == LENGTH_LONG) LONG_DURATION_MS else duration.toLong())
        }
    }

    fun dismiss() = dismiss(DISMISS_EVENT_MANUAL)

    private fun dismiss(event: Int) {
        handler.removeCallbacks(dismissRunnable)
        // Callbacks fire only when the view was attached, so a second dismiss notifies no one.
        if (!isShown) return
        parent.removeView(contentView)
        // Iterates over a copy so that a callback may call addCallback without a
        // ConcurrentModificationException.
        for (callback in ArrayList(callbacks)) {
            callback.onDismissed(this, event)
        }
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_LONG = 0
        const val DISMISS_EVENT_TIMEOUT = 0
        const val DISMISS_EVENT_MANUAL = 1
        private const val LONG_DURATION_MS = 3500L

        @JvmStatic
        fun make(view: View, layoutId: Int, duration: Int): MessageBar {
            val parent = (view.rootView as? ViewGroup) ?: throw IllegalArgumentException("No root view group found from the given view.")
            val content = LayoutInflater.from(view.context).inflate(layoutId, parent, false)
            return MessageBar(parent, content, duration)
        }
    }
}
