/*
 * Shared RxJava Throwable consumer whose accept does nothing, so any error passed to it is
 * dropped.
 */
package com.ixdelix.app.activity.healthLogData

import io.reactivex.functions.Consumer

class ErrorIgnoringConsumer : Consumer<Throwable> {

    companion object {
        @JvmField
        val instance = ErrorIgnoringConsumer()
    }

    override fun accept(t: Throwable?) {
    }
}
