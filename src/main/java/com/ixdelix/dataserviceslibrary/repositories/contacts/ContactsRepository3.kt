package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.api.DataServiceApi
import com.ixdelix.dataserviceslibrary.api.RequestBodyFactory
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.google.gson.JsonObject
import io.reactivex.Observable

class ContactsRepository3 {

    fun findGroupChat(groupId: String): Observable<GroupChatInfoData> {
        return DataServiceApi.NetApi.Factory
                .create()
                .loadContactsList(RequestBodyFactory.toRequestBody("{}"))
                .b(io.reactivex.f0.a.b())
                .b(GroupChatFinder(groupId))
    }

    fun loadDealerContacts(): Observable<ContactsInfoData> {
        return DataServiceApi.NetApi.Factory.create()
                .getDealerInfoByUserId()
                .d()
                .b(DealerInfoMapper)
                .a { v -> loadDealerContactById(v.userId) }
                .b(ContactsRefreshConsumerA)
    }

    fun loadConsultByUserId(userId: Int): Observable<OrderTakingListBean> {

        val json = JsonObject()
        json.addProperty("otherUserId", userId)
        return DataServiceApi.NetApi.Factory
                .create()
                .loadRelationship(RequestBodyFactory.toRequestBody(json.toString()))
                .b(ConsultObjMapper)
    }

    fun loadDealerContactsTypeTwo(): Observable<ContactsInfoData> {
        return DataServiceApi.NetApi.Factory.create()
                .getDealerInfoByUserId()
                .d()
                .b(DealerTypeTwoMapper)
                .a { v -> loadDealerContactById(v.userId) }
                .b(ContactsRefreshConsumerB)
    }

    fun loadServiceDealerContacts(): Observable<ContactsInfoData> {
        return DataServiceApi.NetApi.Factory.create()
                .getDealerInfoByUserId()
                .d()
                .b(ServiceDealerMapper)
                .a { v -> loadDealerContactById(v.userId) }
                .b(ContactsRefreshConsumerC)
    }

    fun observeContactsReady(): Observable<Boolean> {
        return DataServiceApi.loadContactsStatus().map(VisibleStatusPredicate)
    }

    fun isValidId(id: Int): Observable<Boolean> {
        return Observable.just(id.toString().isNotEmpty())
    }

    fun saveOrderTaking(bean: OrderTakingListBean?): Observable<OrderTakingListBean> {
        if (bean == null) {
            return Observable.error(Throwable("save fail bean is null"))
        }
        return Observable.just(bean)
    }

    fun loadImInfo(): Observable<IMInfoBean> {
        return DataServiceApi.NetApi.Factory.create()
                .loadImInfo()
                .b(ImInfoMapper)
    }

    fun getAllConsult(page: Int): Observable<List<OrderTakingListBean>> {
        if (page < 0) {
            return Observable.error(Throwable("not support this page: $page"))
        }
        val json = JsonObject()
        json.addProperty("pageNo", page)
        json.addProperty("pageSize", 20)
        return DataServiceApi.NetApi.Factory.create()
                .getOrderTaking(RequestBodyFactory.toRequestBody(json.toString()))
                .b(OrderTakingListMapper)
    }

    fun loadDealerContactById(userId: Int): Observable<ContactsInfoData> {

        val json = JsonObject()
        json.addProperty("otherUserId", userId)
        return DataServiceApi.NetApi.Factory.create()
                .loadRelationship(RequestBodyFactory.toRequestBody(json.toString()))
                .b(BuddyContactMapper)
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
        return getAllConsult(0)
                .map(ActiveConsultFilter)
                .b(ConsultListEmitter)
    }
}
