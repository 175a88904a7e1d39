/*
 * Wraps local reads and writes of contacts, group chats, consult orders, the user's dealer code
 * and IM info in RxJava Observables, delegating to DataServiceManager and UserConfigProvider.
 * Reads built with Observable.create run on each subscription. The save, delete and reset methods
 * do their work at call time and only wrap the result, so that work happens even if nobody
 * subscribes. Values reach subscribers through the shared emit extension. The private objects at
 * the end are the emitters and mapping functions that the public methods plug into their chains.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import android.annotation.SuppressLint
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.dao.GroupChatInfoDataDao
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.emit
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function

class ContactsDbRepository {

    fun getAllContacts(): Observable<List<ContactsInfoData>> {
        return Observable.create(ContactsListEmitter)
    }


    /**
     * Reads the consult orders with type -1, keeps those with status 20, and re-emits the filtered
     * list as one item.
     */
    fun getActiveConsultList(): Observable<List<OrderTakingListBean>> {
        return getAllConsult(-1)
                .map(ConsultStatusFilter)
                .flatMap(ListToObservableMapper)
    }


    fun getDealerOneContact(): Observable<ContactsInfoData> {
        // Errors with DataNotFoundException when no contact is both a dealer and at level 1; the
        // Two and Three variants differ only in the level.
        return getAllContacts().flatMap(DealerOneMapper)
    }

    fun saveContact(data: ContactsInfoData?): Observable<ContactsInfoData> {
        // The save runs now, before any subscription. A null argument gives an error Observable
        // and saves nothing.
        return if (data != null) {
            DataServiceManager.getInstance().saveContact(data)
            Observable.just(data)
        } else {
            Observable.error(Throwable("save fail bean is null"))
        }
    }


    fun getAllConsult(type: Int): Observable<List<OrderTakingListBean>> {
        return Observable.create {
            // Requests a page with type and 20 as arguments; it is read only when subscribed.
            DataServiceManager.getInstance().getOrderTakingPage(type, 20).emit(it)
        }
    }

    fun getOrderTakingBean(userId: Int): Observable<OrderTakingListBean?> {
        return Observable.create {
            DataServiceManager.getInstance().getOrderTakingByUserId(userId.toLong()).emit(it)
        }
    }

    fun getContactById(ixdelixId: Int): Observable<ContactsInfoData?> {
        return Observable.create {
            val contactById = DataServiceManager.getInstance().getContactByIxdelixId(ixdelixId.toLong())
            contactById.emit(it)
        }
    }

    fun getActiveGroupChat(): Observable<GroupChatInfoData> {
        return Observable.create(ActiveGroupChatEmitter)
    }

    fun resetDealerCode(): Observable<UserBean?> {
        // When user info is stored, its dealer fields are blanked here. saveUserInfo is called at
        // once with the result, and the Observable then just emits that bean.
        val userBean = UserConfigProvider.getInstance().getUserInfo()?.apply {
            dealer_code = ""
            is_fill_dealer_code = "0"
            this.upperDealerRole = 0
        }
        UserConfigProvider.getInstance().saveUserInfo(userBean, false)
        return Observable.create { userBean.emit(it) }

    }

    fun getGroupChat(groupId: String): Observable<GroupChatInfoData?> {
        return Observable.create {
            DataServiceManager.getInstance().getGroupChat(groupId).emit(it)
        }

    }

    fun saveGroupChat(data: GroupChatInfoData?): Observable<GroupChatInfoData> {
        return if (data != null) {
            DataServiceManager.getInstance().saveGroupChat(data)
            Observable.just(data)
        } else {
            Observable.error(Throwable("save fail bean is null"))
        }

    }

    fun deleteContact(userId: Int): Observable<ContactsInfoData?> {
        return try {
            // Observable.just rejects a null item by throwing. A null result from the delete
            // therefore falls into the same catch as a failing delete and becomes
            // DataNotFoundException.
            Observable.just(DataServiceManager.getInstance().deleteContactByIxdelixId(userId.toLong()))
        } catch (e: Exception) {
            e.printStackTrace()
            Observable.error(DataNotFoundException())
        }
    }

    fun getImInfo(): Observable<IMInfoBean> {
        return Observable.create(ImInfoEmitter)
    }

    fun getDealerTwoContact(): Observable<ContactsInfoData> {
        return getAllContacts().flatMap(DealerTwoMapper)
    }

    fun getDealerThreeContact(): Observable<ContactsInfoData> {
        return getAllContacts().flatMap(DealerThreeMapper)
    }

    fun trySaveContact(data: ContactsInfoData?): Observable<Boolean> {
        return try {
            // The save runs at call time, and a throw is turned into an emitted false rather than
            // an error.
            DataServiceManager.getInstance().saveContact(data)
            Observable.just(true)
        } catch (e: Exception) {
            Observable.just(false)
        }

    }

    fun trySaveGroupChat(data: GroupChatInfoData?): Observable<Boolean> {
        return try {
            DataServiceManager.getInstance().saveGroupChat(data)
            Observable.just(true)
        } catch (e: Exception) {
            e.printStackTrace()
            Observable.just(false)
        }

    }

    fun deleteOrderTaking(userId: Int): Observable<OrderTakingListBean?> {
        // The query and delete happen at call time. unique() gives the single row for the user id
        // or null, and throws if several match. The deleted bean, or null, is what gets emitted.
        val orderTakingListBean = DataServiceManager.getInstance().session.orderTakingListBeanDao.queryBuilder()
                .where(OrderTakingListBeanDao.Properties.UserId.eq(userId)).unique()
        orderTakingListBean?.let {
            DataServiceManager.getInstance().session.orderTakingListBeanDao.delete(it)
        }
        return Observable.create {
            orderTakingListBean.emit(it)
        }
    }

    fun saveOrderTaking(bean: OrderTakingListBean?): Observable<OrderTakingListBean> {
        return if (bean != null) {
            // A missing IM id is built from the user id before the bean is stored.
            if (bean.imId.isNullOrEmpty()) {
                bean.imId = ContactUtils.buildImId(bean.userId)
            }
            DataServiceManager.getInstance().saveOrderTakingBean(bean)
            Observable.just(bean)
        } else {
            Observable.error(Throwable("save fail bean is null"))
        }
    }

    fun saveOrderTakingList(bean: List<OrderTakingListBean>?): Observable<List<OrderTakingListBean>> {
        return if (bean != null) {
            // Each bean without an IM id gets one built from its user id, then the whole list is
            // saved in one call.
            for (orderTaking in bean) {
                if (orderTaking.imId.isNullOrEmpty()) {
                    orderTaking.imId = ContactUtils.buildImId(orderTaking.userId)
                }
            }
            DataServiceManager.getInstance().saveOrderTakingBeans(bean)
            Observable.just(bean)
        } else {
            Observable.error(Throwable("save fail bean is null"))
        }
    }

    fun saveImInfo(imInfoBean: IMInfoBean) {
        UserConfigProvider.getInstance().setUserImInfo(imInfoBean)
    }

    // Removes the contact and order data of the user and resets the dealer code, then emits true.
    @SuppressLint("CheckResult")
    fun clearUserData(userId: Int): Observable<Boolean> {
        // The three steps run in this order when clearUserData is called, not when its result is
        // subscribed. An exception while setting them up is only logged, and the steps after it
        // are skipped.
        try {
            deleteContact(userId).subscribe()
            deleteOrderTaking(userId).subscribe()
            resetDealerCode().subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Emits true whether or not the steps above succeeded.
        return Observable.create {
            true.emit(it)
        }
    }

    private object ContactsListEmitter : ObservableOnSubscribe<List<ContactsInfoData>> {
        override fun subscribe(emitter: ObservableEmitter<List<ContactsInfoData>>) {
            // Reads all contacts afresh for each subscriber.
            DataServiceManager.getInstance().getAllContacts().emit(emitter)
        }
    }

    // Keeps only the orders whose status is 20.
    private object ConsultStatusFilter : Function<List<OrderTakingListBean>, List<OrderTakingListBean>> {
        override fun apply(data: List<OrderTakingListBean>): List<OrderTakingListBean> {
            return data.filter {
                it.status == 20
            }
        }
    }

    private object ListToObservableMapper : Function<List<OrderTakingListBean>, Observable<List<OrderTakingListBean>>> {
        override fun apply(data: List<OrderTakingListBean>): Observable<List<OrderTakingListBean>> {
            return Observable.create {
                // Turns the filtered list back into an Observable so flatMap can use it.
                data.emit(it)

            }
        }
    }

    private object DealerOneMapper : Function<List<ContactsInfoData>, Observable<ContactsInfoData>> {
        override fun apply(data: List<ContactsInfoData>): Observable<ContactsInfoData> {
            // find returns the first match, so if several dealer contacts share a level, only the
            // first in list order is emitted.
            return data.find {
                it.isDealer && it.dealer == 1
            }?.let {
                Observable.just(it)
            } ?: Observable.error(DataNotFoundException())
        }
    }

    private object DealerTwoMapper : Function<List<ContactsInfoData>, Observable<ContactsInfoData>> {
        override fun apply(data: List<ContactsInfoData>): Observable<ContactsInfoData> {
            return data.find {
                it.isDealer && it.dealer == 2
            }?.let {
                Observable.just(it)
            } ?: Observable.error(DataNotFoundException())
        }
    }

    private object DealerThreeMapper : Function<List<ContactsInfoData>, Observable<ContactsInfoData>> {
        override fun apply(data: List<ContactsInfoData>): Observable<ContactsInfoData> {
            return data.find {
                it.isDealer && it.dealer == 3
            }?.let {
                Observable.just(it)
            } ?: Observable.error(DataNotFoundException())
        }
    }

    private object ActiveGroupChatEmitter : ObservableOnSubscribe<GroupChatInfoData> {
        override fun subscribe(emitter: ObservableEmitter<GroupChatInfoData>) {
            // Selects group type "4" chats whose end time is later than now. The comparison is on
            // text, which follows time order when the stored values use the same fixed-width,
            // zero-padded yyyy-MM-dd HH:mm:ss format. limit(1) keeps at most one row, and with
            // none, null is passed to emit.
            val list = DataServiceManager.getInstance().session.groupChatInfoDataDao.queryBuilder().where(
                    GroupChatInfoDataDao.Properties.GroupType.eq("4"),
                    GroupChatInfoDataDao.Properties.ChatEndTime.gt(CommonUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))).limit(1).list()
            list.firstOrNull().emit(emitter)
        }
    }

    private object ImInfoEmitter : ObservableOnSubscribe<IMInfoBean> {
        override fun subscribe(emitter: ObservableEmitter<IMInfoBean>) {
            // Stored IM info counts only when its user name is non-empty; otherwise the subscriber
            // gets an error. The onComplete after onError is ignored because the emitter has
            // already terminated.
            UserConfigProvider.getInstance().getUserImInfo()?.let {
                if (!it.imUserName.isNullOrEmpty()) {
                    emitter.onNext(it)
                    emitter.onComplete()
                    return
                }
            }
            emitter.onError(Throwable("im info error"))
            emitter.onComplete()
        }
    }
}
