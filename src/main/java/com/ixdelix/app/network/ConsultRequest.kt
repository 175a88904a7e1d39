/*
 * Routes a user's request to consult into a chat through one lazily created ConsultRequest. It
 * first checks the user's role, then picks the first chat target it can find: a special group chat
 * when source is "301", a stored contact, or a server call. The server call either opens the
 * returned chat or launches the coach search page. consultLegacy does this in a main-thread
 * coroutine with a suspending API call. The deprecated consult chains Rx subscriptions, and each
 * failed lookup falls through to the next one. Both report to the optional listener: -1 when a
 * chat target was found, 0 on refusal or failure, 2 when coach search was launched, and 3 (consult
 * only) for a queue record, while codes 1 or 11 also persist consultStat as 2.
 */
package com.ixdelix.app.network

import android.annotation.SuppressLint
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.fragment.CoachSearchFragment
import com.ixdelix.app.widget.dialog.CancelDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.hyphenate.chat.EMMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ConsultRequest {
    companion object {


        /**
         * Holds the single instance; it stays null until the first getInstance call and is reused
         * after that.
         */
        private var sInstance: ConsultRequest? = null

        /**
         * The property below compiles to a JVM getter named getInstance(), which would clash with
         * this function's JVM signature, so Java sees this function as obtain instead.
         */
        @JvmName("obtain")
        fun getInstance(): ConsultRequest {
            if (sInstance == null) sInstance =
                ConsultRequest()
            return sInstance!!
        }

        /** The same single instance, for callers that read it as a property. */
        @JvmStatic
        val instance: ConsultRequest
            get() = getInstance()
    }

    /**
     * Read from and written to preferences under "consult_stat_key" on every access, so the value
     * outlives this object; it reads as 1 when nothing is stored, and the only value this class
     * writes is 2.
     */
    var consultStat: Int
        get() = PreferencesUtils.getInt("consult_stat_key", 1)
        set(stat) {
            PreferencesUtils.putInt("consult_stat_key", stat)
        }

    /**
     *@param source 渠道
     */
    @SuppressLint("CheckResult")
    fun consultLegacy(
        source: String,
        listener: ((Int) -> Unit)? = null
    ) {
        // Runs before any role check, so the IM login is requested even for users who are then
        // refused; if the provider is null, the call is skipped.
        ProviderManager.getIxdelixProvider()?.loginIM(true)
        // Coach users are refused with a toast and listener value 0, and no chat lookup happens.
        if (UserConfigProvider.getInstanceOrCreate().isCoach()) {
            showToast("您是管理师，无法咨询其他管理师")
            listener?.invoke(0)
        } else if (UserConfigProvider.getInstanceOrCreate().isMinorUser()) {
            // Minor users get a dialog on the current activity; listener 0 is delivered only when
            // the dialog invokes its callback, not right away.
            CancelDialog(
                App.getInstance().currentActivity
            ) { listener?.invoke(0) }.show()
        } else when {

            // Taken only when source is "301" and a special group chat exists; any other source,
            // or a missing group, goes to the contact and server path.
            source == "301" && DataServiceManager.getInstance().getSpecialGroupChat() != null -> {
//                加糖群聊
                val addtionalSugarGroup =
                    DataServiceManager.getInstance().getSpecialGroupChat()
                // getSpecialGroupChat is read a second time here; if that read returns null, the
                // call ends with no chat and no listener call.
                if (addtionalSugarGroup != null) {
                    listener?.invoke(-1)
                    ProviderManager.getIxdelixProvider()?.goChatActivity(
                        EMMessage.ChatType.GroupChat,
                        addtionalSugarGroup.groupID
                    )
                    return
                }
            }
            else -> {
                // Runs on the main dispatcher, so the suspending request below and the toast,
                // listener and activity calls after it all happen on the main thread.
                MainScope().launch {
                    //                        加个人群
                    val isHandle = with(DataServiceManager.getInstance().getDealerContacts()) {
                        this?.firstOrNull { it.dealer == 3 }?.let {
                            listener?.invoke(-1)
                            ProviderManager.getIxdelixProvider()?.goChatActivity(
                                EMMessage.ChatType.Chat,
                                it.huanxinID
                            )
                            // Leaves the with block with true, so lower-priority dealer values are
                            // not checked.
                            return@with true
                        }
                        this?.firstOrNull { it.dealer == 2 }?.let {
                            listener?.invoke(-1)
                            ProviderManager.getIxdelixProvider()?.goChatActivity(
                                EMMessage.ChatType.Chat,
                                it.huanxinID
                            )
                            return@with true
                        }
                        this?.firstOrNull { it.dealer == 1 }?.let {
                            listener?.invoke(-1)
                            ProviderManager.getIxdelixProvider()?.goChatActivity(
                                EMMessage.ChatType.Chat,
                                it.huanxinID
                            )
                            return@with true
                        }
                        return@with false
                    }
                    // A stored contact match ends the coroutine here, so no server request is
                    // made.
                    if (isHandle)
                        return@launch

//                        请求新人群
                    try {
                        // The suspending call sends the stored user address as "regions" plus the
                        // source; any Throwable it throws goes to the catch below.
                        val bean = IxdelixApi.NetApi.Factory.getApi().launchConsultSus(
                            hashMapOf(
                                "regions" to AppLocalData.userAddress,
                                "source" to source
                            )
                        )

                        // Records whether an outcome was already reported, which decides whether
                        // listener 0 and the server's alertMsg toast are still due.
                        var isJoinHuanxin = false

                        // 可以直接聊天
                        if (bean.code == 10) {
                            // Code 10 only counts when data is present; code 10 with null data
                            // falls through to listener 0 and the alertMsg toast.
                            bean.data?.let {
                                // The consult record is stored without waiting for the result, so
                                // the chat opens at once, and errors from the store are handled
                                // inside abortExceptionSubscribe.
                                RepositoryFactory.getContactsRepository().updateConsult(it)
                                    .observeSafely().abortExceptionSubscribe()
                                ProviderManager.getIxdelixProvider()
                                    ?.goChatActivity(
                                        EMMessage.ChatType.Chat,
                                        it.imId
                                    )
                                isJoinHuanxin = true
                                listener?.invoke(-1)
                            }
                        }

                        // 记录咨询状态并打开管理师搜索页
                        if (bean.code == 1 || bean.code == 11) {
                            // Trace: code 11 persists consultStat as 2, reports 2 and opens coach
                            // search with no toast, while code 5 reports 0 and shows alertMsg.
                            consultStat = 2
                            listener?.invoke(2)
                            CoachSearchFragment.launch(
                                App.getInstance().currentActivity, source
                            )
                            isJoinHuanxin = true
                        } else if (!isJoinHuanxin) {
                            listener?.invoke(0)
                        }

                        if (!isJoinHuanxin)
                            showToast(bean.alertMsg)
                    } catch (e: Throwable) {
                        // A network or parsing failure logs the message, shows a generic retry
                        // toast and reports 0.
                        e.message.logWithHint()
                        showToast("咨询失败，请稍后重试")
                        listener?.invoke(0)
                    }

                }
            }
        }
    }

    /**
     * Unlike consultLegacy, the coach and minor checks run only after the profile, detail and
     * consult lookups have all failed, so such a user with a stored chat is still sent there.
     */
    @Deprecated("原有逻辑")
    @SuppressLint("CheckResult")
    fun consult(
        source: String,
        listener: ((Int) -> Unit)?
    ) {
        ProviderManager.getIxdelixProvider()?.loginIM(true)
        // Only "301" gets special handling; if that group is null, the flow continues to the
        // profile lookup like any other source.
        when (source) {

            "301" -> {
                //                加糖群聊
                val addtionalSugarGroup =
                    DataServiceManager.getInstance().getSpecialGroupChat()
                if (addtionalSugarGroup != null) {
                    listener?.invoke(-1)
                    ProviderManager.getIxdelixProvider()?.goChatActivity(
                        EMMessage.ChatType.GroupChat,
                        addtionalSugarGroup.groupID
                    )
                    return
                }
            }
        }

        // 直接获取个人群
        RepositoryFactory.getContactsRepository()
            .currentUserProfile
            .observeSafely()
            .subscribe({
                // The lookups are chained through error callbacks: each one starts only when the
                // previous one failed, and a success ends the chain with that chat, whose id may
                // be null.
                listener?.invoke(-1)
                ProviderManager.getIxdelixProvider()?.goChatActivity(
                    EMMessage.ChatType.Chat,
                    it?.huanxinID
                )
            }, {

                //                        获取私教 如果私教群存在，直接聊天
                RepositoryFactory.getContactsRepository()
                    .currentUserDetail
                    .observeSafely()
                    .subscribe({
                        // Mall purchase users only get the coach chat set as the current chat
                        // without opening a page, yet both branches report -1 below.
                        if (UserConfigProvider.getInstanceOrCreate().isMallPurchaseUser()) {
                            // mall buyers: the coach chat becomes the current chat (no chat page opened)
                            ProviderManager.getIxdelixProvider()?.setCurrentChat(it?.huanxinID)
                        } else {
                            ProviderManager.getIxdelixProvider()?.goChatActivity(
                                EMMessage.ChatType.Chat,
                                it?.huanxinID
                            )
                        }
                        listener?.invoke(-1)
                    }, {
//                        获取咨询群 如果咨询群存在 直接聊天
                        RepositoryFactory.getContactsRepository()
                            .getConsultById(UserConfigProvider.getInstanceOrCreate().userId.toIntOrNull() ?: 0)
                            .observeSafely()
                            .subscribe({
                                // The consult id is userId parsed as an Int, or 0 when it isn't
                                // numeric, so "abc" looks up id 0.
                                listener?.invoke(-1)
                                ProviderManager.getIxdelixProvider()?.goChatActivity(
                                    EMMessage.ChatType.Chat,
                                    it?.imId
                                )
                            }, {
                                // Reached only when all three earlier lookups failed, so the role
                                // refusal sits deep in the chain here.
                                if (UserConfigProvider.getInstanceOrCreate().isCoach()) {
                                    showToast("您是管理师，无法咨询其他管理师")
                                    listener?.invoke(0)
                                } else if (UserConfigProvider.getInstanceOrCreate().isMinorUser()) {
                                    CancelDialog(
                                        App.getInstance().currentActivity
                                    ) { listener?.invoke(0) }.show()
                                } else {

//                        查询排队记录 如果排队记录存在，直接聊天
                                    RepositoryFactory.getContactsRepository()
                                        .consultList
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            // This lookup sets its own io and main schedulers
                                            // instead of observeSafely; on success it opens the
                                            // first record's imId and reports 3.
                                            listener?.invoke(3)
                                            ProviderManager.getIxdelixProvider()?.goChatActivity(
                                                EMMessage.ChatType.Chat,
                                                it.first().imId
                                            )
                                        }, {

                                            //                                        调服务接口 加入排队
                                            ApiRepository.launchConsult(source)
                                                .subscribe({ bean ->


                                                    var isJoinHuanxin = false

                                                    // The response is handled like consultLegacy's, but
                                                    // the request comes from ApiRepository.launchConsult
                                                    // built from source alone.
                                                    if (bean.code == 10) {
                                                        bean.data?.let {
                                                            RepositoryFactory.getContactsRepository()
                                                                .updateConsult(it)
                                                                .observeSafely().abortExceptionSubscribe()

                                                            ProviderManager.getIxdelixProvider()
                                                                ?.goChatActivity(
                                                                    EMMessage.ChatType.Chat,
                                                                    it.imId
                                                                )

                                                            isJoinHuanxin = true
                                                            listener?.invoke(-1)
                                                        }
                                                    }

                                                    // Codes 1 and 11 mark the consult state and launch
                                                    // coach search even if code 10 logic ran, although a
                                                    // single code can't match both.
                                                    if (bean.code == 1 || bean.code == 11) {
                                                        consultStat = 2
                                                        listener?.invoke(2)
                                                        CoachSearchFragment.launch(
                                                            App.getInstance()
                                                                .currentActivity, source
                                                        )
                                                        isJoinHuanxin = true
                                                    } else if (!isJoinHuanxin) {
                                                        listener?.invoke(0)
                                                    }

                                                    // The server's alertMsg is shown only when no chat
                                                    // or search page was opened.
                                                    if (!isJoinHuanxin)
                                                        showToast(bean.alertMsg)


                                                }, {
                                                    // A failed launch request logs the message, shows
                                                    // the retry toast and reports 0, which ends the
                                                    // chain.
                                                    it.message.logWithHint()
                                                    showToast("咨询失败，请稍后重试")
                                                    listener?.invoke(0)
                                                })
                                        })
                                }

                            })

                    })


            })
    }
}
