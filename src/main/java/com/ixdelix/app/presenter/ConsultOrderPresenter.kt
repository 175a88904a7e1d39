/*
 * Loads, caches and acts on consult orders for an IConsult view. Network loads request pages of 20
 * rows and flatten the response when the user is not a coach service. They store each successful
 * page through a background task, then set or append the view data. Offline loads read the stored
 * rows, group them by status and show them all in one block. grabOrder and deleteConsult post
 * single-order actions, persist status changes and broadcast a list refresh, and every view call
 * goes through viewOf.
 */
package com.ixdelix.app.presenter

import android.annotation.SuppressLint
import android.content.Intent

import com.ixdelix.app.activity.coach.IConsult
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.lifecycle.FragmentPresenter
import com.ixdelix.commonlibrary.util.ExecutorHelper
import com.ixdelix.dataserviceslibrary.DataState
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject
import com.hyphenate.chat.EMMessage
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.FlowableSubscriber
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

/**
 * Keeps no state of its own; the lifecycleProvider handed to the base class is what the
 * subscriptions below bind to.
 */
class ConsultOrderPresenter(lifecycleProvider: LifecycleProvider<FragmentEvent>) : FragmentPresenter<IConsult>(lifecycleProvider) {
    /**
     * Fills the list from the server when isNetwork is true, else from the local table. Page 1
     * replaces the view data and picks between the empty and data states; any later page is
     * appended. Every callback on both paths hides the refresh indicator first.
     */
    @SuppressLint("CheckResult")
    fun loadOrders(page: Int, isNetwork: Boolean) {
        if (isNetwork) {
            // The request body is pageNo set to page and pageSize set to 20; loadMoreOrders builds
            // the same shape.
            val jsonObject = JsonObject()
            jsonObject.addProperty("pageNo", page)
            jsonObject.addProperty("pageSize", 20)

            // Coach-service users call the endpoint that already returns a list envelope. Others
            // call the taking endpoint, and OrderListMapper lifts its nested list out so both
            // branches share one type.
            val observable = if (UserConfigProvider.getInstanceOrCreate().isCoachService) {
                ContactApi.NetApi.Factory.create().listServiceOrders(RetrofitClient.toRequestBody(jsonObject.toString()))
            } else {
                ContactApi.NetApi.Factory.create().getOrderTaking(RetrofitClient.toRequestBody(jsonObject.toString())).map(OrderListMapper)
            }
            // The request runs on the io scheduler and the callbacks run on the main thread, where
            // view calls are made; bindToLifecycle drops the result once the fragment reaches the
            // matching end event.
            observable.compose(lifecycleProvider.bindToLifecycle<BaseEntity<List<OrderTakingListBean>>>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(Consumer<BaseEntity<List<OrderTakingListBean>>> {
                        viewOf(this@ConsultOrderPresenter).hideRefresh()
                        if (it != null) {
                            when (it.code) {
                                1 -> {

                                    // The page is written to the local table on the executor so
                                    // the offline path can show it later. The view update below
                                    // does not wait for that write.
                                    ExecutorHelper.getInstance().executor.execute(SaveFirstPageOrdersTask(it))
                                    if (page == 1) {
                                        viewOf(this@ConsultOrderPresenter).changeDataState(if (it.data.isEmpty())
                                            DataState.NO_DATA_STATE
                                        else
                                            DataState.HAVE_DATA_STATE)
                                        viewOf(this@ConsultOrderPresenter).setData(it.data.toMutableList())
                                    } else {
                                        viewOf(this@ConsultOrderPresenter).addData(it.data.toMutableList())
                                    }
                                }
                                // Code 110 only hides the refresh indicator: no state change and
                                // no toast.
                                110 -> {
                                }
                                else -> {
                                    // Any other code marks the list as failed and shows the
                                    // server's alertMsg.
                                    viewOf(this@ConsultOrderPresenter).changeDataState(DataState.DATA_ERROR_STATE)
                                    viewOf(this@ConsultOrderPresenter).showToast(it?.alertMsg)
                                }
                            }
                        }
                    }, Consumer<Throwable> {
                // Transport or parse failures land here with a fixed retry toast and the error
                // state.
                viewOf(this@ConsultOrderPresenter).hideRefresh()
                viewOf(this@ConsultOrderPresenter).showToast("数据加载失败点击重试")
                viewOf(this@ConsultOrderPresenter).changeDataState(DataState.DATA_ERROR_STATE)
            })
        } else {
            mView.setIsNet(true)
            // Builds the list from the local table on the io scheduler. Locking on the presenter
            // keeps overlapping offline loads from reading and rearranging at the same time.
            Observable.create(ObservableOnSubscribe<List<OrderTakingListBean>> { emitter ->
                synchronized(this@ConsultOrderPresenter) {
                    val orderList = DataServiceManager.getInstance().session.orderTakingListBeanDao.loadAll()
                    // Rows with a zero consultId or a zero userId are skipped.
                    val list = orderList.filter { it.consultId != 0L && it.userId != 0 }
// 排序
                    val sortPending = list.filter { it.status == 0 }.sortedWith((PendingOrderComparator()))
                    val sortActive = list.filter { it.status == 20 || it.status == 2 || it.status == 10 }.sortedWith(ActiveOrderComparator())
                    val sortFinished = list.filter { it.status == 30 }.sortedWith(FinishedOrderComparator())
                    // The list returned by loadAll is cleared and refilled in place, so the
                    // emitted list holds only the grouped rows.
                    orderList.clear()
                    orderList.addAll(sortPending)
                    orderList.addAll(sortActive)
                    orderList.addAll(sortFinished)
                    emitter.onNext(orderList)
                    emitter.onComplete()
                }
            }).compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(Consumer<List<OrderTakingListBean>> {
                        viewOf(this@ConsultOrderPresenter).hideRefresh()
                        viewOf(this@ConsultOrderPresenter).changeDataState(if (it.isEmpty())
                            DataState.NO_DATA_STATE
                        else
                            DataState.HAVE_DATA_STATE)
                        viewOf(this@ConsultOrderPresenter).setData(it.toMutableList())
                        // The whole cache is shown at once, so load-more is closed with the
                        // no-more-data footer.
                        viewOf(this@ConsultOrderPresenter).hideLoadMoreShowNoMoreData()
                    }, Consumer<Throwable> {
                        viewOf(this@ConsultOrderPresenter).hideRefresh()
                        viewOf(this@ConsultOrderPresenter).showToast("数据加载失败点击重试")
                        viewOf(this@ConsultOrderPresenter).changeDataState(DataState.DATA_ERROR_STATE)
                    })
                    .isDisposed
        }

    }

    /**
     * Fetches a later page for paging. For non-coach users it flattens the response with
     * OrderListMapperAlt. Every outcome ends by closing the load-more footer instead of hiding
     * refresh.
     */
    @SuppressLint("CheckResult")
    fun loadMoreOrders(page: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNo", page)
        jsonObject.addProperty("pageSize", 20)
        val observable = if (UserConfigProvider.getInstanceOrCreate().isCoachService) {
            ContactApi.NetApi.Factory.create().listServiceOrders(RetrofitClient.toRequestBody(jsonObject.toString()))
        } else {
            ContactApi.NetApi.Factory.create().getOrderTaking(RetrofitClient.toRequestBody(jsonObject.toString())).map(OrderListMapperAlt)
        }
        observable.compose(lifecycleProvider.bindToLifecycle<BaseEntity<List<OrderTakingListBean>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer<BaseEntity<List<OrderTakingListBean>>> {
                    // Only code 1 counts as success. Every other code, 110 included, closes the
                    // footer, shows alertMsg and sets the error state.
                    if (it.code == 1) {
                        ExecutorHelper.getInstance().executor.execute(SaveLoadMoreOrdersTask(it))
                        if (page == 1) {
                            viewOf(this@ConsultOrderPresenter).changeDataState(if (it.data.isEmpty())
                                DataState.NO_DATA_STATE
                            else
                                DataState.HAVE_DATA_STATE)
                            viewOf(this@ConsultOrderPresenter).setData(it.data.toMutableList())
                        } else {
                            viewOf(this@ConsultOrderPresenter).addData(it.data.toMutableList())
                        }
                        // A short page means the server has no more rows. With pageSize 20, a page
                        // of 13 shows the no-more-data footer, while a full page of 20 only hides
                        // the footer so paging can continue.
                        if (it.data.size < 20) {
                            viewOf(this@ConsultOrderPresenter).hideLoadMoreShowNoMoreData()
                        } else {
                            viewOf(this@ConsultOrderPresenter).hideLoadMore()
                        }
                    } else {
                        viewOf(this@ConsultOrderPresenter).hideLoadMore()
                        viewOf(this@ConsultOrderPresenter).showToast(it.alertMsg)
                        viewOf(this@ConsultOrderPresenter).changeDataState(DataState.DATA_ERROR_STATE)
                    }
                }, Consumer<Throwable> {
                    viewOf(this@ConsultOrderPresenter).hideLoadMore()
                    viewOf(this@ConsultOrderPresenter).showToast("数据加载失败点击重试")
                    viewOf(this@ConsultOrderPresenter).changeDataState(DataState.DATA_ERROR_STATE)
                })
    }

    /**
     * Tries to take the order on the server. Code 1 moves the local row to status 20, the active
     * group, and opens a chat with data.imId. Code 7 moves it to status 30, the finished group,
     * and reports failure; any other code only reports failure. The passed object itself is
     * changed.
     */
    fun grabOrder(data: OrderTakingListBean) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderId", data.consultId)
        IxdelixApi.NetApi.Factory.getApi().postReplyConsult(RetrofitClient.toRequestBody(jsonObject.toString()))
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : FlowableSubscriber<BaseEntity<JsonObject>> {
                    override fun onSubscribe(s: Subscription) {
                        // As a Flowable subscriber it gets nothing until demand is requested;
                        // asking for Long.MAX_VALUE takes every item without further backpressure.
                        s.request(java.lang.Long.MAX_VALUE)
                    }

                    override fun onNext(t: BaseEntity<JsonObject>?) {
                        if (t != null) {
                            when (t.code) {
                                1 ->{
                                    viewOf(this@ConsultOrderPresenter).showToast(t.alertMsg)
                                    // Persisting and broadcasting run off the main thread. The
                                    // chat screen opens back on the main thread, only after the
                                    // row is saved and the broadcast is sent.
                                    ExecutorHelper.getInstance().executor.execute({
                                        data.status = 20
                                        DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplaceInTx(data)
                                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(),
                                                "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                                        App.runOnMainThread(Runnable {
                                            ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, data.imId)
                                        })
                                    })
                                }
                                7 -> {
                                    ExecutorHelper.getInstance().executor.execute({
                                        // Status 30 puts the row in the finished group of the
                                        // offline sort, so it leaves the pending group on the next
                                        // reload.
                                        data.status = 30
                                        DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplaceInTx(data)
                                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(),
                                                "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                                    })
                                    viewOf(this@ConsultOrderPresenter).showToast("抢单失败，请稍后重试")
                                }
                                else -> viewOf(this@ConsultOrderPresenter).showToast("抢单失败，请稍后重试")
                            }
                        }
                    }


                    override fun onError(e: Throwable?) {
                        viewOf(this@ConsultOrderPresenter).showToast("抢单失败，请稍后重试")
                    }

                    override fun onComplete() {

                    }
                })
        // Runs right after subscribing, without waiting for the grab result, so the read mark is
        // posted whatever the outcome.
        markConsultRead(data.consultId)
    }

    /**
     * Asks the server to delete the consult. Only on code 1 is the row removed from the view at
     * position; the local table is not touched here.
     */
    fun deleteConsult(data: OrderTakingListBean, position: Int) {
        val jsonObject = JsonObject()
        // A null consultId is sent as 0.
        jsonObject.addProperty("consultId", data.consultId ?: 0)
        IxdelixApi.NetApi.Factory.getApi().postDeleteFromConsult(RetrofitClient.toRequestBody(jsonObject.toString()))
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer<BaseEntity<JsonObject>> {
                    if (it != null) {
                        when (it.code) {
                            1 -> {
                                viewOf(this@ConsultOrderPresenter).showToast(it.alertMsg)
                                viewOf(this@ConsultOrderPresenter).deleteConsultData(data, position)
                            }
                            else-> viewOf(this@ConsultOrderPresenter)?.showToast(it.alertMsg)
                        }
                    }
                }, Consumer<Throwable> {
                    // On a failed request a refresh broadcast is also sent, so receivers of that
                    // action can reload the list.
                    viewOf(this@ConsultOrderPresenter)?.showToast("删除失败")
                    BroadcastManager.sendBroadcast(App.getAppContext(), Intent(),
                            "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                })
                .isDisposed
    }

    /**
     * Both lifecycle hooks are empty; subscriptions end through their lifecycle bindings instead.
     */
    override fun init() {

    }

    override fun destroy() {

    }

    private companion object {
        /**
         * Every view call goes through here and reads mView at the moment of the call.
         */
        private fun viewOf(presenter: ConsultOrderPresenter): IConsult = presenter.mView

        /**
         * Posts the read mark and forgets it. The call runs on io with no lifecycle binding and no
         * main-thread step. Both consumers ignore the result, so errors stop there instead of
         * reaching RxJava's global error handler.
         */
        private fun markConsultRead(orderId: Long) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("orderId", orderId)
            IxdelixApi.NetApi.Factory.getApi().postReadConsultState(RetrofitClient.toRequestBody(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(ReadStateSuccessConsumer, ReadStateErrorConsumer)
        }

    }
}
