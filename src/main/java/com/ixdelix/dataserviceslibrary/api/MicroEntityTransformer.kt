package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import java.io.IOException

/**
 * Turns entities whose code is not 10 into errors.
 */
class MicroEntityTransformer<T> : io.reactivex.q_2<MicroBaseEntity<T>, MicroBaseEntity<T>> {

    override fun a(upstream: io.reactivex.m_2<MicroBaseEntity<T>>): io.reactivex.m_2<MicroBaseEntity<T>> {
        return upstream.b(object : io.reactivex.a0.g<MicroBaseEntity<T>, io.reactivex.m_2<MicroBaseEntity<T>>> {
            override fun apply(data: MicroBaseEntity<T>): io.reactivex.m_2<MicroBaseEntity<T>> {
                return io.reactivex.m_2.a<MicroBaseEntity<T>>(object : io.reactivex.o<MicroBaseEntity<T>> {
                    override fun subscribe(e: io.reactivex.n_2<MicroBaseEntity<T>>) {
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
        return when (entity.code) {
            10 -> null
            50 -> IxdelixNetException(entity.code, "服务错误")
            20 -> IxdelixNetException(entity.code, "服务框架错误")
            30 -> IxdelixNetException(entity.code, entity.displayValue)
            40 -> IxdelixNetException(entity.code, "参数错误")
            99 -> IxdelixNetException(entity.code, "没有权限")
            else -> IOException("")
        }
    }
}
