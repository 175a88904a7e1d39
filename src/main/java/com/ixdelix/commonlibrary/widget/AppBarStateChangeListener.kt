/*
 * Turns AppBarLayout offset callbacks into three states. onStateChanged is called only when the
 * new state differs from the last one reported.
 */
package com.ixdelix.commonlibrary.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * AppBarLayout 展开、折叠与中间状态的变化（只在状态改变时回调）
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so a partial offset on the first callback reports nothing, while a first
     * expanded or collapsed offset does report.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // Offsets are zero or negative. With a scroll range of 200, an offset of -200 is
            // COLLAPSED and -120 is IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
