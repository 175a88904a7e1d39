/*
 * Declares the contacts data API as RxJava Observables: properties for current-user, coach,
 * consult, IM and group-chat data, plus id-based lookups, a presence check and update calls that
 * each return the stored or saved item.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean

import io.reactivex.Observable

interface ContactsRepository {

    val currentUserProfile: Observable<ContactsInfoData?>



    /**
     * type defaults to 1 and Kotlin overrides inherit this default, so a call with no argument in
     * any implementation receives 1.
     */
    fun getCurrentUserCoach(type:Int = 1): Observable<ContactsInfoData?>



    val consultList: Observable<List<OrderTakingListBean>>



    val isContactsEnabled: Observable<Boolean>



    val currentUserDetail: Observable<ContactsInfoData?>



    val currentUserImInfo: Observable<IMInfoBean?>



    //群聊信息
    val groupChatInfo: Observable<GroupChatInfoData>

    val currentCoach: Observable<ContactsInfoData?>
    fun deleteContact(contactId: Int): Observable<Boolean?>
    fun getContactDetail(contactId: Int): Observable<ContactsInfoData?>
    fun getConsultById(contactId: Int): Observable<OrderTakingListBean?>
    /**
     * Emits whether a contact with this id can be found, as a Boolean rather than the record
     * itself.
     */
    fun hasContact(contactId: Int): Observable<Boolean>
    fun updateConsult(orderTaking: OrderTakingListBean?): Observable<OrderTakingListBean?>
    fun updateGroupChat(groupChat: GroupChatInfoData?): Observable<GroupChatInfoData?>
    fun updateContact(contact: ContactsInfoData?): Observable<ContactsInfoData?>
    fun getConsultBean(contactId: Int): Observable<OrderTakingListBean?>
    fun getGroupInfo(groupId: String): Observable<GroupChatInfoData?>
}
