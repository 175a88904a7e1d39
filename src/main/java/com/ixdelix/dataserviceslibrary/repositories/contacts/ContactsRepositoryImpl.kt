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

    private val dbRepository by lazy { ContactsRepository2() }
    private val netRepository by lazy { ContactsRepository3() }
    private val requireDbRepository get() = dbRepository
    private val requireNetRepository get() = netRepository

    /**
     * 教练信息
     */
    private val currentUserBasic: Observable<ContactsInfoData?>
        get() = requireDbRepository.dealerOneContact.a(requireNetRepository.dealerContacts
            .b { data ->
                requireDbRepository.saveContact(data).observeSafely().abortExceptionSubscribe()
            })


    /**
     * 教练详情
     */
    override val currentUserProfile: Observable<ContactsInfoData?>
        get() = requireDbRepository.dealerThreeContact.a(requireNetRepository.serviceDealerContacts
            .b { data ->
                requireDbRepository.saveContact(data).observeSafely().abortExceptionSubscribe()
            })


    override val consultList: Observable<List<OrderTakingListBean?>?>
        get() = requireDbRepository.activeConsultList.a(requireNetRepository.allConsult
            .b { data ->
                requireDbRepository.saveOrderTakingList(data)
                    .observeSafely().abortExceptionSubscribe()
            })


    override val isContactsEnabled: Observable<Boolean>
        get() = requireNetRepository.observeContactsReady()

    override val currentUserDetail: Observable<ContactsInfoData?>
        get() = requireDbRepository.dealerTwoContact.a(requireNetRepository.dealerContactsTypeTwo
            .b { data ->
                requireDbRepository.saveContact(data).observeSafely().abortExceptionSubscribe()
            })


    override val currentUserImInfo: Observable<IMInfoBean?>
        get() = requireDbRepository.imInfo.a(requireNetRepository.imInfo
            .b { bean -> requireDbRepository.saveImInfo(bean) })


    override val groupChatInfo: Observable<GroupChatInfoData?>
        get() = requireDbRepository.activeGroupChat


    override val currentCoach: Observable<ContactsInfoData?>
        get() = (RepositoryFactory.contactsRepository.currentUserProfile
            .a(RepositoryFactory.contactsRepository.currentUserDetail)).a(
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
        return requireNetRepository.deleteContact(contactId)
            .b { requireDbRepository.getContactOrError(contactId)
                .b(Schedulers.io())
                .subscribe({ }, { }) }

    }

    override fun getContactDetail(contactId: Int): Observable<ContactsInfoData?> {
        return requireDbRepository.getContactById(contactId)
            .a(requireNetRepository.loadDealerContactById(contactId)
            .b { data ->
                requireDbRepository.trySaveContact(data)
                    .b(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            })
    }

    override fun getConsultById(contactId: Int): Observable<OrderTakingListBean?> {
        return requireDbRepository.getOrderTakingBean(contactId).a(requireNetRepository.loadConsultByUserId(contactId)
            .b { bean ->
                requireDbRepository.saveOrderTaking(bean).observeSafely().abortExceptionSubscribe()
            })

    }

    override fun hasContact(contactId: Int): Observable<Boolean?> {
        return requireDbRepository.clearUserData(contactId)
    }

    override fun updateConsult(orderTaking: OrderTakingListBean?): Observable<OrderTakingListBean?> {
        return requireNetRepository.updateConsult(orderTaking)
            .b {
                requireDbRepository.saveOrderTaking(orderTaking)
                    .b(
                        Schedulers.io())
                    .subscribe({

                    }, {

                    })
            }
    }

    override fun updateGroupChat(groupChat: GroupChatInfoData?): Observable<GroupChatInfoData?> {
        return requireNetRepository.updateGroupChat(groupChat)
            .b {
                requireDbRepository.saveGroupChat(groupChat)
                    .b(
                        Schedulers.io())
                    .subscribe({

                    }, {

                    })
            }
    }

    override fun updateContact(contact: ContactsInfoData?): Observable<ContactsInfoData?> {
        return  requireNetRepository.updateContact(contact)
            .b {
                requireDbRepository.saveContact(contact)
                    .b(
                        Schedulers.io())
                    .subscribe({

                    }, {

                    })
            }
    }

    override fun getConsultBean(contactId: Int): Observable<OrderTakingListBean?> {
        return requireDbRepository.deleteOrderTaking(contactId)
    }

    override fun getGroupInfo(groupId: String): Observable<GroupChatInfoData?> {
        return requireDbRepository.getGroupInfo(groupId).a(requireNetRepository.findGroupChat(groupId)
            .b { data ->
                requireDbRepository.trySaveGroupChat(data)
                    .b(Schedulers.io())
                    .subscribe({

                    }, {

                    })
            })
    }


}
