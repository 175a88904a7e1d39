/*
 * A one-shot layout listener that passes a precomputed progress fraction to
 * HomeModuleUserReduce.updateProgress after the view's next layout.
 */
package com.ixdelix.app.app.homepage.modules

import android.view.View

class ProgressLayoutListener(private val progress: Float, private val fragment: HomeModuleUserReduce) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first, so later layouts do not resize the bar again.
        view.removeOnLayoutChangeListener(this)
        fragment.updateProgress(progress)
    }
}
