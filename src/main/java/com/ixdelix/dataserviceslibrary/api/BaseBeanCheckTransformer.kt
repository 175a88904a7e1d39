/*
 * Passes each upstream bean through unchanged when isSuccess is true. Otherwise the stream fails
 * with an IOException that carries the bean's errormessage. Each bean is checked in a one-item
 * Observable inside flatMap.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.domain.BaseBean

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import java.io.IOException

class BaseBeanCheckTransformer<T : BaseBean> : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): Observable<T> {
        return upstream.flatMap { message ->
            Observable.create {
                findErrorMessage(message)?.let { errorMessage ->
                    it.onError(IOException(errorMessage))
                } ?: kotlin.run {
                    it.onNext(message)
                }

                it.onComplete()
            }
        }
    }


    /**
     * Yields null for a successful bean. If errormessage is itself null, a failed bean also yields
     * null and is emitted like a success.
     */
    private fun findErrorMessage(bean: T): String? = bean.errormessage.takeIf { !bean.isSuccess }
}
