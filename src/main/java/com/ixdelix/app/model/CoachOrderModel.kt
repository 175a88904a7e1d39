/*
 * Gathers the data an order screen needs for one user, from remote calls through IxdelixApi and
 * ContactApi and from the local OrderTakingListBean row keyed by userId in the DataServiceManager
 * session. Local reads are wrapped in Observable.create or Flowable.create, so each lookup runs on
 * the thread that subscribes. fetchOrderTakingList and switchDealer write that row back with
 * insertOrReplace, so later reads such as getOrderStatus see the changed hasRelationship or
 * status. switchDealer chains a local lookup, a network post and, on success, a local update and
 * the opening of the evaluation screen.
 */
package com.ixdelix.app.model

import com.ixdelix.app.activity.evaluate.CoachEvaluationActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.toRequestBody
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PersonInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserHasDoneHealthBean
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.google.gson.JsonObject
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class CoachOrderModel {


    /**
     * Sends both ids in one JSON body, commonUserId as a number and coachUserId as a string.
     */
    fun fetchUserHasDoneHealth(commonUserId: Int, coachUserId: String): Observable<BaseEntity<UserHasDoneHealthBean>> {
        val obj = JsonObject()
        obj.addProperty("commonUserId", commonUserId)
        obj.addProperty("coachUserId", coachUserId)
        return IxdelixApi.NetApi.Factory.getApi().getUserHasDoneHealth(obj.toString().toRequestBody())
    }

    fun fetchCoachInfo(userId: Int): Observable<CoachInfo> {
        return IxdelixApi.getCoachInfo(userId, true)
    }

    /**
     * Keeps only the username from the basic contact record.
     */
    fun fetchContactName(userId: Int): Single<String> {
        return ContactApi.loadContactBasicUser(userId).map{it.username}
    }

    /**
     * Emits the local order row for userId, or an error when there is none. When a contact with
     * the same id is also stored, the row is set to hasRelationship = true and saved before it is
     * emitted, so later reads keep the flag.
     */
    fun fetchOrderTakingList(userId: Int): Observable<OrderTakingListBean> {
        return Observable.create {
            val obj = DataServiceManager.getInstance().session.getOrderTakingListBeanDao().queryBuilder()
                    .where(OrderTakingListBeanDao.Properties.UserId.eq(userId)).unique()
            if (obj == null) {
                it.onError(Throwable("orderTakingListBean is null"))
            } else {
                val contact = DataServiceManager.getInstance().getContactByIxdelixId(userId.toLong())
                if (contact != null) {
                    obj.hasRelationship = true
                    DataServiceManager.getInstance().session.getOrderTakingListBeanDao().insertOrReplace(obj)
                }
                it.onNext(obj)
            }
            it.onComplete()
        }
    }

    fun fetchPersonInfo(userId: Int): Observable<PersonInfo> {
        return IxdelixApi.getPersonalInfo(userId, true)
    }

    /**
     * Prefers the remark on the local order row. concat subscribes to the contact lookup only when
     * the first source completes with no item, and first() takes the first remark either source
     * emits. With neither a row nor a contact, the second source signals an error, which reaches
     * the subscriber.
     */
    fun fetchContactRemark(userId: Int): Single<String> {

        return Observable.concat<String>(
                Observable.create {
                    val obj = DataServiceManager.getInstance().session.getOrderTakingListBeanDao().queryBuilder()
                            .where(OrderTakingListBeanDao.Properties.UserId.eq(userId)).unique()
                    if (obj != null) {
                        it.onNext(obj.remark)
                    }
                    it.onComplete()
                }
                ,
                Observable.create {
                    val obj = DataServiceManager.getInstance().getContactByIxdelixId(userId.toLong())
                    if (obj != null) {
                        it.onNext(obj.getRemark())
                    } else {
                        it.onError(Throwable("not fond "))
                    }
                    it.onComplete()
                }).first("")
    }

    fun switchDealer(userId: Int): Flowable<BaseEntity<JsonObject>> {
        // The row is read when switchDealer is called, not on subscription. The same instance is
        // emitted below and later changed in place, so both the emitted and the saved row reflect
        // the database at call time.
        val orderTakingListBean = DataServiceManager.getInstance().session.getOrderTakingListBeanDao().queryBuilder()
                .where(OrderTakingListBeanDao.Properties.UserId.eq(userId)).unique()
        return Flowable.create<OrderTakingListBean>({
            if (orderTakingListBean == null) {
                it.onError(Throwable(" not find orderTakingListBean by $userId"))
            } else {
                it.onNext(orderTakingListBean)
            }
            it.onComplete()
        }, BackpressureStrategy.BUFFER)
                .map { obj -> obj.consultId }
                .flatMap {
                    val data = JsonObject()
                    data.addProperty("orderId", it)
                    IxdelixApi.NetApi.Factory.getApi().postSwitchDealer(data.toString().toRequestBody())
                }.flatMap{ data ->
                    if (data.code == 1) {
                        if (orderTakingListBean != null) {
                            orderTakingListBean.status = 30
                            DataServiceManager.getInstance().session.getOrderTakingListBeanDao().insertOrReplace(orderTakingListBean)
                            ConsultRequest.getInstance().consultStat = 1
                            CoachEvaluationActivity.startCoachEvaluationActivity(
                                    App.getInstance().topActivity!!, 2001,
                                    "咨询专业度评分", orderTakingListBean.userId.toString(), true)
                        }
                    }
                    // The server response is passed on unchanged whatever its code, so callers
                    // still check code themselves.
                    Flowable.create<BaseEntity<JsonObject>>({ t -> t.onNext(data); t.onComplete() }, BackpressureStrategy.BUFFER)
                }
    }

    /**
     * Emits the stored status of the user's order row, or -1 when no row exists, so a missing
     * order never becomes an error.
     */
    fun getOrderStatus(userId: Int): Observable<Int> {
        return Observable.create {
            val orderTakingListBean = DataServiceManager.getInstance().session.getOrderTakingListBeanDao().queryBuilder()
                    .where(OrderTakingListBeanDao.Properties.UserId.eq(userId)).unique()
            if (orderTakingListBean != null) {
                it.onNext(orderTakingListBean.status)
            } else {
                it.onNext(-1)
            }
            it.onComplete()
        }
    }
}
