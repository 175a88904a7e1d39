/*
 * Presenter for the order-grab screen that posts a grab request and, on success, saves the order's
 * new status locally, tells the order, consult and certification lists to refresh, then opens a
 * chat with the order's user. On failure it resets the order's status and refreshes the consult
 * list. It also reports an order callback, whose result is only logged, and a give-up statistic.
 * Each request runs on the io scheduler. The grab and callback requests are bound to the
 * activity's DESTROY event; the give-up request is not. The same bean passed in is changed in
 * place and written back with insertOrReplaceInTx.
 */
package com.ixdelix.app.presenter

import android.annotation.SuppressLint
import android.content.Intent
import com.ixdelix.app.activity.IVieForOdd
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.commonlibrary.util.ExecutorHelper
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.google.gson.JsonObject
import com.hyphenate.chat.EMMessage
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscription

class OrderRobPresenter(lifecycleProvider: LifecycleProvider<ActivityEvent>) : ActivityPresenter<IVieForOdd>(lifecycleProvider) {

    /**
     * A null bean closes the screen without sending anything. The id goes out under the key
     * "orderId" but comes from consultId, and a null consultId is sent as 0.
     */
    fun grabOrder(bean: OrderTakingListBean?) {
        if (bean == null) {
            view?.finish()
            return
        }

        view?.showLoading()
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderId", bean.consultId ?: 0)

        IxdelixApi.NetApi.Factory.getApi().postReplyConsult(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : FlowableSubscriber<BaseEntity<JsonObject>> {
                    // Requesting Long.MAX_VALUE removes the backpressure limit, so the single
                    // response reaches onNext.
                    override fun onSubscribe(s: Subscription) {
                        s.request(java.lang.Long.MAX_VALUE)
                    }

                    // A null entity only hides the loading state: no toast is shown, nothing is
                    // saved and the screen stays open.
                    override fun onNext(entity: BaseEntity<JsonObject>?) {
                        view?.hideLoading()
                        if (entity != null) {
                            // Only code 1 takes the success path; every other code is treated as a
                            // failed grab.
                            if (entity.code == 1) {
                                view?.showToast(entity.alertMsg)
                                // The database write and the notifications run on the shared
                                // executor, off the main thread. The bean's status is set to 20
                                // and consultStat to 3 before the bean is persisted, so the
                                // refreshed lists read the new status.
                                ExecutorHelper.getInstance().getExecutor().execute(Runnable {
                                    bean.status = 20
                                    ConsultRequest.getInstance().consultStat = 3
                                    //更新数据库
                                    val orderTakingListBeanDao = DataServiceManager.getInstance().session.orderTakingListBeanDao
                                    orderTakingListBeanDao.insertOrReplaceInTx(bean)
                                    //通知 v认证订单列表
                                    val messageBean = MessageBean(MessageBean.EVENT_REFRESH_V_CERTIFICATION_ORDER_LIST)
                                    EventBus.getDefault().post(messageBean)
                                    //通知订单
                                    BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_ORDER_LIST")
                                    //通知咨询
                                    BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                                    // This hops back to the main thread for the view and chat
                                    // calls. With no imId, the contact is looked up by userId. The
                                    // screen always closes, but a chat opens only when a non-empty
                                    // username comes back. A lookup error just closes the screen.
                                    App.runOnMainThread(Runnable {
                                        if (bean.imId.isNullOrEmpty()) {
                                            ContactApi.loadContactByIxdelixId(bean.userId)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe({ contactUserInfoBean ->
                                                        if (!contactUserInfoBean.username.isNullOrEmpty()) {
                                                            view?.finish()
                                                            ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, contactUserInfoBean.username)
                                                        } else {
                                                            view?.finish()
                                                        }
                                                    }, { throwable ->
                                                        view?.finish()
                                                    })
                                        } else {
                                            view?.finish()
                                            ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, bean.imId)
                                        }
                                    })
                                })

                            } else {
                                view?.showToast("抢单失败")
                                view?.showOrderRobFail()
                                // Only code 11 resets the status to 0 and persists it; other
                                // failure codes leave the stored row as it was. Every failure code
                                // still refreshes the consult list.
                                if (entity.code == 11) {
                                    bean.status = 0
                                    //更新数据库
                                    val orderTakingListBeanDao = DataServiceManager.getInstance().session.orderTakingListBeanDao
                                    orderTakingListBeanDao.insertOrReplaceInTx(bean)
                                }
                                //通知咨询
                                BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                            }
                        }
                    }

                    // This runs on the main thread because of observeOn, so here the database
                    // write happens on the main thread. Any error resets the status to 0, persists
                    // it and refreshes the consult list.
                    override fun onError(t: Throwable?) {
                        view?.showToast("抢单失败")
                        view?.hideLoading()
                        view?.showOrderRobFail()
                        bean.status = 0
                        //更新数据库
                        val orderTakingListBeanDao = DataServiceManager.getInstance().session.orderTakingListBeanDao
                        orderTakingListBeanDao.insertOrReplaceInTx(bean)
                        //通知咨询
                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")

                    }

                    override fun onComplete() {}
                })
    }


    /**
     * 上报订单回调，结果只打印日志
     */

    fun postOrderCallBack(consultId: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("consultId", consultId)

        // Bound to DESTROY, so the logged result is dropped if the activity is destroyed first.
        IxdelixApi.NetApi.Factory.getApi().postPostOrderCallBack(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallBackLogObserver())
    }

    /**
     * Only logs the response; a null entity logs "null" for both message and code. Nothing is
     * retried or shown to the user.
     */
    class CallBackLogObserver : FlowableSubscriber<BaseEntity<JsonObject>> {
        override fun onSubscribe(s: Subscription) {
            s.request(java.lang.Long.MAX_VALUE)
        }

        override fun onNext(entity: BaseEntity<JsonObject>?) {
            LogUtils.info("message : " + entity?.alertMsg + "   code : " + entity?.code)
        }

        override fun onError(t: Throwable?) {
            LogUtils.error(t?.message)
        }

        override fun onComplete() {
        }
    }

    /**
     * 用户取消订单报数据统计
     */
    @SuppressLint("CheckResult")
    fun giveUpOrder(bean: OrderTakingListBean?) {
        // The screen is closed before the request is built, so the statistic is sent without
        // waiting on the view.
        view!!.finish()
        val jsonObject = JsonObject()
        jsonObject.addProperty("consultId", bean?.consultId)
        // There is no lifecycle binding and no observeOn, so the consumers run on an io thread and
        // the request outlives the closed screen.
        IxdelixApi.NetApi.Factory.getApi().giveUpOrderStatistics(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe(RefreshConsultListConsumer, GiveUpErrorConsumer(bean))
    }

    /**
     * On success, only a consult-list refresh is broadcast; the stored bean is not changed.
     */
    private object RefreshConsultListConsumer : Consumer<BaseEntity<JsonObject>> {
        override fun accept(jsonObjectBaseEntity: BaseEntity<JsonObject>) {
            BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
        }

    }

    /**
     * On error, a non-null bean gets its status reset to 0 and is persisted. The consult-list
     * refresh is broadcast even when the bean is null.
     */
    private class GiveUpErrorConsumer(private val bean: OrderTakingListBean?) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            if (bean != null) {
                bean.status = 0
                //更新数据库
                val orderTakingListBeanDao = DataServiceManager.getInstance().session.orderTakingListBeanDao
                orderTakingListBeanDao.insertOrReplaceInTx(bean)
            }
            BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
        }

    }

    /**
     * No setup or teardown is needed. Requests that can outlive the screen are bound to DESTROY
     * instead.
     */
    override fun init() = Unit

    override fun destroy() = Unit
}
