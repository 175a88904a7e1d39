/*
 * Backs the home page modules. It exposes LiveData for the UI, and some of it comes straight from
 * PreloadDataLoader. Click handlers log an analytics event through MobclickBean and then start a
 * screen. The Rx requests push their results into LiveData, into caller callbacks, or into
 * AppLocalData through saveQRcodeLinks. The weigh-in paths from onScaleUpClick and
 * onReduceTargetWeightSetClick meet in recordWeight, which checks account flags in AppLocalData
 * before starting WeightExperimentActivity. The two popup loaders are gated by the
 * updateDialogShown and coachReasonDialogShown flags.
 */
package com.ixdelix.app.app.homepage.modules

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.R
import com.ixdelix.app.activity.CustomerManagementSearchActivity
import com.ixdelix.app.activity.MakeReducePlanActivity
import com.ixdelix.app.activity.NewCustomerAuditActivity
import com.ixdelix.app.activity.TaskCenterActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.activity.fragment.ConversationListFragment
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.bean.apiResponse.ResHotSearch
import com.ixdelix.app.app.bean.apiResponse.ResRecommendStar
import com.ixdelix.app.app.fragment.BindCoachFragment
import com.ixdelix.app.app.homepage.HomeRecordFragment
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.model.PopupRepository
import com.ixdelix.app.widget.dialog.InfoDialog
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.extension.toast
import com.ixdelix.commonlibrary.util.NetworkUtils
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.QRcodeInfoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResRecommendVideo
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityPageEvent
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dratavan.android.lib.extension.activity
import com.dratavan.android.lib.extension.safe

import io.reactivex.FlowableSubscriber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.reactivestreams.Subscription

/**
 * Holds no Activity reference. Each method that needs one takes it as a parameter or gets it from
 * the clicked View.
 */
class HomeModulesViewModel : BaseViewModel() {
    val unreadMessageCount = MutableLiveData<Int>()

    val recommendCount = MutableLiveData<Int>()
    /**
     * Written by loadRecommendStar on each emission and set to null on its error.
     * refreshHomeModules also writes it when a ResRecommendStar body arrives.
     */
    val recommendStar = MutableLiveData<ResRecommendStar>()

    /**任务中心模块 */
    val taskModule = PreloadDataLoader.homeTaskModuleLiveData
    /**首页模块配置 */
    val homeModuleData = PreloadDataLoader.homeConfigLiveData
    /**
     * Like the two fields above, this is taken from PreloadDataLoader when the view model is built
     * rather than created here, so data preloaded there is visible to this screen.
     */
    val userModule = PreloadDataLoader.homeUserModuleLiveData
    /**
     * Written by refreshHomeModules when a TaskCenterBean body arrives.
     */
    val taskCenter = MutableLiveData<TaskCenterBean>()
    /**首页搜索文本 */
    val searchKeyword = MutableLiveData<String>().apply { value = "搜索" }
    val timestamp = MutableLiveData<Long>()
    /**任务中心 */
    var taskList: ArrayList<TaskCenterBean.TaskBean>? = ArrayList()
    /**
     * While this is true, getUpdateDialogData returns without requesting. That method resets it to
     * false on both success and failure of the popup load.
     */
    var updateDialogShown = false
    /**
     * Same guard as updateDialogShown, but for getCoachReasonDialog.
     */
    var coachReasonDialogShown = false
    /**
     * Lazy, so consumeHomeHealthPlanSuccess runs only once, on first read, and every later read
     * returns that first result.
     */
    val showNoticeHealthPlanSuccess by lazy {
        UserConfigProvider.getInstance().consumeHomeHealthPlanSuccess()
    }
    /**正在打卡 */
    val signInLoading = MutableLiveData<Int>()
    /**   智能知识干货 */
    val knowledge = MutableLiveData<ResKnowledge>()
    /**
     * Written by refreshHomeModules when a ResRecommendVideo body arrives.
     */
    val recommendVideo = MutableLiveData<ResRecommendVideo>()

