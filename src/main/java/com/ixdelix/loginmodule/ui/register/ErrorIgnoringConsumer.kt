/*
 * Swallows any Throwable it receives, so an Rx error stream ends silently.
 */
package com.ixdelix.loginmodule.ui.register

import io.reactivex.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
}
