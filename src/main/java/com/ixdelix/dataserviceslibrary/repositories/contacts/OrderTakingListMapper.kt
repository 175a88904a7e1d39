/*
 * Takes the order list out of a response and emits it as one value; if data is null or the list is
 * null, it fails with DataNotFoundException.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.bean.user.contacts.OrderTakingBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object OrderTakingListMapper : Function<BaseEntity<OrderTakingBean>, Observable<List<OrderTakingListBean>>> {
    override fun apply(it: BaseEntity<OrderTakingBean>): Observable<List<OrderTakingListBean>> {
        // An empty list is non-null, so it is emitted like any other list rather than treated as
        // not found; the response code is not checked here.
        return it.data?.orderTakingList?.let {
            Observable.just(it)
        } ?: Observable.error(DataNotFoundException("not found from net"))
    }
}
