package com.ixdelix.app.app.homepage.modules

import android.widget.ImageView
import com.github.florent37.viewanimator.ViewAnimator

internal class ShakeAnimationTask(private val view: ImageView) : Runnable {

    override fun run() {
        ViewAnimator.b(view).apply {
            d(-10f, 0f, 10f, 0f)
            a(400L)
            a(2)
            f()
        }
    }
}
