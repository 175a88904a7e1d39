/*
 * Fails every subscriber with DataNotFoundException. One stateless instance serves all calls, and
 * its onComplete is dropped after the error.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal object GroupChatNotFoundSubscriber : ObservableOnSubscribe<GroupChatInfoData> {
    override fun subscribe(it: ObservableEmitter<GroupChatInfoData>) {
        it.onError(DataNotFoundException("not found from net"))
        it.onComplete()
    }
}
