/*
 * Helpers that turn a nullable value into Observable signals and that schedule or subscribe
 * observables. emitOrError drives the emitter inside Observable.create. safeObserve does upstream
 * work on the IO scheduler and delivers results on the Android main thread.
 * abortExceptionSubscribe subscribes with an optional item handler and sends errors to
 * RxErrorLogConsumer. Every other function is an alias that forwards to one of these.
 */
package com.ixdelix.dataserviceslibrary.repositories

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

// Emits the value, or DataNotFoundException for null or empty collections, then completes.
fun <T> emitOrError(data: T?, observableEmitter: ObservableEmitter<T>) {
    // Only Map and List are checked for emptiness, so an empty Set is emitted as an ordinary item.
    if (data is Map<*, *> && data.isEmpty()) {
        observableEmitter.onError(DataNotFoundException())
    } else if (data is List<*> && data.isEmpty()) {
        observableEmitter.onError(DataNotFoundException())
    } else if (data == null) {
        observableEmitter.onError(DataNotFoundException())
    } else {
        observableEmitter.onNext(data)
    }
    // This runs on every path, but once onError has been called the emitter is already terminated
    // and this onComplete has no effect.
    observableEmitter.onComplete()
}

// Subscribes with an optional item handler; errors are only logged.
fun <T> Observable<T>.abortExceptionSubscribe(l: (T.() -> Unit)? = null,
): Disposable? {
    // A null handler becomes an empty lambda, so items are still consumed and simply ignored.
    val action: (T.() -> Unit) = l ?: {}
    return subscribe(FunctionConsumer(action), RxErrorLogConsumer)
}

fun <T> Observable<T>.safeObserve(): Observable<T> {
    // subscribeOn picks the thread for subscription and upstream emission, and observeOn moves
    // every downstream callback to the main thread.
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
}

// The names the modules call the helpers above by
fun <T> Observable<T>.observeSafely(): Observable<T> = safeObserve()

@JvmName("observeSafelyOf")
fun <T> observeSafely(observable: Observable<T>): Observable<T> = observable.safeObserve()

fun <T> Observable<T>.applySchedulers(): Observable<T> = safeObserve()

fun <T> Observable<T>.subscribeSafe(l: (T.() -> Unit)? = null): Disposable? = abortExceptionSubscribe(l)

fun <T> Observable<T>.abortExceptionSubscribeBy(l: (T.() -> Unit)? = null): Disposable? = abortExceptionSubscribe(l)

/**
 * Lets a value emit itself; for example, emptyList<Int>().emit(e) signals DataNotFoundException
 * and then calls onComplete.
 */
fun <T> T?.emit(observableEmitter: ObservableEmitter<T>) = emitOrError(this, observableEmitter)
