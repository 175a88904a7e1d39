package com.ixdelix.dataserviceslibrary.api

// Completes without emitting anything
internal class EmptyOnSubscribe<T> : io.reactivex.o<Pair<T, Boolean>> {
    override fun subscribe(emitter: io.reactivex.n_2<Pair<T, Boolean>>) {
         emitter.onComplete()
    }
}
