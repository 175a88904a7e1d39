/*
 * Looks up one group chat by the groupId given to the constructor. When the contacts response
 * succeeds, it is synced through ContactsSyncHelper and the second element of the resulting triple
 * is searched. When the response fails, the shared not-found source is returned instead.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.bean.user.contacts.ContactsListBean
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactsSyncHelper
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function

internal class GroupChatFinder(private val groupId: String) : Function<ContactsListBean, Observable<GroupChatInfoData>> {
    override fun apply(data: ContactsListBean): Observable<GroupChatInfoData> {
        return if (data.isSuccess) {
            // The sync runs inside apply, at mapping time, not at subscription. A resubscription
            // therefore searches the same result again without syncing a second time.
            val triple = ContactsSyncHelper.syncContacts(data)
            Observable.create(object : ObservableOnSubscribe<GroupChatInfoData> {
                override fun subscribe(it: ObservableEmitter<GroupChatInfoData>) {
                    // The first matching group is emitted and then completed. The error branch
                    // runs only when nothing matches, because run returns the non-null Unit from
                    // onComplete.
                    triple.second.firstOrNull { it.groupID == groupId }?.run {
                        it.onNext(this)
                        it.onComplete()
                    } ?: it.onError(DataNotFoundException("not found from net"))
                }
            })
        } else {
            Observable.create(GroupChatNotFoundSubscriber)
        }

    }

}
