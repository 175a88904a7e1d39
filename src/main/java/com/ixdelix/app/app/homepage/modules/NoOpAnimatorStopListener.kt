package com.ixdelix.app.app.homepage.modules

import com.github.florent37.viewanimator.c

internal object NoOpAnimatorStopListener : c {
    override fun onStop() {
    }
}
