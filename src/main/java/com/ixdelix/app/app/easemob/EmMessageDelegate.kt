/*
 * Handles a tap on a Hyphenate chat message by reading its custom "type" attribute and opening the
 * matching page, web view, dialog or activity. messageClick is the only public entry and forwards
 * text messages to extraMessageClick, which branches on the type string and reads further string
 * or ext attributes for ids and URLs. Most branches act through the provider from ProviderManager,
 * EaseMobIMClickHelper or the app's current activity, then report back through the optional
 * callback. Network-backed branches start their request and call the callback right away, so the
 * page opens later, when the request succeeds.
 */
package com.ixdelix.app.app.easemob

import android.app.Activity
import android.content.Intent

import com.ixdelix.app.activity.ChatUserInfoActivity
import com.ixdelix.app.activity.CustomerSeeAllKetoneActivity
import com.ixdelix.app.activity.bloodPressure.result.BloodPressureResultFragment
import com.ixdelix.app.activity.healthReport.CustomerHealthReportActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel
import com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.toIntOrZero
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dratavan.android.lib.utils.ActivityStack
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Wraps one message for its whole lifetime, so every click branch reads attributes from the same
 * EMMessage instance.
 */
class EmMessageDelegate(private val message: EMMessage) {

    /**
     * Calls back with processed true for every recognised type, even when a needed attribute,
     * provider or activity is missing and nothing opens. It calls back with false for
     * "ixdelix_sender_task", "has_banned_words_message" and any unknown type.
     */
    private fun extraMessageClick(message: EMMessage, back: ((message: EMMessage, processed: Boolean) -> Unit)?) {
        // A message without the type attribute yields null here, matches no branch and falls to
        // else, so the callback gets false.
        when (message.getStringAttribute(EXTRA_MESSAGE_TYPE, null)) {
            //"此处添加环信自定义消息"
            "bbs_activity" -> {
                // The null-safe call on the provider means a missing provider silently skips
                // navigation, yet the branch still reports processed.
                message.getStringAttribute("url", null)?.let { url -> ProviderManager.getIxdelixProvider()?.setCurrentChat(url) }
                back?.invoke(message, true)
            }
            "bbs_postDiary" -> {
                // Both tid and uid must be present; otherwise no request is made, but the callback
                // below still reports true.
                message.getStringAttribute("tid", null)?.let { tid ->
                    message.getStringAttribute("uid", null)?.let { uid ->
                        observeSafely(IxdelixApi.NetApi.Factory.getApi().judgeTopicIsExist(tid.toString()))
                                .abortExceptionSubscribe {
                                    // The diary page opens only after the server confirms the
                                    // topic still exists; a deleted topic gives a toast instead.
                                    if (data.diaryIsDelete) {
                                        showToast("该帖子内容已被删除！")
                                    } else {
                                        ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.diaryDetailUrl(tid.toString(), uid.toString(), 1))
                                    }
                                }
                    }
                }
                // This fires before the existence check returns, so true means the click was
                // claimed, not that the page has opened.
                back?.invoke(message, true)
            }
            "bbs_recommend" -> {
                message.getStringAttribute("tid", null)?.let { tid ->
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.topicSourceUrl(tid))
                }
                back?.invoke(message, true)
            }
            "bbs_reply" -> {
                // Only tid is required; replyId and parentId are read with an empty-string default
                // and passed on as strings.
                message.getStringAttribute("tid", null)?.let { tid ->
                    message.getStringAttribute("replyId", "").let { replyId ->
                        message.getStringAttribute("parentId", "").let { parentId ->
                            ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.answerInfoUrl(tid, replyId?.toString(), parentId?.toString()))
                        }
                    }
                }
                back?.invoke(message, true)
            }
            "bbs_good" -> {
                message.getStringAttribute("tid", null)?.let { tid ->
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.topicSourceUrl(tid))
                }
                back?.invoke(message, true)
            }
            "bbs_comment" -> {
                message.getStringAttribute("tid", null)?.let { tid ->
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.topicSourceUrl(tid))
                }
                back?.invoke(message, true)
            }
            "bbs_banned", "bbs_imagePicOrNicknameDelete" -> {
                ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.rulesUrl())
                back?.invoke(message, true)
            }
            "bbs_praise", "bbs_attention" -> {
                // Praise and follow notices both open the profile of the uid in the message,
                // converted to an int.
                message.getStringAttribute("uid", null)?.let { uid ->
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.bbsProfileUrl(uid.toIntOrZero()))
                }
                back?.invoke(message, true)
            }


            //"此处添加新的环信自定义消息，每个包含多种消息，统一使用的type"

            "ixdelix_sport_praise", "ixdelix_sport_rank" -> {
                // Praise and rank notices both open the step ranking for the message's dateCode.
                message.getStringAttribute("dateCode", null)?.let { dateCode ->
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.stepRankingUrl(dateCode))
                }
                back?.invoke(message, true)
            }
            "ixdelix_coachInfo" -> {
                //是否为认证
                if(message.getIntAttribute("is_vqualified",0) == 1){
                    // An is_vqualified attribute of 1 opens the personal page for the sender's
                    // parsed user id; any other value, dealer or not, opens the forum profile for
                    // that same id.
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.personalUrl(ContactUtils.parseUserId(message.from).toString()))
                }else if(message.getIntAttribute("is_dealer",0) != 0){
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.bbsProfileUrl(ContactUtils.parseUserId(message.from)))
                }else{
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.bbsProfileUrl(ContactUtils.parseUserId(message.from)))
                }

                back?.invoke(message, true)
            }
            "ixdelix_commonAlert" -> {
                // The alert needs a host activity; with no current activity the dialog is skipped
                // but the click is still reported as processed.
                getActivity()?.let {
                    EaseMobIMClickHelper.commonAlertDeal(message, it)
                }
                back?.invoke(message, true)
            }

            "ixdelix_doctor_service_apply" -> {
                // Doctor service applications reuse the common alert handler, so they show the
                // same kind of dialog as "ixdelix_commonAlert".
                getActivity()?.let {
                    EaseMobIMClickHelper.commonAlertDeal(message, it)
                }
                back?.invoke(message, true)
            }
            "ixdelix_serverGroup_commonAlert" -> {
                // Server-group alerts share the common message alert handler with
                // "ixdelix_commonMessageAlert" below.
                getActivity()?.let {
                    EaseMobIMClickHelper.commonMessageAlertDeal(message, it)
                }
                back?.invoke(message, true)
            }
            "ixdelix_commonMessageAlert" -> {
                getActivity()?.let {
                    EaseMobIMClickHelper.commonMessageAlertDeal(message, it)
                }
                back?.invoke(message, true)
            }

            "ixdelix_sender_task" -> {
                // Task messages are reported as not processed, and this delegate takes no action
                // for them.
                back?.invoke(message, false)
            }
            "ixdelix_sender_myProducts" -> {
                // Opens the product link carried in the message; without productsDetailLinkUrl
                // nothing opens.
                message.getStringAttribute("productsDetailLinkUrl", null)?.let { productLinkUrl ->
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(productLinkUrl)
                }
                back?.invoke(message, true)
            }

            /**
             * 提醒学员记录
             */
            "ixdelix_service_notify" -> {
                // Reading through toString turns a missing ext key into the text "null", so an
                // absent userId becomes "null" and later parses to no number.
                var extMap = message.ext()
                var notifyType = extMap["notifyType"].toString()
                var userId = extMap["userId"].toString()
                var additionInfo = extMap["additionInfo"].toString()
                // Parses additionInfo as a flat string map; malformed JSON is caught by
                // runCatching and gives null, and the text "null" also parses to null, so every
                // extraMap lookup below uses ?.
                val parse: (String) -> Map<String, String>? = { json ->
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    runCatching {
                        Gson().fromJson<Map<String, String>>(json, type)
                    }.getOrNull()
                }
                val extraMap = parse(additionInfo)
                // A fresh view model is built just to carry the user id for the open*Record calls;
                // the other fields of TangbaUserInfo are left as the constructor sets them.
                var customerUserInfo = CustomerUserInfoDetailViewModel().apply {
                    userInfo.value = TangbaUserInfo(
                            userId = userId.toIntOrNull().getIntOrDefault()
                    )
                }
                // An unknown notifyType does nothing, yet the branch still reports processed.
                when (notifyType) {
                    "noRecord" -> {
                        var recordId = extraMap?.get("recordId")
                        // Runs on the main dispatcher so the toasts can show; any exception from
                        // the request, await or checkData is caught and printed, and its message
                        // is shown as a toast.
                        GlobalScope.launch(Dispatchers.Main) {
                            runCatching {
                                MicroApi.getMicroNetApi()
                                        .clickToRemind(hashMapOf<String, Any>("recordId" to recordId.orDefault()))
                                        .await().checkData()
                                showToast("成功提醒学员")
                            }.onFailure {
                                it.printStackTrace()
                                showToast(it.message)
                            }
                        }
                    }
                    "symptomes" -> customerUserInfo.openSymptomRecord()
                    "medical" -> customerUserInfo.openMedicationRecord()
                    "bloodSugar" -> customerUserInfo.openBloodSugarRecord()
                    "bloodPressureDetail" -> {
                        // The blood pressure record id comes from additionInfo, while the user id
                        // comes straight from the ext map.
                        var bloodId = extraMap?.get("bloodId")
                        val bloodPressureRec = hashMapOf(
                                "user_id" to userId.toIntOrZero(),
                                "item_id" to bloodId.toIntOrZero(),
                                "title" to "测量结果"
                        )
                        // Opens BloodPressureResultFragment in a no-title host activity, passing
                        // the map as its arguments.
                        IxdelixNoTitleActivity.launch(ActivityStack.currentActivity()!!, BloodPressureResultFragment::class.java, bloodPressureRec)
                    }
                    "serviceComplete" -> H5Urls.myCommission.goToFullScreenWeb()
                }
                back?.invoke(message, true)
            }

            "ixdelix_sender_healthEvaluate" -> {
                EaseMobIMClickHelper.healthEvaluateDeal(message)
                back?.invoke(message, true)
            }

            "ixdelix_sender_healthPlan" -> {
                EaseMobIMClickHelper.healthEvaluatePlan(message)
                back?.invoke(message, true)
            }

            "ixdelix_sender_healthTest" -> {
                // The cast relies on messageClick forwarding only TXT messages; the message text
                // is the default page title.
                var titleContent = (message.body as EMTextMessageBody).message
                val linkUrl = message.getStringAttribute("linkUrl", "")
                val healthTestType = message.getStringAttribute("testType", "")
                val sendType = message.getStringAttribute("sendType", "")

                // The attributes are read with an empty-string default, so this check only guards
                // against the platform returning null.
                if (linkUrl != null && healthTestType != null && sendType != null) {
                    // A sendType of "0" opens the test itself with tracking parameters; any other
                    // value opens the result page.
                    if ("0" == sendType) {
                        var url: String
                        // The separator depends on an existing query: "page?a=1" becomes
                        // "page?a=1&imId=...", while "page" becomes "page?imId=...".
                        if (linkUrl.contains("?")) {
                            // The link carries the sender's IM id, the current user's id, the test
                            // type and the message id so the page can tie the answer to this
                            // message.
                            url = "$linkUrl&imId=${message.from}&toUserId=${UserConfigProvider.getInstance().getUserId()}&healthTestType=1&testType=$healthTestType&messageId=${message.msgId}"
                        } else {
                            url = "$linkUrl?imId=${message.from}&toUserId=${UserConfigProvider.getInstance().getUserId()}&healthTestType=1&testType=$healthTestType&messageId=${message.msgId}"
                        }
                        // Only test types "0" and "1" replace the title; any other type keeps the
                        // message text.
                        if (healthTestType == "0") {
                            titleContent = "肥胖健康问题测试"
                        } else if (healthTestType == "1") {
                            titleContent = "精准减脂评估"
                        }
                        ProviderManager.getIxdelixProvider()?.showConversation(url, true, true, titleContent)
                    } else {
                        if (healthTestType == "0") {
                            titleContent = "肥胖健康问题测试结果"
                        } else if (healthTestType == "1") {
                            titleContent = "精准减脂评估结果"
                        }
                        var sendUrl: String
                        // Verified coaches and sales coaches view the sender's result, so the
                        // sender id is appended; other users append the recipient id instead.
                        if (UserConfigProvider.getInstance().isVerifiedCoach() || UserConfigProvider.getInstance().isCoachSale()) {
                            if (linkUrl.contains("?")) {
                                sendUrl = "$linkUrl&toUserId=${ContactUtils.parseUserId(message.from)}"
                            } else {
                                sendUrl = "$linkUrl?toUserId=${ContactUtils.parseUserId(message.from)}"
                            }
                        } else {
                            if (linkUrl.contains("?")) {
                                sendUrl = "$linkUrl&toUserId=${ContactUtils.parseUserId(message.to)}"
                            } else {
                                sendUrl = "$linkUrl?toUserId=${ContactUtils.parseUserId(message.to)}"
                            }
                        }
                        ProviderManager.getIxdelixProvider()?.showConversation(sendUrl, true, true, titleContent)
                    }
                }
                back?.invoke(message, true)
            }

            "ixdelix_sender_rebackGoods" -> {
                EaseMobIMClickHelper.reBack(message)
                back?.invoke(message, true)
            }

            "ixdelix_sender_collection" -> {
                val extMap = message.ext()
                // A missing or non-numeric collectType becomes null here and is passed on through
                // getIntOrDefault.
                val collectType = extMap["collectType"].toString().toIntOrNull()
                val tableId = extMap["tableId"].toString().toIntOrNull()
                // A throwaway favorites view model resolves which page to open for the collect
                // type and table id, using the current activity.
                MyFavoriteViewModel().openFavoriteTarget(
                        collectType.getIntOrDefault(),
                        tableId.getIntOrDefault(),
                        App.get().currentActivity)
                back?.invoke(message, true)
            }

            "ixdelix_sender_urlLink" -> {
                EaseMobIMClickHelper.urlLinkDeal(message)
                back?.invoke(message, true)
            }

            "customer_ketone" -> {
                // Opens the ketone list for managed_user_id; the intent's context and the start
                // call both use the current activity.
                message.getStringAttribute("managed_user_id", null)?.let { managedUserId ->
                    val intent = Intent(getActivity(), CustomerSeeAllKetoneActivity::class.java)
                    intent.putExtra("user_id", managedUserId.toIntOrZero())
                    getActivity()?.startActivity(intent)
                }
                back?.invoke(message, true)
            }
            "customer_time"->{
                // Opens a one-to-one chat with the IM id given in the message.
                message.getStringAttribute("imId",null)?.let { imId ->
                    ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat,imId)
                }
                back?.invoke(message, true)
            }
            //客户报告
            "customer_log" -> {
                // Both log_id and managed_user_id must be present; without either nothing opens,
                // but the click is still reported as processed.
                message.getStringAttribute("log_id", null)?.let { log_id ->
                    var gender = message.getStringAttribute("gender", null)
                    val imagePic = message.getStringAttribute("imagePic", null)
                    val managedUserId = message.getStringAttribute("managed_user_id", null)
                    // When nickName is absent the managed user id is shown as the name, so "123"
                    // with no nickname is shown as "123".
                    var nickName = message.getStringAttribute("nickName", null)
                    if (managedUserId != null) {
                        if (nickName == null) {
                            nickName = managedUserId
                        }
                        getActivity()?.let {
                            // A gender of "f" maps to 0 and anything else, including a missing
                            // gender, maps to 1; a missing imagePic becomes an empty string.
                            CustomerHealthReportActivity.intentTo(it, log_id, HealthReportUserBean(if ("f" != gender) 1 else 0, nickName, managedUserId, imagePic
                                    ?: ""), true)
                        }
                    }
                }
                back?.invoke(message, true)
            }

            "has_banned_words_message" -> {
                // Messages flagged for banned words are reported as not processed, and no action
                // is taken here.
                back?.invoke(message, false)
            }
            "reduce_course" -> {
                // Opens the course URL from the ixdelix_url attribute.
                message.getStringAttribute("ixdelix_url",null)?.let {
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(it)
                }
                back?.invoke(message, true)
            }
            "ixdelix_commonInfo" -> {
                // Only received messages open the sender's info page; tapping one's own sent
                // message does nothing but still reports processed.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    var imId = message.from
                    // The contact is looked up by the sender's IM id, and the info page opens only
                    // when that lookup succeeds.
                    observeSafely(ContactApi.loadContactByImId(imId).toObservable())
                            .abortExceptionSubscribe {
                                // ixdelixId is turned into text and then into an int for the info
                                // screen.
                                val bean = this
                                getActivity()?.let { activity ->
                                    ChatUserInfoActivity.startChatUserInfoActivity(activity, ChatUserInfoActivity.UserType.TO_USER_TYPE_COMMON, "${bean.ixdelixId}".toIntOrZero(), bean.username)
                                }

                            }
                }
                back?.invoke(message, true)
            }

            else -> back?.invoke(message, false)
        }

    }

    /**
     * Reads the app's current activity each time it is called, so the result is null whenever no
     * activity is current.
     */
    private fun getActivity(): Activity? {
        return App.getInstance().currentActivity
    }

    /**
     * Messages that are not text return without invoking the callback, so a caller waiting on it
     * gets no reply for images, voice and the like.
     */
    fun messageClick(back: ((message: EMMessage, processed: Boolean) -> Unit)? = null) {
        when (message.type) {
            EMMessage.Type.TXT -> extraMessageClick(message, back)
            else -> Unit
        }
    }

    companion object {
        /**
         * Attribute key that holds the custom message type and picks the branch in
         * extraMessageClick.
         */
        const val EXTRA_MESSAGE_TYPE = "type"
    }
}
