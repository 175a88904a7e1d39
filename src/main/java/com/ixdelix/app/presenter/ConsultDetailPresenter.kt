/*
 * Runs the consult detail screen for one order item. bindOrderInfo fills the view from the local
 * item and then replaces those values with fresh server data. handleOrderAction chooses by status
 * whether to grab the order, delete it, or open a chat. startSubmitMessage and onActivityResult
 * edit the remark. All requests run on the io scheduler, deliver to the main thread and are
 * disposed on DESTROY. A successful grab or delete saves the item through the DAO on a background
 * executor, broadcasts list refreshes, then goes back to the main thread to close or leave the
 * screen.
 */
package com.ixdelix.app.presenter

import android.annotation.SuppressLint
import android.content.Intent
import com.ixdelix.app.activity.ConsultDetailView
import com.ixdelix.app.activity.SubmitMessageActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.commonlibrary.util.ExecutorHelper
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.google.gson.JsonObject
import com.hyphenate.chat.EMMessage
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The lifecycle provider is kept by the base class; each request here composes
 * bindUntilEvent(DESTROY), so a response arriving after the activity is destroyed is dropped
 * rather than delivered to the view.
 */
class ConsultDetailPresenter(lifecycleProvider: LifecycleProvider<ActivityEvent>) : ActivityPresenter<ConsultDetailView>(lifecycleProvider) {

    /**
     * Last known remark text. bindOrderInfo, loadPersonInfo and onActivityResult each overwrite
     * it, and startSubmitMessage sends it as the "message" extra so the editor starts from the
     * current value.
     */
    private var remark: String? = null

