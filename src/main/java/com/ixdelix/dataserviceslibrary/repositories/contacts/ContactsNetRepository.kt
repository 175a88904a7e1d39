/*
 * Fetches contacts, dealer contacts, consult orders, group chats and IM info from the server
 * through ContactApi, and turns the responses into Observables with the mapping objects referenced
 * here. Request bodies are JSON built with Gson and passed through RetrofitClient.toRequestBody.
 * The dealer loaders share one shape: fetch the dealer info, pick a user id with a mapper, load
 * that user's relationship as a contact, then pass each result to a doOnNext consumer. The save
 * methods here do no network work and only wrap a non-null argument.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.google.gson.JsonObject
import io.reactivex.Observable

class ContactsNetRepository {

    fun findGroupChat(groupId: String): Observable<GroupChatInfoData> {
        // Loads the whole buddy list with an empty JSON body on the io scheduler, and lets
        // GroupChatFinder pick the chat for groupId.
        return ContactApi.NetApi.Factory
                .create()
                .loadBuddyList(RetrofitClient.toRequestBody("{}"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(GroupChatFinder(groupId))
    }

    fun loadDealerContacts(): Observable<ContactsInfoData> {
        return ContactApi.NetApi.Factory.create()
                .getDealerInfoByUserId()
                .toObservable()
                .flatMap(DealerInfoMapper)
                .flatMap { v -> loadDealerContactById(v.userId) }
                .doOnNext(ContactsRefreshConsumerA)
    }

    fun loadConsultByUserId(userId: Int): Observable<OrderTakingListBean> {

        val json = JsonObject()
        // otherUserId carries the user whose relationship is requested.
        json.addProperty("otherUserId", userId)
        return ContactApi.NetApi.Factory
                .create()
                .getRelationship(RetrofitClient.toRequestBody(json.toString()))
                .flatMap(ConsultObjMapper)
    }

    fun loadDealerContactsTypeTwo(): Observable<ContactsInfoData> {
        return ContactApi.NetApi.Factory.create()
                .getDealerInfoByUserId()
                .toObservable()
                .flatMap(DealerTypeTwoMapper)
                .flatMap { v -> loadDealerContactById(v.userId) }
                .doOnNext(ContactsRefreshConsumerB)
    }

    fun loadServiceDealerContacts(): Observable<ContactsInfoData> {
        return ContactApi.NetApi.Factory.create()
                .getDealerInfoByUserId()
                .toObservable()
                .flatMap(ServiceDealerMapper)
                .flatMap { v -> loadDealerContactById(v.userId) }
                .doOnNext(ContactsRefreshConsumerC)
    }

    fun observeContactsReady(): Observable<Boolean> {
        return ContactApi.syncContactCache().map(VisibleStatusPredicate)
    }

    fun isValidId(id: Int): Observable<Boolean> {
        return Observable.just(id.toString().isNotEmpty())
    }

    fun saveOrderTaking(bean: OrderTakingListBean?): Observable<OrderTakingListBean> {
        // A null bean gives an error; otherwise the bean is emitted unchanged.
        if (bean == null) {
            return Observable.error(Throwable("save fail bean is null"))
        }
        return Observable.just(bean)
    }

    fun loadImInfo(): Observable<IMInfoBean> {
        return ContactApi.NetApi.Factory.create()
                .loadImInfo()
                .flatMap(ImInfoMapper)
    }

    fun getAllConsult(page: Int): Observable<List<OrderTakingListBean>> {
        // Negative pages are rejected before any request is made. Each request asks for 20 rows of
        // the given page.
        if (page < 0) {
            return Observable.error(Throwable("not support this page: $page"))
        }
        val json = JsonObject()
        json.addProperty("pageNo", page)
        json.addProperty("pageSize", 20)
        return ContactApi.NetApi.Factory.create()
                .getOrderTaking(RetrofitClient.toRequestBody(json.toString()))
                .flatMap(OrderTakingListMapper)
    }

    fun loadDealerContactById(userId: Int): Observable<ContactsInfoData> {

        val json = JsonObject()
        // Sends the same relationship request as loadConsultByUserId, but maps the result to a
        // contact instead of an order.
        json.addProperty("otherUserId", userId)
        return ContactApi.NetApi.Factory.create()
                .getRelationship(RetrofitClient.toRequestBody(json.toString()))
                .flatMap(BuddyContactMapper)
    }

    fun saveGroupChat(data: GroupChatInfoData?): Observable<GroupChatInfoData> {
        if (data == null) {
            return Observable.error(Throwable("save fail bean is null"))
        }
        return Observable.just(data)
    }

    fun saveContacts(data: ContactsInfoData?): Observable<ContactsInfoData> {
        if (data == null) {
            return Observable.error(Throwable("save fail bean is null"))
        }
        return Observable.just(data)
    }

    fun loadAllConsult(): Observable<List<OrderTakingListBean>> {
        // Requests only page 0, with page size 20.
        return getAllConsult(0)
                .map(ActiveConsultFilter)
                .flatMap(ConsultListEmitter)
    }
}
