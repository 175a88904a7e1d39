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
    private val requireDbRepository get() = dbRepository
    private val requireNetRepository get() = netRepository

    /**
     * 教练信息
     */
    private val currentUserBasic: Observable<ContactsInfoData?>
        get() = requireDbRepository.getDealerOneContact().onErrorResumeNext(requireNetRepository.loadDealerContacts()
            .doOnNext { data ->
                requireDbRepository.saveContact(data).observeSafely().abortExceptionSubscribe()
            })


    /**
     * 教练详情
     */
    override val currentUserProfile: Observable<ContactsInfoData?>
        get() = requireDbRepository.getDealerThreeContact().onErrorResumeNext(requireNetRepository.loadServiceDealerContacts()
            .doOnNext { data ->
                requireDbRepository.saveContact(data).observeSafely().abortExceptionSubscribe()
            })


    override val consultList: Observable<List<OrderTakingListBean>>
        get() = requireDbRepository.getActiveConsultList().onErrorResumeNext(requireNetRepository.loadAllConsult()
            .doOnNext { data ->
                requireDbRepository.saveOrderTakingList(data)
                    .observeSafely().abortExceptionSubscribe()
            })


    override val isContactsEnabled: Observable<Boolean>
        get() = requireNetRepository.observeContactsReady()

    override val currentUserDetail: Observable<ContactsInfoData?>
        get() = requireDbRepository.getDealerTwoContact().onErrorResumeNext(requireNetRepository.loadDealerContactsTypeTwo()
            .doOnNext { data ->
                requireDbRepository.saveContact(data).observeSafely().abortExceptionSubscribe()
            })


    override val currentUserImInfo: Observable<IMInfoBean?>
        get() = requireDbRepository.getImInfo().onErrorResumeNext(requireNetRepository.loadImInfo()
            .doOnNext { bean -> requireDbRepository.saveImInfo(bean) })


    override val groupChatInfo: Observable<GroupChatInfoData>
        get() = requireDbRepository.getActiveGroupChat()


    override val currentCoach: Observable<ContactsInfoData?>
        get() = (RepositoryFactory.contactsRepository.currentUserProfile
            .onErrorResumeNext(RepositoryFactory.contactsRepository.currentUserDetail)).onErrorResumeNext(
            RepositoryFactory.contactsRepository.getCurrentUserCoach())

    override fun getCurrentUserCoach(type: Int): Observable<ContactsInfoData?> {
        return when (type) {
            1 -> currentUserBasic
            2 -> currentUserDetail
            3 -> currentUserProfile
            else -> Observable.error { DataNotFoundException() }
        }
    }


    override fun deleteContact(contactId: Int): Observable<Boolean?> {
        return requireNetRepository.isValidId(contactId)
            .doOnNext { requireDbRepository.getContactOrError(contactId)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { }) }

    }

    override fun getContactDetail(contactId: Int): Observable<ContactsInfoData?> {
        return requireDbRepository.getContactById(contactId)
            .onErrorResumeNext(requireNetRepository.loadDealerContactById(contactId)
            .doOnNext { data ->
                requireDbRepository.trySaveContact(data)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            })
    }

    override fun getConsultById(contactId: Int): Observable<OrderTakingListBean?> {
        return requireDbRepository.getOrderTakingBean(contactId).onErrorResumeNext(requireNetRepository.loadConsultByUserId(contactId)
            .doOnNext { bean ->
                requireDbRepository.saveOrderTaking(bean).observeSafely().abortExceptionSubscribe()
            })

    }

    override fun hasContact(contactId: Int): Observable<Boolean> {
        return requireDbRepository.getContactById(contactId)
            .map { true }
            .onErrorReturnItem(false)
    }

    override fun updateConsult(orderTaking: OrderTakingListBean?): Observable<OrderTakingListBean?> {
        return requireNetRepository.saveOrderTaking(orderTaking)
            .doOnNext {
                requireDbRepository.saveOrderTaking(orderTaking)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            }
    }

    override fun updateGroupChat(groupChat: GroupChatInfoData?): Observable<GroupChatInfoData?> {
        return requireNetRepository.saveGroupChat(groupChat)
            .doOnNext {
                requireDbRepository.saveGroupChat(groupChat)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            }
    }

    override fun updateContact(contact: ContactsInfoData?): Observable<ContactsInfoData?> {
        return  requireNetRepository.saveContacts(contact)
            .doOnNext {
                requireDbRepository.saveContact(contact)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            }
    }

    override fun getConsultBean(contactId: Int): Observable<OrderTakingListBean?> {
        return requireDbRepository.deleteOrderTaking(contactId)
    }

    override fun getGroupInfo(groupId: String): Observable<GroupChatInfoData?> {
        return requireDbRepository.getGroupChat(groupId).onErrorResumeNext(requireNetRepository.findGroupChat(groupId)
            .doOnNext { data ->
                requireDbRepository.trySaveGroupChat(data)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            })
    }


}