    /**
     * Gets the Activity by casting the view's context, logs the taskbar event, then opens
     * TaskCenterActivity.
     */
    fun onTaskbarClick(v: View) {
        val activity = v.context as Activity
        MobclickBean.logEvent("home_taskbar")
        val intent = Intent(activity, TaskCenterActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Requests the sign-in on the IO scheduler and delivers the result on the main thread. Each
     * emitted entity's alertMsg is toasted, and signInLoading is cleared to null whether the
     * stream ends normally or with an error.
     */
    fun signIn() {
        MobclickBean.logEvent("HP_sign_in")
        IxdelixApi.NetApi.Factory.getApi()
            .getMyZoneSignIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : FlowableSubscriber<BaseEntity<JsonObject>> {
                override fun onNext(baseEntity: BaseEntity<JsonObject>) {
                    toast(baseEntity.alertMsg)
                }

                override fun onError(t: Throwable) {
                    signInLoading.value = null
                }

                override fun onComplete() {
                    signInLoading.value = null
                }

                override fun onSubscribe(s: Subscription) {
                    // Unbounded demand, so the Flowable may deliver every item without
                    // backpressure limits.
                    s.request(Long.MAX_VALUE)
                }
            })
    }

    /**
     * 减重计划
     */
    fun openReducePlan(activity:Activity) {
        MobclickBean.logEvent("HP394_goal_weight")
        MakeReducePlanActivity.intentTo(activity, from = MakeReducePlanActivity.FROM_HOME)
    }

    fun onScaleUpClick(v: View) {
        MobclickBean.logEvent("HP394_scale_up")
        // The non-null assertion throws if the view's context does not lead to an Activity.
        val activity = v.activity!!
        recordWeight(activity)
    }

    fun onRecommendCoachMoreClick(v: View) {
        CommunityPageEvent.jumpCommunityPage("TYPE_SLIM_STAR")
        MobclickBean.logEvent("HP394_recommendation_coach_more")
    }

    fun onNewsClick(v: View) {
        MobclickBean.logEvent("CP400_news")
        val activity = v.activity!!
        ConversationListFragment.intentTo(activity)
    }

    fun onNewCadetsClick(v: View) {
        val activity = v.activity!!
        MobclickBean.logEvent("CP400_new_cadets")
        activity.startActivity(Intent(activity, NewCustomerAuditActivity::class.java))
    }

    fun onSearchClick(v: View) {
        val activity = v.activity!!
        MobclickBean.logEvent("CP400_search")
        activity.startActivity(Intent(activity, CustomerManagementSearchActivity::class.java))
    }

    /**
     * The Boolean from checkFlag arrives as the receiver of the subscribe lambda, which is why it
     * is read through this. False shows a two-button warning whose second button dismisses and
     * calls recordWeight. True goes straight to openReducePlan.
     */
    fun onReduceTargetWeightSetClick(v: View) {
        val activity = v.activity!!
        RepositoryFactory.usrRepository.checkFlag()
            .observeSafely()
            .abortExceptionSubscribe {
                val hasTarget = this
                if (!hasTarget) {
                    val dialog = NormalWarningDialog(activity)
                    dialog.setTitleText("亲，为保证安全减脂，需要获取您的当前体重数据才能设置目标呦～")
                    dialog.setButtonTexts("下次再说", "去上秤")
                    dialog.setButtonCount(2)
                    dialog.setIconRes(2)
                    dialog.setClickListeners({
                        it.dismiss()
                    }, {
                        it.dismiss()
                        recordWeight(activity)
                    })
                    dialog.show()
                } else {
                    openReducePlan(activity)
                }
            }
    }

    /**
     * Loads popup 1 from PopupRepository and passes the success callback's Boolean to the
     * listener. Both the success and failure callbacks reset updateDialogShown, so a later call
     * can request again.
     */
    private fun getUpdateDialogData(listener: ((Boolean) -> Unit)?) {
        fun showNothing() {
            updateDialogShown = false
        }
        if (updateDialogShown) return
        PopupRepository.loadPopup(1, {
            listener?.invoke(it)
            showNothing()
        }, { showNothing() })
    }

    /**
     * Posts an empty JSON object as the body. A non-empty pageUrl goes to onSuccess. An empty one
     * reaches onError with a fixed message, and a request failure passes the throwable's
     * toString() to onError.
     */
    fun checkActivityShare(onSuccess: ((pageUrl: String) -> Unit)?, onError: ((String) -> Unit)?) {
        MicroApi.getApi().loadActivityPageUrl(RetrofitClient.toRequestBody(JsonObject().toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(MicroEntityTransformer())
            .subscribe({
                if (it.data.pageUrl.isNotEmpty()) {
                    onSuccess?.invoke(it.data.pageUrl)
                } else {
                    onError?.invoke("管理师未开启活动请咨询管理师")
                }
            }, {
                onError?.invoke(it.toString())
            })
            .isDisposed
    }

    /**
     * Returns until AppLocalData.updateUseCount reaches 6: at 5 nothing happens, at 6 it
     * continues. Next, flagLiveData picks the branch, with null counted as false. True requires
     * homeCoachGuideIsShow and false requires homeGuideIsShow before getUpdateDialogData runs.
     */
    fun checkUpdateDialog(listener: ((Boolean) -> Unit)?) {
        if (AppLocalData.updateUseCount < 6) {
            return
        }
        if (PreloadDataLoader.flagLiveData.value.safe(false)) {
            if (AppLocalData.homeCoachGuideIsShow) {
                getUpdateDialogData(listener)
            }
        } else {
            if (AppLocalData.homeGuideIsShow) {
                getUpdateDialogData(listener)
            }
        }
    }

    /**
     * Sends source "0" in the JSON body. The entity is then passed through a CacheTransformer
     * keyed KEY_QRCODE_INFO in cache-and-network mode. That is why the stream emits Pairs of
     * entity and Boolean rather than bare entities.
     */
    fun fetchQRcodeInfo(): Observable<Pair<BaseEntity<QRcodeInfoBean>, Boolean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("source", "0")
        val webUrl = jsonObject.toString()
        return ApiRepository.fetchQRcodeInfo(RetrofitClient.toRequestBody(webUrl))
            .compose(BaseEntityTransformer())
            .compose(
                CacheTransformer(object : TypeToken<BaseEntity<QRcodeInfoBean>>() {}, "KEY_QRCODE_INFO")
                    .apply { useCacheAndNetwork() }
            )
    }

    /**
     * fromCache chooses cache-and-network or network-only mode. Each emission stores the Pair's
     * entity data in recommendStar, and an error sets it to null. isLoading is cleared on
     * terminate or dispose, so cancelling the returned Disposable also clears it.
     */
    fun loadRecommendStar(fromCache: Boolean): Disposable {
        return ApiRepository
            .fetchRecommendStar()
            .doOnTerminate { isLoading.value = false }
            .doOnDispose { isLoading.value = false }
            .compose(BaseEntityTransformer())
            .compose(
                CacheTransformer(
                    object : TypeToken<BaseEntity<ResRecommendStar>>() {},
                    "KEY_RECOMMEND_STAR"
                ).apply {
                    if (fromCache) useCacheAndNetwork() else useNetworkOnly()
                }
            )
            .doOnNext {
                recommendStar.value = it.first.data
            }
            .doOnError {
                recommendStar.value = null
            }
            .subscribe(NoOpConsumer(), ErrorLogConsumer())
    }

    /**
     * 将弹窗加入弹窗队列
     */
    fun showDialog(dialog: Dialog, delayProvider: (() -> Long)? = null) {
        // Order and timing of display are left to DialogQueue. delayProvider is passed through
        // unchanged and may be null.
        DialogQueue.enqueue(dialog, delayProvider)
    }

    /**
     * Same pattern as getUpdateDialogData, but loads popup 3 and is guarded by
     * coachReasonDialogShown.
     */
    fun getCoachReasonDialog(listener: ((Boolean) -> Unit)?) {
        fun showNothing() {
            coachReasonDialogShown = false
        }
        if (coachReasonDialogShown) return
        PopupRepository.loadPopup(3, {
            listener?.invoke(it)
            showNothing()
        }, { showNothing() })
    }

    /**
     * 开始上秤
     */
    fun recordWeight(activity: Activity) {
        MobclickBean.logEvent("tools_one_key_scale")
        // Checks run in order. A limited account gets an info dialog, and a forbidden one opens
        // BindCoachFragment with 1. Otherwise WeightExperimentActivity starts for a result with
        // HomeRecordFragment.sequence as the request code.
        if (AppLocalData.isWeightIsLimited) {
            showWarningDialog(activity, "您的账号被其他用户举报\n暂时无法上秤")
        } else if (AppLocalData.isWeightForbidden) {
            BindCoachFragment.start(activity, 1)
        } else {
            val intent = Intent(activity, WeightExperimentActivity::class.java)
            // Only a user with a coach and a network connection is checked for agreement. If the
            // principle with category 4 exists and is not agreed, a PrinciplesDialog is shown and
            // the activity starts only from its confirm callback. In every other case it starts at
            // once.
            if (UserConfigProvider.getInstance().getUserIdentity() == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH && NetworkUtils.isNetworkConnected(activity)) {
                val provider = UserConfigProvider.getInstance()
                val principle = provider.getPrinciplesInfo()?.firstOrNull { it.category == 4 }
                if (principle != null && !principle.hasAgreed) {
                    val dialog = PrinciplesDialog(activity, 1)
                    dialog.setConfirmCallback {
                        dialog.dismiss()
                        activity.startActivityForResult(intent, HomeRecordFragment.sequence)
                    }
                    dialog.show()
                    return
                } else {
                    activity.startActivityForResult(intent, HomeRecordFragment.sequence)
                }
            } else {
                activity.startActivityForResult(intent, HomeRecordFragment.sequence)
            }
        }
    }

    /**
     * 显示 InfoDialog 提示框
     */
    private fun showWarningDialog(activity: Activity, warningText: String) {
        // A new InfoDialog is built on every call, using fixed title and button texts and the
        // notice icon.
        val dialog = InfoDialog(
            activity,
            "提示",
            warningText,
            "我知道了",
            R.drawable.ic_img_notice
        )
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun refreshHomeModules(loadDiskCache: Boolean = false) {
        // Set before subscribing. doOnTerminate and doOnDispose below clear it once the merged
        // stream ends or is cancelled.
        isLoading.value = true
        Observable
            .mergeDelayError(listOf<Observable<out Any>>(
                fetchQRcodeInfo()
            ))
            .doOnTerminate { isLoading.value = false }
            .doOnDispose { isLoading.value = false }
            .doOnNext {
                // Cache-transformed sources emit Pair(entity, Boolean), and the type of the
                // entity's data picks which LiveData to update. Null data skips the item. For
                // example, a ResHotSearch with an empty hotSearchList puts the default keyword
                // back into searchKeyword.
                if (it is Pair<*, *>) {
                    val body = (it.first as BaseEntity<*>).data ?: return@doOnNext
                    when (body) {
                        is ResRecommendStar -> recommendStar.value = body
                        is ResHotSearch -> searchKeyword.value = body.hotSearchList.firstOrNull()?.keyWords ?: "搜索"
                        is TaskCenterBean -> taskCenter.value = body
                        is ResRecommendVideo -> recommendVideo.value = body
                        is ResKnowledge -> knowledge.value = body
                        /** 业务间转跳链接，保存 */
                        is QRcodeInfoBean -> saveQRcodeLinks(body)
                    }
                } else if (it is BaseEntity<*>) {
                    val body = it.data
                }
            }
            .doOnError {
                // Shows the network error text as a toast. ErrorLogConsumer then receives the same
                // error.
                showToast(it.netError())
            }
            .subscribe(NoOpConsumer(), ErrorLogConsumer())
            .isDisposed
    }

    /**
     * 取邀请好友的注册链接
     */
    fun invite(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // Prefers register_url, falls back to url, and uses an empty string when both are null.
        // Errors reach onError as netError() text.
        IxdelixApi.NetApi.Factory.getApi().getInviteGrcode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it.register_url ?: it.url.orEmpty()) }, { onError(it.netError()) })
            .isDisposed
    }

