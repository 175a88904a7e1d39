/*
 * Error consumer that discards every Throwable it receives, doing nothing.
 */
package com.ixdelix.app.util

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored
    }
}
