/*
 * Rx error consumer that hands each received throwable to logError.
 */
package com.ixdelix.app.js

import com.dratavan.android.lib.extension.logError

import io.reactivex.functions.Consumer

object AntiAgingErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