    /**
     * 取“我的转介绍”页面的链接
     */
    fun loadIntroduction(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // Asks the web repository for the URL bean keyed turnIntroduction and hands its url to
        // onSuccess.
        RepositoryFactory.getWebRepository().getWebUrlBean("turnIntroduction")
            .observeSafely()
            .subscribe({ onSuccess(it.url) }, { onError(it.netError()) })
            .isDisposed
    }

    private fun saveQRcodeLinks(body: QRcodeInfoBean) {
        // A null or empty infoList clears all six per-source links but still stores ixdelixUrl.
        if (body.infoList == null || body.infoList?.size == 0) {
            AppLocalData.linkOfSport = ""
            AppLocalData.linkOfVisitor = ""
            AppLocalData.linkOfReduce = ""
            AppLocalData.linkOfHome = ""
            AppLocalData.linkOfCommunity = ""
            AppLocalData.linkOfCoach = ""
            AppLocalData.linkOfIxdelix = body.ixdelixUrl
            return
        }
        for (info in body.infoList!!) {
            // Each entry's source number picks the link it overwrites, and unlisted numbers are
            // ignored. When a source appears twice, the last entry wins. Sources missing from a
            // non-empty list keep their previous links.
            when (info.source) {
                1 -> AppLocalData.linkOfSport = info.info
                2 -> AppLocalData.linkOfVisitor = info.info
                3 -> AppLocalData.linkOfReduce = info.info
                4 -> AppLocalData.linkOfHome = info.info
                5 -> AppLocalData.linkOfCommunity = info.info
                6 -> AppLocalData.linkOfCoach = info.info
                else -> {}
            }
        }
        // Stored on both paths, whatever infoList holds.
        AppLocalData.linkOfIxdelix = body.ixdelixUrl
    }
}
