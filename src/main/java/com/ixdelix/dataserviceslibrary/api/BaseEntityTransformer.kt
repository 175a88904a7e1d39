/*
 * Checks each BaseEntity from the upstream. Code 1 passes the entity through, and any other code
 * ends the stream with an IxdelixNetException carrying the entity's code and alertMsg. Each item
 * is flatMapped into a one-shot Observable that either emits and completes or errors.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.domain.BaseEntity

/**
 * Turns entities whose code is not 1 into [IxdelixNetException] errors.
 */
class BaseEntityTransformer<T> : io.reactivex.ObservableTransformer<BaseEntity<T>, BaseEntity<T>> {

    override fun apply(upstream: io.reactivex.Observable<BaseEntity<T>>): io.reactivex.Observable<BaseEntity<T>> {
        return upstream.flatMap(object : io.reactivex.functions.Function<BaseEntity<T>, io.reactivex.Observable<BaseEntity<T>>> {
            override fun apply(data: BaseEntity<T>): io.reactivex.Observable<BaseEntity<T>> {
                return io.reactivex.Observable.create<BaseEntity<T>>(object : io.reactivex.ObservableOnSubscribe<BaseEntity<T>> {
                    override fun subscribe(e: io.reactivex.ObservableEmitter<BaseEntity<T>>) {
                        // If alertMsg is null, a non-1 code also yields null, so that entity is
                        // passed on as a success.
                        val error = errorMessage(data)
                        if (error != null) {
                            try {
                                e.onError(IxdelixNetException(data.code, error))
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        } else {
                            e.onNext(data)
                            e.onComplete()
                        }
                    }
                })
            }
        })
    }

    private fun errorMessage(entity: BaseEntity<T>): String? {
        return when (entity.code) {
            1 -> null
            else -> entity.alertMsg
        }
    }
}
