package com.ixdelix.app.model

import io.reactivex.a0.f

internal class ShareZeroErrorConsumer(
        private val onFail: (String) -> Unit
) : f<Throwable> {
    override fun accept(t: Throwable) {
        onFail("")
    }
}
