package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.domain.BaseEntity

/**
 * Turns entities whose code is not 1 into [IxdelixNetException] errors.
 */
class BaseEntityTransformer<T> : io.reactivex.q_2<BaseEntity<T>, BaseEntity<T>> {

    override fun a(upstream: io.reactivex.m_2<BaseEntity<T>>): io.reactivex.m_2<BaseEntity<T>> {
        return upstream.b(object : io.reactivex.a0.g<BaseEntity<T>, io.reactivex.m_2<BaseEntity<T>>> {
            override fun apply(data: BaseEntity<T>): io.reactivex.m_2<BaseEntity<T>> {
                return io.reactivex.m_2.a<BaseEntity<T>>(object : io.reactivex.o<BaseEntity<T>> {
                    override fun subscribe(e: io.reactivex.n_2<BaseEntity<T>>) {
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
