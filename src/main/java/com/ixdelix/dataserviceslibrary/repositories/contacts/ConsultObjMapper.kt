/*
 * Wraps a relationship response in a ConsultObjSubscriber, so its consult checks run only when the
 * returned Observable is subscribed, and again on each new subscription.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.bean.user.RelationShip
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ConsultObjMapper : Function<BaseEntity<RelationShip>, Observable<OrderTakingListBean>> {
    override fun apply(data: BaseEntity<RelationShip>): Observable<OrderTakingListBean> {
        return Observable.create(ConsultObjSubscriber(data))
    }
}
