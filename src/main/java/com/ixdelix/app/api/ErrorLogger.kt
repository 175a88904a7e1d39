/*
 * Rx error consumer that logs any Throwable's text through logWithHint.
 */
package com.ixdelix.app.api

import com.ixdelix.commonlibrary.extension.logWithHint

import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.toString().logWithHint()
    }
}
