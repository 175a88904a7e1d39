/*
 * Logs every Throwable it is handed through the logE extension, so it can serve as an RxJava error
 * consumer.
 */
package com.ixdelix.dataserviceslibrary.net

import com.dratavan.android.lib.extension.logE
import io.reactivex.functions.Consumer

class ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.logE()
    }
}
