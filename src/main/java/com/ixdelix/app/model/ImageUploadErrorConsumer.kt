/*
 * Turns any image-upload error into an onFail call and drops the throwable.
 */
package com.ixdelix.app.model

import io.reactivex.functions.Consumer

internal class ImageUploadErrorConsumer(
        private val onFail: (String) -> Unit
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onFail("")
    }
}
