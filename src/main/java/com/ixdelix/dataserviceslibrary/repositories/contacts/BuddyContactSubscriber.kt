/*
 * Emits the buddy from a relationship response, converted to ContactsInfoData, or fails with
 * DataNotFoundException, and then completes the emitter.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.bean.user.RelationShip
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.huanxin.domain.convertToContactsInfoData
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class BuddyContactSubscriber(private val entity: BaseEntity<RelationShip>) : ObservableOnSubscribe<ContactsInfoData> {
    override fun subscribe(it: ObservableEmitter<ContactsInfoData>) {
        val buddyObj = entity.data?.buddyObj
        // All three checks must pass: the buddy is non-null, its userId is non-zero, and the
        // response code is 1. For example, code 1 with userId 0 still takes the error branch.
        if (buddyObj != null && buddyObj.userId != 0L && entity.code == 1) {
            it.onNext(buddyObj.convertToContactsInfoData())
        } else {
            it.onError(DataNotFoundException("not found from net"))
        }
        // After onError, the create emitter ignores this call. Subscribers therefore see either
        // one value and then completion, or only the error.
        it.onComplete()
    }
}
