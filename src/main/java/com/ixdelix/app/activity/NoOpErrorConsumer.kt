/*
 * Error consumer that discards every Throwable it receives and takes no action.
 */
package com.ixdelix.app.activity

import io.reactivex.functions.Consumer

internal object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
