/*
 * Adds a helper that reads a message only from an IxdelixNetException, plus a fire-and-forget
 * subscribe that ignores items and passes errors to ErrorLogConsumer.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer

fun Throwable.ixdelixError(): String? = (this as? IxdelixNetException)?.message

// Observable Extensions
fun <T> io.reactivex.Observable<T>.ixdelixSubscribe(): io.reactivex.disposables.Disposable {
    return subscribe(NoOpConsumer(), ErrorLogConsumer())
}
