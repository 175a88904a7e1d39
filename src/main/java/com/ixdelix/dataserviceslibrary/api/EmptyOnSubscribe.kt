/*
 * Completes at once with no items, acting as an empty trailing source in a concat.
 */
package com.ixdelix.dataserviceslibrary.api

// Completes without emitting anything
internal class EmptyOnSubscribe<T> : io.reactivex.ObservableOnSubscribe<Pair<T, Boolean>> {
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Pair<T, Boolean>>) {
         emitter.onComplete()
    }
}
