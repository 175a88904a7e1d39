/*
 * Ignores the contact it receives, which may be null. On each call it invokes getUser(true) on the
 * user repository and subscribes through observeSafely and abortExceptionSubscribe, so no result
 * comes back to the caller.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import io.reactivex.functions.Consumer

internal object ContactsRefreshConsumerC : Consumer<ContactsInfoData> {
    override fun accept(t: ContactsInfoData?) {
        RepositoryFactory.usrRepository.getUser(true)
                .observeSafely()
                .abortExceptionSubscribe()
    }
}
