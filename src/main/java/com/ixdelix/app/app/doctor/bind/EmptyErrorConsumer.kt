/*
 * Error handler that ignores every error; the countdown timer uses it.
 */
package com.ixdelix.app.app.doctor.bind

import io.reactivex.functions.Consumer

internal object EmptyErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
