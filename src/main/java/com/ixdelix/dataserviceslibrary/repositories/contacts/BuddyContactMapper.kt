/*
 * Wraps a relationship response in a BuddyContactSubscriber, so its checks and conversion run only
 * when the returned Observable is subscribed, and again on each new subscription.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.bean.user.RelationShip
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object BuddyContactMapper : Function<BaseEntity<RelationShip>, Observable<ContactsInfoData>> {
    override fun apply(data: BaseEntity<RelationShip>): Observable<ContactsInfoData> {
        return Observable.create(BuddyContactSubscriber(data))
    }
}
