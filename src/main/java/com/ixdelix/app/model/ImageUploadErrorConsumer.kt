package com.ixdelix.app.model

import io.reactivex.a0.f

internal class ImageUploadErrorConsumer(
        private val onFail: (String) -> Unit
) : f<Throwable> {
    override fun accept(t: Throwable) {
        onFail("")
    }
}
