/*
 * Checks each MicroBaseEntity. Code 10 passes through, codes 20, 30, 40, 50 and 99 end the stream
 * with an IxdelixNetException, and any other code ends it with an IOException that has an empty
 * message. Each item is flatMapped into a one-shot Observable that emits and completes or errors.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import java.io.IOException

/**
 * Turns entities whose code is not 10 into errors.
 */
class MicroEntityTransformer<T> : io.reactivex.ObservableTransformer<MicroBaseEntity<T>, MicroBaseEntity<T>> {

    override fun apply(upstream: io.reactivex.Observable<MicroBaseEntity<T>>): io.reactivex.Observable<MicroBaseEntity<T>> {
        return upstream.flatMap(object : io.reactivex.functions.Function<MicroBaseEntity<T>, io.reactivex.Observable<MicroBaseEntity<T>>> {
            override fun apply(data: MicroBaseEntity<T>): io.reactivex.Observable<MicroBaseEntity<T>> {
                return io.reactivex.Observable.create<MicroBaseEntity<T>>(object : io.reactivex.ObservableOnSubscribe<MicroBaseEntity<T>> {
                    override fun subscribe(e: io.reactivex.ObservableEmitter<MicroBaseEntity<T>>) {
                        val error = buildException(data)
                        if (error != null) {
                            e.onError(error)
                        } else {
                            e.onNext(data)
                            e.onComplete()
                        }
                    }
                })
            }
        })
    }

    private fun buildException(entity: MicroBaseEntity<T>): Exception? {
        // An unlisted code such as 0 becomes IOException(""), which ixdelixError turns into null
        // because it is not an IxdelixNetException.
        return when (entity.code) {
            10 -> null
            // Codes 20, 40, 50 and 99 get fixed messages, while code 30 carries the entity's own
            // displayValue.
            50 -> IxdelixNetException(entity.code, "服务错误")
            20 -> IxdelixNetException(entity.code, "服务框架错误")
            30 -> IxdelixNetException(entity.code, entity.displayValue)
            40 -> IxdelixNetException(entity.code, "参数错误")
            99 -> IxdelixNetException(entity.code, "没有权限")
            else -> IOException("")
        }
    }
}
