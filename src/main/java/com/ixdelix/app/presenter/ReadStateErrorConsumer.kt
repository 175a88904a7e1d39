/*
 * Ignores read-mark failures so they stop here instead of propagating further.
 */
package com.ixdelix.app.presenter

import io.reactivex.functions.Consumer

internal object ReadStateErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
