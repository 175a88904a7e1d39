/*
 * A single shared consumer that logs each error with logE; abortExceptionSubscribe hands it every
 * error.
 */
package com.ixdelix.dataserviceslibrary.repositories

import com.dratavan.android.lib.extension.logE
import io.reactivex.functions.Consumer

internal object RxErrorLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.logE()
    }
}
