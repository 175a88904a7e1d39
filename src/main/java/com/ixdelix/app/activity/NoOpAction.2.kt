package com.ixdelix.app.activity

import io.reactivex.a0.a

object NoOpAction : a {

    override fun run() {
        // ignore
    }
}
