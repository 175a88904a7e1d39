/*
 * A Runnable that, when run, rocks an ImageView through -10, 0, 10 and 0 degrees over 400 ms with
 * ViewAnimator, using repeatCount 2.
 */
package com.ixdelix.app.app.homepage.modules

import android.widget.ImageView
import com.github.florent37.viewanimator.ViewAnimator

internal class ShakeAnimationTask(private val view: ImageView) : Runnable {

    override fun run() {
        ViewAnimator.animate(view).apply {
            rotation(-10f, 0f, 10f, 0f)
            duration(400L)
            repeatCount(2)
            start()
        }
    }
}