    /**
     * A null bean does nothing. Only the status 0 and 30 branches make a request; every other
     * status goes straight to chat.
     */
    fun handleOrderAction(bean: OrderTakingListBean?) {
        bean?.let { item ->
            // status 0: grab the order, 30: delete it, any other: open the chat
            when (item.status) {
                0 -> {
                    val jsonObject = JsonObject()
                    // The grab request sends the item's consultId under the key "orderId", or 0
                    // when consultId is null; the delete branch sends the same id under
                    // "consultId".
                    jsonObject.addProperty("orderId", item.consultId?: 0)
                    IxdelixApi.NetApi.Factory.getApi()
                            .postReplyConsult(RetrofitClient.toRequestBody(jsonObject.toString()))
                            .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { jsonObjectBaseEntity ->
                                        if (jsonObjectBaseEntity != null) {
                                            // Only code 1 counts as success; any other code takes
                                            // the failure branch, and a null response is ignored
                                            // entirely.
                                            if (jsonObjectBaseEntity.code == 1) {
                                                view.showToast(jsonObjectBaseEntity.alertMsg)
                                                val executorHelper: ExecutorHelper = ExecutorHelper.getInstance()
                                                // The DAO write and the broadcasts run on the shared
                                                // executor, off the main thread; anything that
                                                // touches the view is posted back with
                                                // App.runOnMainThread.
                                                executorHelper.executor.execute(object : Runnable {
                                                    override fun run() {
                                                        // Status is set to 20 before saving, so binding this
                                                        // item again falls into the 2/20 case and shows the
                                                        // consult button and consult test.
                                                        item.status = 20
                                                        ConsultRequest.getInstance().consultStat = 3
                                                        // insertOrReplaceInTx replaces the stored row with
                                                        // the same key, so the lists refreshed by the next
                                                        // broadcasts read the new status.
                                                        DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplaceInTx(item)
                                                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_ORDER_LIST")
                                                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                                                        // Besides the two broadcasts, the EventBus event
                                                        // lets subscribers of that event type reload their
                                                        // own order list.
                                                        EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_V_CERTIFICATION_ORDER_LIST))
                                                        App.runOnMainThread(object : Runnable {
                                                            override fun run() {
                                                                // Without an IM id the chat target must come from a
                                                                // contact lookup by userId; with an id, chat opens
                                                                // directly.
                                                                if (item.imId == null || item.imId.length == 0) {
                                                                    ContactApi
                                                                            .loadContactByIxdelixId(item.userId)
                                                                            .subscribe(BiConsumer { contactBasicUser: ContactBasicUser?, throwable: Throwable? ->
                                                                                if (contactBasicUser == null || (contactBasicUser.username == null || contactBasicUser.username.length == 0)) {
                                                                                    view?.finish()
                                                                                } else {
                                                                                    view?.finish()
                                                                                    // loginIM(true) is called before goChatActivity; if
                                                                                    // the provider is null, both calls are skipped and
                                                                                    // only finish runs.
                                                                                    ProviderManager.getIxdelixProvider()?.loginIM(true)
                                                                                    ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, contactBasicUser.username)
                                                                                }
                                                                                if (throwable != null) {
                                                                                    view?.finish()
                                                                                }
                                                                            })
                                                                } else {
                                                                    view?.finish()
                                                                    ProviderManager.getIxdelixProvider()?.loginIM(true)
                                                                    ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, item.imId)
                                                                }
                                                            }
                                                        })
                                                    }
                                                })
                                            } else {
                                                // On this failure path the local row is deleted by
                                                // consultId unless the code is 11, so the item drops
                                                // out of the refreshed list; with code 11 the row
                                                // stays.
                                                view?.showToast("抢单失败")
                                                if (jsonObjectBaseEntity.code != 11) {
                                                    DataServiceManager.getInstance().session.orderTakingListBeanDao.deleteByKey(item.consultId)
                                                }
                                                BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                                            }
                                        }
                                    },
                                    {
                                        // A transport error leaves the database untouched and only
                                        // shows the toast and refreshes the consult list.
                                        view?.showToast("抢单失败")
                                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                                    })
                }
                30 -> {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("consultId", item.consultId?: 0)
                    IxdelixApi.NetApi.Factory.getApi()
                            .postDeleteFromConsult(RetrofitClient.toRequestBody(jsonObject.toString()))
                            .compose(this.lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { jsonObjectBaseEntity ->
                                        if (jsonObjectBaseEntity != null) {
                                            if (jsonObjectBaseEntity.code == 1) {
                                                view.showToast(jsonObjectBaseEntity.alertMsg)
                                                ExecutorHelper.getInstance().executor.execute(object : Runnable {
                                                    override fun run() {
                                                        // The item is saved with status 30, the same value
                                                        // that selected this branch, and the view is closed
                                                        // only after the save and broadcast finish.
                                                        item.status = 30
                                                        DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplaceInTx(item)
                                                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                                                        App.runOnMainThread(object : Runnable {
                                                            override fun run() {
                                                                view?.finish()
                                                            }
                                                        })
                                                    }
                                                })
                                            } else {
                                                view?.showToast("删除失败")
                                                BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                                            }
                                        }
                                    },
                                    {
                                        view?.showToast("删除失败")
                                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                                    })
                }
                else -> {
                    // No request and no contact lookup happen here, so item.imId is passed as it
                    // stands, even when null or empty.
                    ProviderManager.getIxdelixProvider()?.loginIM(true)
                    ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, item.imId)
                }
            }
        }
    }

    /**
     * Binds in two stages: first from the local bean, then loadPersonInfo overwrites the same
     * fields with server data. For example, status 20 gives setRemark(true, remark), the consult
     * button and shoConsultTest(true).
     */
    fun bindOrderInfo(bean: OrderTakingListBean?) {
        bean?.let { item ->
            view.setBaseInfo(item.nickName, item.userId.toString() + "", item.sex, item.age, item.region, item.imageUrl?: "", item.hasRelationship, item.status == 30)
            val height: String = CommonUtils.formatFloat(item.height, 1)
            val weight: String = WeightFormatter.formatWeight(item.weight)
            val bestWeight: String = WeightFormatter.formatWeight(item.bestWeight)
            val unit: String = WeightFormatter.getUnit()
            view.setBasicWeight(height, weight, bestWeight, unit)
            remark = item.remark
            item.status?.let { status ->
                when (status) {
                    // Status decides the button: 0 or 10 shows the grab button, 2 or 20 the
                    // consult button, and 30 the delete button. The first setRemark argument is
                    // true only for 2 and 20. Any other status, or a null status, changes neither.
                    0, 10 -> {
                        view.setRemark(false, remark)
                        view.showRobBtn()
                    }
                    2, 20 -> {
                        view.setRemark(true, remark)
                        view.showConsultBtn()
                    }
                    30 -> {
                        view.setRemark(false, remark)
                        view.showDeleteBtm()
                    }
                    else -> {
                    }
                }
            }
            view.setSource(item.source)
            // The consult test is shown for exactly the statuses that show the consult button, 2
            // and 20.
            if (item.status == 20 || item.status == 2) {
                view.shoConsultTest(true)
            } else {
                view.shoConsultTest(false)
            }
            // The server refresh gets the status read here, so the button chosen after the
            // response matches the local binding.
            loadPersonInfo(item, item.status)
        }
    }

    /**
     * Opens SubmitMessageActivity from the top activity with request code 200 and type 200; the
     * edited remark comes back through onActivityResult.
     */
    fun startSubmitMessage(bean: OrderTakingListBean?) {
        bean?.let { item ->
            val intent: Intent = Intent(App.getApplicationInstance().getTopActivity(), SubmitMessageActivity::class.java)
            intent.putExtra("userId", item.userId)
            intent.putExtra("type", 200)
            intent.putExtra("message", remark)
            App.getApplicationInstance().getTopActivity().startActivityForResult(intent, 200)
        }
    }

    override fun init() {}
    override fun destroy() {
        view = null
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Acts only when the request code and result code are both 200 and an intent came back;
        // the new remark is read from the extra keyed "200".
        if (requestCode == 200 && intent != null && resultCode == 200) {
            val r: String? = intent.getStringExtra(200.toString())
            remark = r
            view.setRemark(true, r)
            // After storing and showing the new remark, the consult list is told to refresh.
            BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
        }
    }

    @SuppressLint("CheckResult")
    private fun loadPersonInfo(bean: OrderTakingListBean, status: Int) {
        IxdelixApi
                .getPersonalInfo(bean.userId, true)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { personInfo ->
                            if (personInfo != null) {
                                personInfo.data?.let { data ->
                                    val height: String = CommonUtils.formatFloat(data.height.toFloat(), 1)
                                    val weight: String = WeightFormatter.formatWeightString(data.weight.toString())
                                    val bestWeight: String = WeightFormatter.formatWeightString(data.bestWeight)
                                    val unit: String = WeightFormatter.getUnit()
                                    view.setBaseInfo(data.nickName, bean.userId.toString() + "", data.gender, data.age, data.region, data.imageUrl?:"", data.hasRelationship, status == 30)
                                    view.setBasicWeight(height, weight, bestWeight, unit)
                                    // Replaces the stored remark with the server value, so a later
                                    // startSubmitMessage starts from it.
                                    remark = data!!.remark
                                    when (status) {
                                        0, 10 -> {
                                            view.setRemark(false, data?.remark)
                                            view.showRobBtn()
                                        }
                                        2, 20 -> {
                                            view.setRemark(true, data?.remark)
                                            view.showConsultBtn()
                                        }
                                        30 -> {
                                            view.setRemark(false, data?.remark)
                                            view.showDeleteBtm()
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                        },
                        ErrorLogger.instance
                )
    }

    fun checkUserHealthTest(commonUserId: Int, coachUserId: String?) {
        // Loading is shown before the request and hidden in both the success and error callbacks.
        view.showLoading()
        val jsonObject = JsonObject()
        jsonObject.addProperty("commonUserId", commonUserId)
        jsonObject.addProperty("coachUserId", coachUserId)
        val disposable = IxdelixApi.NetApi.Factory.getApi()
                .getUserHasDoneHealth(RetrofitClient.toRequestBody(jsonObject.toString()))
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { userHasDoneHealthBeanBaseEntity ->
                            view.hideLoading()
                            // With code 1, a finished health test opens its result URL and an
                            // unfinished one shows a dialog; any other code only hides the loading
                            // indicator.
                            if (userHasDoneHealthBeanBaseEntity.code == 1) {
                                if (userHasDoneHealthBeanBaseEntity.data.hasDoneHealthTest) {
                                    view.toUserEvaluatingResult(userHasDoneHealthBeanBaseEntity.data.healthTestUrl)
                                } else if (!userHasDoneHealthBeanBaseEntity.data.hasDoneHealthTest) {
                                    view.showUserHasNotSubmitEvaluatingResultDialog()
                                }
                            }
                        },
                        {
                            view.hideLoading()
                            view.showToast("获取数据失败！")
                        })
        disposable.isDisposed
    }
}
