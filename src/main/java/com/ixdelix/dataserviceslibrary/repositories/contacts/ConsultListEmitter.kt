/*
 * Wraps a list of orders in a ConsultListSubscriber, so the list reaches the emitter only when the
 * returned Observable is subscribed.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ConsultListEmitter : Function<List<OrderTakingListBean>, Observable<List<OrderTakingListBean>>> {
    override fun apply(data: List<OrderTakingListBean>): Observable<List<OrderTakingListBean>> {
        return Observable.create(ConsultListSubscriber(data))
    }
}
