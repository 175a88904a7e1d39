/*
 * Drives the profile screen for a chat partner. It picks a loader by user type, fetches data
 * through CoachOrderModel on the io scheduler and pushes the results into ChatUserInfoView on the
 * main thread. It also starts the remark and change-coach editors, web profiles, dialogs,
 * consulting shutdown and history deletion. Most requests are bound to the activity's DESTROY
 * event. The message field holds the current remark: the loaders and the editor's result write it,
 * and openMessageEditor forwards it. init must run before any request because it creates the
 * model, and request codes 100 and 200 link the launching methods to handleActivityResult.
 */
package com.ixdelix.app.presenter

import android.content.Intent
import android.widget.Toast
import com.ixdelix.app.activity.ChatActivity
import com.ixdelix.app.activity.ChatUserInfoActivity
import com.ixdelix.app.activity.ChatUserInfoView
import com.ixdelix.app.activity.SubmitMessageActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.model.CoachOrderModel
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.hyphenate.chat.EMClient
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * view and lifecycleProvider come from ActivityPresenter; the requests below read
 * lifecycleProvider to bind their subscriptions.
 */
class ChatUserInfoPresenter(lifecycleProvider: LifecycleProvider<ActivityEvent>) :
    ActivityPresenter<ChatUserInfoView>(lifecycleProvider) {

    /**
     * Remark last loaded or last returned by the editor; null until one of those succeeds, and
     * sent as the "message" extra whenever the remark editor is opened.
     */
    private var message: String? = null
    /**
     * lateinit, so touching it before init() throws UninitializedPropertyAccessException.
     */
    private lateinit var chatUserInfoModel: CoachOrderModel

    override fun init() {
        chatUserInfoModel = CoachOrderModel()
    }

    /**
     * 加载 普通用户 信息
     *
     * @param coachUserId
     */
    private fun loadCommonUserInfo(coachUserId: Int) {
        // Tries the order-taking record first and falls back to fetchPersonInfo on any error;
        // every terminal branch hides the loading indicator it shows here.
        this.view!!.showLoading()
        chatUserInfoModel.fetchOrderTakingList(coachUserId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { orderTakingListBean ->
                            this.view!!.hideLoading()
                            // The remark is shown and mirrored into message, so a later editor
                            // launch starts from this text.
                            this.view!!.fillRemark(orderTakingListBean?.remark)
                            this.message = orderTakingListBean?.remark
                            // The last argument is status == 30 here, while the fallback path
                            // passes isChangeCoach in the same slot; status 30 also hides the
                            // remark-fill view two lines below.
                            this.view!!.setBasicData(orderTakingListBean?.nickName,
                                    orderTakingListBean?.userId.toString(), orderTakingListBean?.sex!!,
                                    orderTakingListBean.age!!, orderTakingListBean.region,
                                    orderTakingListBean.imageUrl, orderTakingListBean.hasRelationship, orderTakingListBean.status == 30)
                            // Common users get the weight section but neither the coach-fill view
                            // nor the help section.
                            view!!.isShowFillCoachView(false)
                            view!!.isShowFillRemarkView(orderTakingListBean.status != 30)
                            view!!.setBasicHelp(false, null, null, null)

                            // Height is formatted to one decimal by formatFloat, and both weights
                            // go through WeightFormatter so they match the unit from getUnit.
                            view!!.setBasicWeight(true,
                                    CommonUtils.formatFloat(orderTakingListBean.height, 1),
                                    WeightFormatter.formatWeight(orderTakingListBean.weight),
                                    WeightFormatter.formatWeight(orderTakingListBean.bestWeight),
                                    WeightFormatter.getUnit())
                        },
                        {
                            // Fallback path, run for any failure of fetchOrderTakingList; it is
                            // bound to DESTROY on its own because it is a separate subscription.
                            chatUserInfoModel.fetchPersonInfo(coachUserId).compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            { personInfo ->
                                                this.view!!.hideLoading()
                                                // Code 1 means success; any other code shows the
                                                // server's alertMsg. A success with null data fills
                                                // nothing, but loading is already hidden.
                                                if (personInfo.code == 1) {
                                                    personInfo.data?.let {
                                                        // Inside apply the view is the receiver, so the
                                                        // presenter's field is written through the qualified
                                                        // this to avoid a same-named member of the view.
                                                        this.view!!.apply {
                                                            fillRemark(it.remark)
                                                            this@ChatUserInfoPresenter.message = it.remark
                                                            setSource(it.doctorInviteSource)
                                                            setBasicData(it.nickName,
                                                                    coachUserId.toString(), it.gender, it.age, it.region,
                                                                    it.imageUrl, it.hasRelationship, it.isChangeCoach)
                                                            isShowFillCoachView(false)
                                                            isShowFillRemarkView(!it.isChangeCoach)
                                                            setBasicHelp(false, null, null, null)
                                                            // Height goes through formatInteger, weight is first
                                                            // rounded to one decimal by formatDouble, and
                                                            // bestWeight is passed to formatWeightString as it
                                                            // arrives.
                                                            setBasicWeight(true,
                                                                    CommonUtils.formatInteger(it.height, 1),
                                                                    WeightFormatter.formatWeightString(CommonUtils.formatDouble(it.weight, 1)),
                                                                    WeightFormatter.formatWeightString(it.bestWeight),
                                                                    WeightFormatter.getUnit())

                                                        }
                                                        // A separate remark lookup runs after the basic
                                                        // data. Its result replaces what fillRemark showed
                                                        // above, but message keeps the person-info remark.
                                                        // Its errors are ignored, so the earlier remark
                                                        // stays on screen.
                                                        chatUserInfoModel.fetchContactRemark(coachUserId)
                                                                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(
                                                                        { t -> view!!.fillRemark(t) },
                                                                        ErrorIgnoringConsumer
                                                                )
                                                    }
                                                } else {
                                                    this.view!!.showToast(personInfo.alertMsg)
                                                }
                                            },
                                            {
                                                // Transport failure of the fallback ends with the
                                                // generic failure toast.
                                                this.view!!.hideLoading()
                                                this.view!!.showToast("获取数据失败！")

                                            })
                        })
                .isDisposed
    }

    /**
     * 加载 教练 信息
     *
     * @param fromUserId
     */
    private fun loadCoachUserInfo(fromUserId: Int) {
        // Loads a coach profile. It only fills the basic and help sections and hides the weight
        // section.
        this.view!!.showLoading()
        chatUserInfoModel.fetchCoachInfo(fromUserId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { coachInfo ->
                            this.view!!.hideLoading()
                            if (coachInfo.code == 1) {

                                // realName wins unless it is null or empty; for example, realName
                                // "" with nickName "Li" shows "Li".
                                coachInfo.data?.let { it ->
                                    val coachName = if (it.realName.isNullOrEmpty()) {
                                        it.nickName
                                    } else {
                                        it.realName
                                    }
                                    // Coaches are always shown without a relationship and without
                                    // the changed-coach flag.
                                    this.view!!.setBasicData(
                                            coachName,
                                            fromUserId.toString(), it.gender, it.age, it.region, it.imageUrl,
                                            false,
                                            false
                                    )
                                    // All-null arguments with false hide the weight section.
                                    this.view!!.setBasicWeight(false, null, null, null, null)

                                    // The reduced-fat total is converted by WeightFormatter and
                                    // parsed back to Float, so it is in the same unit as getUnit.
                                    this.view!!.setBasicHelp(true,
                                            it.totalHelpedNum, WeightFormatter.formatWeight(it.totalHelpedReduceFat).toFloat(),
                                            WeightFormatter.getUnit())
                                }
                            } else {
                                // Non-success code: the server's alertMsg is shown and no sections
                                // are filled.
                                this.view!!.showToast(coachInfo.alertMsg)
                            }
                        },
                        {
                            this.view!!.hideLoading()
                            this.view!!.showToast("获取数据失败！")
                        })
                .isDisposed
    }

    /**
     * 是否需要显示结束咨询
     *
     * @param coachUserId
     */
    private fun loadConsultingStatus(coachUserId: Int) {
        // The finish-consulting entry shows only when the order status is exactly 20; null or any
        // other value hides it. Errors are ignored and leave the entry as it was.
        val single = chatUserInfoModel.getOrderStatus(coachUserId)
        single.compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    if (status != null && status == 20) {
                        view!!.isShowFinishConsulting(true)
                    } else {
                        view!!.isShowFinishConsulting(false)
                    }
                }, ErrorIgnoringConsumer).isDisposed
    }


    /**
     * 打开 切换教练 理由界面
     *
     * @param fromUserId
     */
    fun openChangeCoachMessage(fromUserId: Int?) {
        // The top activity is the Intent context. Type 100 and request code 100 route the result
        // to the 100 branch of handleActivityResult.
        val topActivity = App.getApplicationInstance().topActivity
        val intent = Intent(topActivity, SubmitMessageActivity::class.java)
        intent.putExtra("userId", fromUserId)
        intent.putExtra("type", 100)
        view!!.go2ActivityForResult(intent, 100)
    }

    override fun destroy() {
        // Drops the view reference; the DESTROY binding on most requests is what stops their
        // callbacks.
        this.view = null
    }

    /**
     * 根据用户类型 显示不同的 布局界面
     *
     * @param type
     * @param fromUserId
     */
    fun applyUserType(type: ChatUserInfoActivity.UserType, fromUserId: Int) {
        // Sets visibility per type and then starts the matching loaders; any other UserType value
        // changes nothing.
        when (type) {
            ChatUserInfoActivity.UserType.TO_USER_TYPE_COMMON -> {
                view!!.apply {
                    isShowGoCoachHome(false)
                    isShowFinishConsulting(false)
                }
                // Common users hide the coach-home and finish-consulting entries before loading.
                loadCommonUserInfo(fromUserId)
            }
            ChatUserInfoActivity.UserType.TO_USER_TYPE_V_COACH -> {
                view!!.apply {
                    isShowFillRemarkView(false)
                    isShowGoCoachHome(true)
                    isShowFinishConsulting(false)
                    isShowFillCoachView(false)
                }
                loadCoachUserInfo(fromUserId)
            }
            // The consulting coach does not set finish-consulting here; loadConsultingStatus
            // decides it from the order status.
            ChatUserInfoActivity.UserType.TO_USER_TYPE_CONSULTING_V_COACH -> {
                view!!.apply {
                    isShowFillRemarkView(false)
                    isShowGoCoachHome(true)
                    isShowFillCoachView(false)
                }
                loadCoachUserInfo(fromUserId)
                loadConsultingStatus(fromUserId)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * 结束当前界面正在咨询的用户
     *
     * @param coachUserId
     */
    fun endConsulting(coachUserId: Int) {
        // Asks the server to end consulting with this coach user through switchDealer.
        this.view!!.showLoading()
        chatUserInfoModel.switchDealer(coachUserId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            this.view!!.hideLoading()
                            // On success the order matters: open ChatActivity instances are
                            // finished and EventBus listeners are told to refresh before this
                            // screen closes itself.
                            if (it.code == 1) {
                                App.getApplicationInstance().finishActivity(ChatActivity::class.java)
                                EventBus.getDefault().post(MessageBean(MessageBean.EVENT_COACH_CHANGE_REFRESH))
                                this.view!!.finish()
                            } else {
                                this.view!!.showToast(it.alertMsg)
                            }
                        },
                        {
                            this.view!!.hideLoading()
                            // Failure keeps the screen open and shows a retry toast.
                            this.view!!.showToast("结束咨询失败,请稍后再试")
                        })
                .isDisposed
    }

    /**
     * 获取咨询次数，然后显示 切换教练 dialog
     *
     */
    fun showReplaceCoachDialogs() {
        // Fetches the remaining consult counts before choosing a dialog.
        view!!.showLoading()
        IxdelixApi.NetApi.Factory.getApi().getConsultCount()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            this.view!!.hideLoading()
                            if (it.code == 1) {
                                val consultCountBean = it.data
                                // The all-time count is checked first. For example, all=3 and
                                // today=0 gives the today-limit dialog; all=0 gives the
                                // all-time-limit dialog whatever today's count is; both above zero
                                // open the replace dialog.
                                if (consultCountBean.numOfLeftAll > 0) {
                                    if (consultCountBean.numOfLeftToday > 0) {
                                        this.view!!.showReplaceCoachDialog()
                                    } else {
                                        this.view!!.showReplaceCoachUpperLimitTodayDialog()
                                    }
                                } else {
                                    this.view!!.showReplaceCoachUpperLimitAllDialog()
                                }
                            } else {
                                // Non-success code only shows alertMsg, with no dialog.
                                this.view!!.showToast(it.alertMsg)
                            }
                        },
                        {
                            this.view!!.showToast("结束咨询失败")
                            this.view!!.hideLoading()
                        })
                .isDisposed
    }

    /**
     * 打开 编辑备注 界面
     *
     * @param fromUserId
     */
    fun openMessageEditor(fromUserId: Int?) {
        // Refetches the order record to gate editing. A null id is fetched as 0, but the extra
        // still carries the original fromUserId.
        view!!.showLoading()
        chatUserInfoModel.fetchOrderTakingList(fromUserId ?: 0)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            this.view!!.hideLoading()
                            // Status 20 opens the editor with type 200 and request code 200,
                            // handled by the 200 branch of handleActivityResult; any other status
                            // shows a toast and does not open it.
                            if (it.status == 20) {
                                val topActivity = App.getApplicationInstance().topActivity
                                val intent = Intent(topActivity, SubmitMessageActivity::class.java)
                                intent.putExtra("userId", fromUserId)
                                intent.putExtra("type", 200)
                                intent.putExtra("message", message)
                                this.view!!.go2ActivityForResult(intent, 200)
                            } else {
                                this.view!!.showToast("对方已切换管理师，无法编辑")
                            }
                        }, {
                    // When the status lookup fails, the editor still opens with the same extras as
                    // the success path.
                    this.view!!.hideLoading()
                    val topActivity = App.getApplicationInstance().topActivity
                    val intent = Intent(topActivity, SubmitMessageActivity::class.java)
                    intent.putExtra("userId", fromUserId)
                    intent.putExtra("type", 200)
                    intent.putExtra("message", message)
                    this.view!!.go2ActivityForResult(intent, 200)
                }
                )
                .isDisposed
    }

    /**
     * 用户是否提交健康测评
     */
    fun checkUserHealthTest(loginUserId: Int, fromUserId: String) {
        // Checks whether the partner has submitted a health test.
        this.view!!.showLoading()
        chatUserInfoModel.fetchUserHasDoneHealth(loginUserId, fromUserId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this.view!!.hideLoading()
                    // With code 1 a finished test opens its result URL and an unfinished one shows
                    // a dialog; other codes only hide the loading indicator.
                    if (it.code == 1) {
                        val hasDoneHealthTest = it.data.hasDoneHealthTest
                        if (hasDoneHealthTest) {
                            this.view!!.toUserEvaluatingResult(it.data.healthTestUrl)
                        } else if (!hasDoneHealthTest) {
                            this.view!!.showUserHasNotSubmitEvaluatingResultDialog()
                        }
                    }
                }, {
                    this.view!!.hideLoading()
                    this.view!!.showToast("获取数据失败！")
                })
                .isDisposed
    }

    /**
     * 打开聊天界面管理师信息界面
     *
     * @param fromUserId
     */
    fun openContactWeb(fromUserId: Int?) {
        // A null id returns at once, with no request and no toast.
        if (fromUserId == null) {
            return
        }
        // This request is not composed with bindUntilEvent. Its result goes to ContactWebOpener,
        // which uses application-level objects instead of the view.
        val single = ContactApi.loadContactByIxdelixId(fromUserId)
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContactWebOpener)
                .isDisposed
    }

    /**
     * Gets either a contact or a throwable. A failure shows a toast from the application context.
     * A contact counts as a coach when isVQualified is 1 or isDealer is 1, 2 or 3: for example
     * isVQualified 0 with isDealer 2 opens the personal page, while isDealer 0 opens the forum
     * profile. personalUrl takes the id as a string; bbsProfileUrl takes it raw.
     */
    private object ContactWebOpener : BiConsumer<ContactBasicUser, Throwable> {
        override fun accept(u: ContactBasicUser?, throwable: Throwable?) {
            if (throwable != null) {
                Toast.makeText(App.getAppContext(), "获取数据失败！", Toast.LENGTH_SHORT).show()
            }
            u?.let { contact ->
                val isCoach = contact.isVQualified == 1 || contact.isDealer == 1
                        || contact.isDealer == 2 || contact.isDealer == 3
                if (isCoach) {
                    FullScreenWebActivity.start(App.getApplicationInstance().topActivity,
                            WebUrls.personalUrl(contact.ixdelixId.toString()))
                } else {
                    FullScreenWebActivity.start(App.getApplicationInstance().topActivity,
                            WebUrls.bbsProfileUrl(contact.ixdelixId))
                }
            }
        }
    }


    /**
     * Activity 回调处理
     *
     * @param requestCode
     * @param intent
     */
    fun handleActivityResult(requestCode: Int, intent: Intent?) {
        // resultCode is not checked; a null data intent is the only early exit.
        if (intent == null) {
            return
        }
        // Each result extra is keyed by its request code as text, so "100" carries the coach count
        // and "200" the edited remark.
        when (requestCode) {
            100 -> {
                val numJson = intent.getStringExtra(100.toString())
                if (numJson != null) {
                    view!!.fillCoachNum(numJson)
                }
            }
            200 -> {
                val remark = intent.getStringExtra(200.toString())
                if (remark != null) {
                    // The new remark updates both the screen and message, so reopening the editor
                    // starts from it. The three broadcasts then ask the chat, consult and contacts
                    // lists to refresh.
                    view!!.fillRemark(remark)
                    this.message = remark
                    // 发送刷新列表的广播
                    BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_REFRESH_CHAT_LIST");
                    BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST");
                    BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONTACTS_LIST");
                }
            }
        }
    }


    /**
     * 删除聊天记录
     *
     * @param member_id
     */
    fun deleteChatHistory(member_id: Int) {
        // fetchContactName resolves the conversation id for the chat client lookup below.
        this.view!!.showLoading()
        // There is no observeOn here, so the callbacks run on the io thread and every view call is
        // posted through App.runOnMainThread.
        chatUserInfoModel.fetchContactName(member_id)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            App.runOnMainThread {
                                this.view!!.hideLoading()
                            }

                            // When the chat client has no conversation for that id, nothing is
                            // cleared and no success toast is shown, though loading was already
                            // hidden.
                            val conversation = EMClient.getInstance().chatManager().getConversation(it)
                            if (conversation != null) {
                                conversation.clearAllMessages()
                                BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_REFRESH_CHAT_LIST");
                                App.runOnMainThread {
                                    this.view!!.showToast("聊天记录删除成功")
                                }
                            }
                        },
                        {
                            // Failure hides loading and shows the deletion-failed toast together
                            // on the main thread.
                            App.runOnMainThread {
                                this.view!!.hideLoading()
                                this.view!!.showToast("聊天记录删除失败")
                            }
                        }
                )
                .isDisposed
    }


    /**
     * Shared handler for the status and remark requests, where a failure should leave the screen
     * untouched. Passing a real error consumer also keeps RxJava from raising
     * OnErrorNotImplementedException.
     */
    private object ErrorIgnoringConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            // do nothing
        }
    }
}
