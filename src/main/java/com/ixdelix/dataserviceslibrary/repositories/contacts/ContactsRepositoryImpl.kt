/*
 * Serves contact, consult, IM and group-chat data by reading a local database repository first
 * and, when that stream errors, falling back to a network repository whose results are written
 * back to the database without waiting. Update calls run the other way: the network save runs
 * first, and each emitted item starts a local save whose outcome is ignored. Both backing
 * repositories are created lazily on first use, and every property getter builds a new chain on
 * each access, so nothing is shared between subscribers.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ContactsRepositoryImpl : ContactsRepository {

    private val dbRepository by lazy { ContactsDbRepository() }
    private val netRepository by lazy { ContactsNetRepository() }

    /**
     * 教练信息
     */
    private val currentUserBasic: Observable<ContactsInfoData?>
        get() = dbRepository.getDealerOneContact().onErrorResumeNext(netRepository.loadDealerContacts()
            .doOnNext { data ->
                dbRepository.saveContact(data).observeSafely().abortExceptionSubscribe()
            })


    /**
     * 教练详情
     */
    override val currentUserProfile: Observable<ContactsInfoData?>
        get() = dbRepository.getDealerThreeContact().onErrorResumeNext(netRepository.loadServiceDealerContacts()
            .doOnNext { data ->
                dbRepository.saveContact(data).observeSafely().abortExceptionSubscribe()
            })


    /**
     * The network observable passed to onErrorResumeNext is built each time this getter runs, but
     * it is only subscribed when the database stream errors. A database stream that completes
     * empty emits nothing and never reaches the network.
     */
    override val consultList: Observable<List<OrderTakingListBean>>
        get() = dbRepository.getActiveConsultList().onErrorResumeNext(netRepository.loadAllConsult()
            .doOnNext { data ->
                dbRepository.saveOrderTakingList(data)
                    .observeSafely().abortExceptionSubscribe()
            })


    /**
     * Network only; there is no database read or cache for this flag.
     */
    override val isContactsEnabled: Observable<Boolean>
        get() = netRepository.observeContactsReady()

    override val currentUserDetail: Observable<ContactsInfoData?>
        get() = dbRepository.getDealerTwoContact().onErrorResumeNext(netRepository.loadDealerContactsTypeTwo()
            .doOnNext { data ->
                dbRepository.saveContact(data).observeSafely().abortExceptionSubscribe()
            })


    override val currentUserImInfo: Observable<IMInfoBean?>
        get() = dbRepository.getImInfo().onErrorResumeNext(netRepository.loadImInfo()
            .doOnNext { bean -> dbRepository.saveImInfo(bean) })


    /**
     * Database only: an error from the local stream reaches the subscriber with no network
     * fallback.
     */
    override val groupChatInfo: Observable<GroupChatInfoData>
        get() = dbRepository.getActiveGroupChat()


    /**
     * Goes through RepositoryFactory.contactsRepository rather than this instance. The order tried
     * is profile (type 3), then on error detail (type 2), then getCurrentUserCoach() with its
     * default type 1.
     */
    override val currentCoach: Observable<ContactsInfoData?>
        get() = (RepositoryFactory.contactsRepository.currentUserProfile
            .onErrorResumeNext(RepositoryFactory.contactsRepository.currentUserDetail)).onErrorResumeNext(
            RepositoryFactory.contactsRepository.getCurrentUserCoach())

    /**
     * Picks one of the three coach streams by type. Any other value, for example 0 or 4, gives a
     * stream that fails with DataNotFoundException.
     */
    override fun getCurrentUserCoach(type: Int): Observable<ContactsInfoData?> {
        return when (type) {
            1 -> currentUserBasic
            2 -> currentUserDetail
            3 -> currentUserProfile
            else -> Observable.error { DataNotFoundException() }
        }
    }


    override fun deleteContact(contactId: Int): Observable<Boolean?> {
        // Each item from the network check starts a local delete on the IO scheduler whose result
        // and errors are discarded. The network value is passed through unchanged, and the delete
        // runs whatever Boolean it carries.
        return netRepository.isValidId(contactId)
            .doOnNext { dbRepository.deleteContact(contactId)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { }) }

    }

    override fun getContactDetail(contactId: Int): Observable<ContactsInfoData?> {
        return dbRepository.getContactById(contactId)
            .onErrorResumeNext(netRepository.loadDealerContactById(contactId)
            .doOnNext { data ->
                dbRepository.trySaveContact(data)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            })
    }

    override fun getConsultById(contactId: Int): Observable<OrderTakingListBean?> {
        return dbRepository.getOrderTakingBean(contactId).onErrorResumeNext(netRepository.loadConsultByUserId(contactId)
            .doOnNext { bean ->
                dbRepository.saveOrderTaking(bean).observeSafely().abortExceptionSubscribe()
            })

    }

    override fun hasContact(contactId: Int): Observable<Boolean> {
        // Any database item becomes true and any error becomes false, so a missing contact has to
        // surface as an error. If the lookup completes empty, no value is emitted at all.
        return dbRepository.getContactById(contactId)
            .map { true }
            .onErrorReturnItem(false)
    }

    override fun updateConsult(orderTaking: OrderTakingListBean?): Observable<OrderTakingListBean?> {
        return netRepository.saveOrderTaking(orderTaking)
            .doOnNext {
                // Saves the orderTaking argument rather than the item the network emitted, once
                // for every emission. Any local failure is swallowed by the empty error handler.
                dbRepository.saveOrderTaking(orderTaking)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            }
    }

    override fun updateGroupChat(groupChat: GroupChatInfoData?): Observable<GroupChatInfoData?> {
        return netRepository.saveGroupChat(groupChat)
            .doOnNext {
                dbRepository.saveGroupChat(groupChat)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            }
    }

    override fun updateContact(contact: ContactsInfoData?): Observable<ContactsInfoData?> {
        return  netRepository.saveContacts(contact)
            .doOnNext {
                dbRepository.saveContact(contact)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            }
    }

    override fun getConsultBean(contactId: Int): Observable<OrderTakingListBean?> {
        return dbRepository.deleteOrderTaking(contactId)
    }

    override fun getGroupInfo(groupId: String): Observable<GroupChatInfoData?> {
        // Looks up the group by id locally. On error it fetches the group over the network and
        // stores each result with trySaveGroupChat on the IO scheduler, discarding the outcome.
        return dbRepository.getGroupChat(groupId).onErrorResumeNext(netRepository.findGroupChat(groupId)
            .doOnNext { data ->
                dbRepository.trySaveGroupChat(data)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            })
    }


}
