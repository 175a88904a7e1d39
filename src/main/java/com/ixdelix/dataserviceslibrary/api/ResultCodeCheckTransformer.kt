/*
 * Lets a MicroBaseEntity through only when its code is 1. Any other code fails the stream with an
 * IxdelixNetException built from the code and alertMsg. Each entity is checked in a one-item
 * Observable inside flatMap.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class ResultCodeCheckTransformer<T> : ObservableTransformer<MicroBaseEntity<T>, MicroBaseEntity<T>> {

    override fun apply(upstream: Observable<MicroBaseEntity<T>>): Observable<MicroBaseEntity<T>> {
        return upstream.flatMap { data ->
            Observable.create{
                buildException(data)?.let { e ->
                    it.onError(e)
                } ?: kotlin.run {
                    it.onNext(data)
                    it.onComplete()
                }
            }

        }
    }

    /**
     * Only exactly 1 passes. For example, codes 0 and 200 both produce an exception.
     */
    private fun buildException(entity: MicroBaseEntity<T>): Exception? = if (entity.code == 1) null else IxdelixNetException(entity.code, entity.alertMsg)
}
