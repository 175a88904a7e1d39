/*
 * A bar that grows its layout height from 0 to maxHeight over duration. On each animation frame it
 * reports a percentage to the progress listener and, on the last frame, calls the end listener.
 * Listeners can be set at any time, and a frame only uses those present when it runs.
 */
package com.ixdelix.app.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 健康分析页的扫描条：高度从 0 增长到给定高度，随之报告进度百分比，结束时回调
 */
class ScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var progressListener: ((Int) -> Unit)? = null
    private var progressEndListener: (() -> Unit)? = null

    fun setProgressListener(listener: (Int) -> Unit) {
        progressListener = listener
    }

    fun setProgressEndListener(listener: () -> Unit) {
        progressEndListener = listener
    }

    fun animateHeight(maxHeight: Int, duration: Long) {
        val animator = ValueAnimator.ofInt(0, maxHeight)
        animator.duration = duration
        animator.addUpdateListener {
            // Assigning layoutParams back makes the view request a new layout, so the new height
            // is drawn.
            layoutParams = layoutParams.apply { height = it.animatedValue as Int }
            // For example, a fraction of 0.456 reports 45, and 100 is reported only on the final
            // frame.
            progressListener?.invoke((it.animatedFraction * 100).toInt())
            // This fires on the frame whose fraction reaches 1.
            if (it.animatedFraction >= 1f) progressEndListener?.invoke()
        }
        animator.start()
    }
}
