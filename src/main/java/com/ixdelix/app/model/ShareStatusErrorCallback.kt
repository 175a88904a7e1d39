/*
 * Maps any failure of the share-status request to a bare onError call.
 */
package com.ixdelix.app.model

import io.reactivex.functions.Consumer

internal class ShareStatusErrorCallback(
    private val onError: (() -> Unit)?,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onError?.invoke()
    }
}
