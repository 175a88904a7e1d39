/*
 * Turns taps on custom chat messages into navigation: each public method reads string and int
 * attributes from an EMMessage and then opens a URL or conversation through
 * ProviderManager.ixdelixProvider, launches an in-app screen, or calls a backend alert endpoint.
 * commonAlertDeal dispatches first on skipType and then on a skipId or eventId taken from JSON
 * attributes, while the other methods append query parameters to linkUrl with addUrlParams.
 * Network replies go to the small Consumer classes in this package, which show toasts, call
 * saveReceivedNotify or open the next screen. The object keeps no state, and a null
 * ixdelixProvider turns every provider call into a no-op.
 */
package com.ixdelix.app.app.easemob

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.ixdelix.app.activity.CustomerDetailActivity
import com.ixdelix.app.activity.StudentsVerifyFragment
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.circumference.AbdominalCircumferenceActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerActivity
import com.ixdelix.app.activity.evaluate.CoachEvaluationActivity
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.addUrlParams
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.parseIntOrZero
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.chat.DiabetesTestNames
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.ixdelix.loginmodule.ui.create.fragment.BirthdayFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dratavan.android.dialog.utils.hideLoadingDialog
import com.dratavan.android.dialog.utils.showLoadingDialogWithMessage
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.extension.safeInt
import com.dratavan.android.lib.extension.safeJSONObject
import com.dratavan.android.lib.extension.safeString
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object EaseMobIMClickHelper {

    /**
     * Handles a tapped alert message by skipType: 0 opens a conversation, 1 opens linkUrl, 3
     * routes by skipId inside clientInsideSkipUrl, and 2 runs an action chosen by eventId inside
     * clientInsideSkipEventType. Any other value, including the -1 used when the attribute is
     * absent, does nothing.
     */
    fun commonAlertDeal(message: EMMessage, activity: Activity) {
        val skipType =
            message.getIntAttribute("skipType", -1)
        val blUrl = message.getStringAttribute("blH5_skipUrl", "")
        val url = message.getStringAttribute("linkUrl", "")
        val title = message.getStringAttribute("linkTitle", "")
        // Defaulting to "{}" lets the parses below succeed when these attributes are absent.
        val clientInsideSkipUrl = message.getStringAttribute("clientInsideSkipUrl", "{}")
        val clientInsideSkipEventType = message.getStringAttribute(
            "clientInsideSkipEventType",
            "{}"
        )

        // org.json throws JSONException on text that is not an object, and this runs before the
        // skipType branch, so both attributes must hold JSON objects whatever the skipType.
        val jsonObject = JSONObject(clientInsideSkipUrl)
        val clientInsideSkipEventTypeJson = JSONObject(clientInsideSkipEventType)


        // The same text is parsed again with Gson to read skipBody.userId and skipBody.logId; the
        // null-safe chain yields null when skipBody or either key is missing.
        val userIdJson = JsonParser().parse(clientInsideSkipUrl)
        val userId = userIdJson.asJsonObject?.getAsJsonObject("skipBody")?.getAsJsonPrimitive("userId")?.asString
        val healthLogIdJson = JsonParser().parse(clientInsideSkipUrl)
        val logId =
            healthLogIdJson.asJsonObject?.getAsJsonObject("skipBody")?.getAsJsonPrimitive("logId")?.asString

        if (skipType == 0) {
            // The second flag is false here, while commonMessageAlertDeal passes true for the same
            // skipType.
            ProviderManager.ixdelixProvider?.showConversation(url, false, true, title)
        } else if (skipType == 1) {
            ProviderManager.ixdelixProvider?.setCurrentChat(url)
        } else if (skipType == 3) {
            // getString throws JSONException when skipId is missing, so a skipType 3 message must
            // carry it.
            val skipId = jsonObject.getString("skipId")
            when (skipId) {
                "blApp_skipUrl_3", "blApp_skipUrl_4", "blApp_skipUrl_5" -> {
                    // These three skip ids share the health plan change flow, which may check with
                    // the server before opening the page.
                    goChangeHealthPlan(jsonObject)
                }
                "blApp_skipUrl_2" -> {
                    // Both ids must be present; if either is null or empty the tap does nothing.
                    if (!userId.isNullOrEmpty() && !logId.isNullOrEmpty()) {
                        StudentsVerifyFragment.intentTo(
                            activity,
                            userId.parseIntOrZero(),
                            logId.parseIntOrZero()
                        )
                    }
                    return
                }
                "blApp_skipUrl_1" -> {
                    UrineKetoneActivity.intentTo(activity)
                    return
                }
                "blApp_skipUrl_9" -> {
                    val skipBody = jsonObject.optJSONObject("skipBody")
                    val toChatUsername = skipBody.safeString("")
                    val groupChatId = skipBody.safeString("groupChatId")
                    // A non-empty groupChatId wins and opens that group chat; otherwise a
                    // one-to-one chat is opened.
                    if (groupChatId.isNotEmpty()) {
                        ProviderManager.ixdelixProvider?.goChatActivity(
                            EMMessage.ChatType.GroupChat,
                            groupChatId
                        )
                    } else
                        ProviderManager.ixdelixProvider?.goChatActivity(
                            EMMessage.ChatType.Chat,
                            toChatUsername
                        )
                    return
                }
                "blApp_skipUrl_10" -> {
                    val jsonBody = jsonObject.optJSONObject("skipBody")
                    val linkUrl = jsonBody.safeString("linkUrl")
                    // Opens skipBody.linkUrl through the same provider call used for every web
                    // link in this object.
                    startWebActivity(linkUrl)
                }
                "blApp_skipUrl_11" -> {
                    activity.startActivity(Intent(activity, AbdominalCircumferenceActivity::class.java))
                    return
                }
                "blApp_skipUrl_6" -> {
                    //查看体检报告
                    val jsonBody = jsonObject.optJSONObject("skipBody")
                    val studentId = jsonBody.safeString("userId")
                    // Request body for getUserDetail: the student's id as managed_userId plus
                    // fixed tag_ld and page values.
                    val body = JsonObject()
                    body.addProperty("managed_userId", studentId)
                    body.addProperty("tag_ld", "2")
                    body.addProperty("page", 1)
                    // This dialog is hidden by MedicalReportOpenConsumer on success and by
                    // LoadingDismissErrorConsumer on error, so both subscribers must keep that
                    // call or the dialog stays up.
                    activity.showLoadingDialogWithMessage("")
                    IxdelixApi.NetApi.Factory.getApi().getUserDetail(
                        RetrofitClient.toRequestBody(body.toString())
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            MedicalReportOpenConsumer(activity, studentId),
                            LoadingDismissErrorConsumer(activity)
                        )
                }
                "blApp_skipUrl_7" -> {
                    val jsonBody = jsonObject.optJSONObject("skipBody")
                    val studentId = jsonBody.safeString("userId")
                    val intent = Intent(activity, CircumferenceMangerActivity::class.java)
                    // CircumferenceMangerActivity receives the student's id under the "user_id"
                    // extra.
                    intent.putExtra("user_id", studentId)
                    activity.startActivity(intent)
                }
                "blApp_skipUrl_8" -> {
                    val jsonBody = jsonObject.optJSONObject("skipBody")
                    val linkUrl = jsonBody.safeString("linkUrl")
                    startWebActivity(linkUrl)
                }
                "blApp_skipUrl_12" -> {
                    val jsonBody = jsonObject.optJSONObject("skipBody")
                    val reduceStage = jsonBody.safeString("reduceStage")
                    val userId = jsonBody.safeString("userId")
                    val avatar = jsonBody.safeString("imageUrl")
                    val nickName = jsonBody.safeString("nickname")
                    val gender = jsonBody.safeString("gender")
                    // Opens the customer detail screen with the fields read from skipBody,
                    // converting userId with parseIntOrZero.
                    CustomerDetailActivity.intentTo(
                        activity, userId.parseIntOrZero(), nickName,
                        avatar, if ("" == gender) "" else "", reduceStage

                    )
                }
                else -> {
                    // Unknown skipId: fall back to the blH5_skipUrl link when the message has one,
                    // otherwise ask the user to upgrade the app.
                    if (blUrl.isNotEmpty())
                        ProviderManager.ixdelixProvider?.setCurrentChat(blUrl)
                    else ToastUtils.show("版本低，请升级到最新版本")
                }
            }
        } else if (skipType == 2) {
            // eventId selects the action and eventBody carries its parameters.
            val eventType = clientInsideSkipEventTypeJson.safeInt("eventId")
            // Falls back to an empty object if reading eventBody throws.
            val eventBody: JSONObject = try {
                clientInsideSkipEventTypeJson.optJSONObject("eventBody")
            } catch (e: Exception) {
                JSONObject("{}")
            }

            when (eventType) {
                0 -> {
                    val studentUserId = eventBody.safeString("")
                    // Result codes are handled by StudentAlertSentConsumer; request errors are
                    // dropped by AlertErrorIgnoreConsumer.
                    ApiRepository.warningUploadKetoneLog(studentUserId)
                        .subscribe(
                            StudentAlertSentConsumer(message),
                            AlertErrorIgnoreConsumer
                        )
                }
                1 -> {
                    val studentUserId = eventBody.safeString("")
                    eventBody.safeString("toUserName")
                    val alertGrade = eventBody.safeString("alertGrade")
                    val continuously = eventBody.safeString("continuously")
                    // StudentNoticeConsumer runs in doOnNext, so it sees each reply before the
                    // ignoring subscriber, and an exception it throws reaches
                    // NoticeErrorIgnoreConsumer as an error.
                    ApiRepository.warningStopReduceWeight(
                        studentUserId,
                        alertGrade,
                        continuously
                    ).doOnNext(StudentNoticeConsumer(message))
                        .subscribe(
                            AlertResultIgnoreConsumer,
                            NoticeErrorIgnoreConsumer
                        )
                }
                2 -> {
                    val studentUserId = eventBody.safeString("")
                    // Same pattern as event 1, with HandledNoticeConsumer reacting to the reply
                    // codes in doOnNext.
                    ApiRepository.warningToPhysicalExamination(studentUserId)
                        .doOnNext(HandledNoticeConsumer(message))
                        .subscribe(
                            ResultIgnoreConsumer,
                            ResultErrorIgnoreConsumer
                        )
                }
                3 -> {
                    val studentId =
                        eventBody.safeString("studentUserId")
                    val dateTime =
                        eventBody.safeString("abnormalDate")
                    // If the abnormal record belongs to the current user, their own daily data for
                    // that date opens; otherwise the customer management screen for that student
                    // opens. GlobalScope posts the work to the main thread without tying it to the
                    // activity's lifecycle.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (studentId == UserConfigProvider.get().userId) {
                            FunctionsViewModel().openDailyData(dateTime)
                        } else {
                            EaseChatRow.toCustomerManageWithId(
                                studentId.parseIntOrZero(),
                                activity
                            )
                        }
                    }
                }
                4 -> {
                    // testType values 0 to 5 map to entry screens, with 1 and 5 opening the same
                    // one; any other value does nothing.
                    val eventTitleType = eventBody.safeInt("testType")
                    val funModel = FunctionsViewModel()
                    when (eventTitleType) {
                        0 -> funModel.openBloodRecordActivity()
                        1 -> funModel.openServeReduce()
                        2 -> funModel.openBloodPressureEntry()
                        3 -> funModel.openDayCalorieDetail()
                        4 -> funModel.openUrineKetoneAdd()
                        5 -> funModel.openServeReduce()
                    }
                }
                5 -> {
                    val alertType = eventBody.safeInt("alertType")
                    val alertUserId = eventBody.safeString("alertUserId")
                    val alertUserName = eventBody.safeString("alertUserName")
                    // Request parameters: the current user's id as fromUserId and alertType as
                    // source.
                    val map = hashMapOf<String, Any>(
                        "fromUserId" to UserConfigProvider.get().userId,
                        "source" to alertType,
                        "" to alertUserId
                    )
                    GlobalScope.launch(Dispatchers.Main) {
                        // Any exception from showing the dialog, the request or checkData ends up
                        // in exceptionOrNull, whose handler hides the dialog and toasts the
                        // exception message, so the dialog is hidden on both paths.
                        kotlin.runCatching {
                            activity.showLoadingDialogWithMessage("")
                            // If checkData throws, the failure handler below runs instead of the
                            // success toast.
                            MicroApi.getApi().clickToRemind(map).await().checkData()
                            activity.hideLoadingDialog()
                            "${alertUserName}".showToast()
                        }.exceptionOrNull()?.let {
                            activity.hideLoadingDialog()
                            it.message.showToast()
                        }
                    }
                }
                6 -> {
                    val studentId =
                        eventBody.safeString("studentUserId")
                    GlobalScope.launch(Dispatchers.Main) {
                        // Opens the customer management screen for the student named in eventBody,
                        // on the main thread.
                        EaseChatRow.toCustomerManageWithId(
                            studentId.parseIntOrZero(),
                            activity
                        )
                    }
                }
                7 -> {
                    val numberCode =
                        eventBody.safeString("numberCode")
                    GlobalScope.launch(Dispatchers.Main) {
                        // Opens the evaluation screen for the service order identified by
                        // numberCode.
                        CoachEvaluationActivity.startDoctorServiceOrderEvaluationActivity(
                            activity,
                            numberCode
                        )
                    }
                }
                8 -> {
                    val userId = eventBody.safeString("appointmentPublishUserId")
                    GlobalScope.launch(Dispatchers.Main) {
                        // Only the user who published the appointment can open the reservation
                        // team screen; anyone else gets a toast.
                        if (UserConfigProvider.get().userId == userId) {
                            BRouters.DoctorReservationTeamFragment.navigationWrapActivity()
                        } else {
                            "该功能仅限被服务用户使用".showToast()
                        }
                    }
                }
                9 -> {
                    val studentId =
                        eventBody.safeString("studentUserId")
                    val dateTime =
                        eventBody.safeString("abnormalDate")
                    GlobalScope.launch(Dispatchers.Main) {
                        // Like event 3, except that another viewer gets the dealer's daily detail
                        // for that date instead of the customer management screen.
                        if (studentId == UserConfigProvider.get().userId) {
                            FunctionsViewModel().openDailyData(dateTime)
                        } else {
                            FunctionsViewModel().openDailyDetailByDealer(
                                studentId.parseIntOrZero(),
                                dateTime
                            )
                        }
                    }
                }
                10 -> {
                    val studentId =
                        eventBody.safeString("studentUserId")
                    val dietitianId =
                        eventBody.safeString("doctorUserId")
                    val coachId =
                        eventBody.safeString("coachUserId")
                    val makePlanUrl =
                        eventBody.safeString("makePlanUrl")
                    val instanceOrCreate =
                        UserConfigProvider.getInstance()
                    val userId = instanceOrCreate.userId
                    // The screen depends on which role id in eventBody equals the current user:
                    // the student opens blood sugar recording, while the coach or dietitian opens
                    // makePlanUrl. Any other user gets nothing. The checks run in that order, so
                    // if ids coincide the student branch wins.
                    if (userId == studentId) {
                        //血糖自测
                        BRouters.TangbaBloodSugarRecordActivity.navigation(
                            bundle = bundleOf(
                                "user_id" to studentId
                            )
                        )
                    } else if (userId == coachId) {
                        startWebActivity(makePlanUrl)
                    } else if (userId == dietitianId) {
                        startWebActivity(makePlanUrl)
                    }
                }

            }
        }
    }


    /**
     * Lighter handler for common message alerts: skipType 0 opens the conversation with true as
     * the second flag and skipType 1 opens linkUrl. Other values do nothing.
     */
    fun commonMessageAlertDeal(message: EMMessage, activity: Activity) {
        val skipType =
            message.getIntAttribute("skipType", -1)
        val url = message.getStringAttribute("linkUrl", "")
        val title = message.getStringAttribute("linkTitle", "")

        if (skipType == 0) {
            //客户端内跳转聊天
            ProviderManager.ixdelixProvider?.showConversation(url, true, true, title)
        } else if (skipType == 1) {
            //url跳转
            val type = message.getStringAttribute("type", "")
            // Only for the ixdelix_serverGroup_commonAlert type is the current user's id appended
            // as clickUserId before the URL opens.
            if (type == "ixdelix_serverGroup_commonAlert") {
                ProviderManager.ixdelixProvider?.setCurrentChat(
                    url.addUrlParams(
                        "clickUserId" to UserConfigProvider.getInstance().userId
                    )
                )
            } else
                ProviderManager.ixdelixProvider?.setCurrentChat(url)
        }
    }

    /**
     * Opens a health evaluation page with parameters chosen by sendType. For "0" the sender is
     * taken as the coach and the current user as the common user, and the test types and message
     * id are added. For "1" the roles swap and the ME_evaluation_result event is tracked. Any
     * other sendType opens linkUrl with an empty parameter map.
     */
    fun healthEvaluateDeal(message: EMMessage) {
        val url = message.getStringAttribute("linkUrl", "")
        val testType = message.getStringAttribute("testType", "0")
        val sendType = message.getStringAttribute("sendType", "0")
        val healthTestType = message.getStringAttribute("healthTestType", "0")
        val plateType = message.getStringAttribute("", message.conversationId())
        val paramMap = HashMap<String, Any>()
        if (sendType == "0") {
            paramMap["hadHeader"] = "true"
            // The sender's parsed user id is stored as a string here, while the "1" branch stores
            // the parsed value itself.
            paramMap["coachUserId"] =
                ContactUtils.parseUserId(message.from).toString()
            paramMap["commonUserId"] =
                UserConfigProvider.getInstance().userId
            paramMap[""] = plateType
            paramMap["healthTestType"] = healthTestType
            paramMap["testType"] = testType
            paramMap["messageId"] = message.msgId
        } else if (sendType == "1") {
            MobclickBean.trackEvent("ME_evaluation_result")
            paramMap["hadHeader"] = "true"
            paramMap["commonUserId"] =
                ContactUtils.parseUserId(message.from)
            paramMap["coachUserId"] =
                UserConfigProvider.getInstance().userId
        }
        // The built map is merged into linkUrl as query parameters before the page opens.
        val targetUrl = url.addUrlParams(paramMap)

        ProviderManager.ixdelixProvider?.setCurrentChat(targetUrl)
    }


    /**
     * Opens linkUrl unchanged.
     */
    fun healthEvaluatePlan(message: EMMessage) {
        val url = message.getStringAttribute("linkUrl", "")
        ProviderManager.ixdelixProvider?.setCurrentChat(url)

    }

    /**
     * Opens linkUrl unchanged, just like healthEvaluatePlan.
     */
    fun reBack(message: EMMessage) {
        val url = message.getStringAttribute("linkUrl", "")
        ProviderManager.ixdelixProvider?.setCurrentChat(url)
    }

    /**
     * Opens linkUrl with messageId, sendType and plateType appended, routed by linkType. An
     * inspection report opens only when sendType is "1". Basic info either opens or leads to
     * birthday entry. Any other type always opens.
     */
    fun urlLinkDeal(message: EMMessage) {

        val url = message.getStringAttribute("linkUrl", "")
        val type = message.getStringAttribute("linkType", "")
        val sendType = message.getStringAttribute("sendType", "")
        val plateType = message.getStringAttribute("", message.conversationId()) /*学员im账号*/
        val messageId = message.msgId
        val paramMap = HashMap<String, String>()
        paramMap["messageId"] = messageId
        paramMap[""] = plateType
        paramMap["sendType"] = sendType
        val targetUrl = url.addUrlParams(paramMap)

        when (type) {
            DiabetesTestNames.inspectionReportKey -> {
                if (sendType == "1") {
                    ProviderManager.ixdelixProvider?.setCurrentChat(targetUrl)
                }
            }

            DiabetesTestNames.basicInfoKey -> {
                if (sendType == "1") {
                    ProviderManager.ixdelixProvider?.setCurrentChat(targetUrl)
                } else {
                    // Without a foreground activity there is nothing to launch from, so the tap is
                    // ignored.
                    val currentActivity = App.getInstance().topActivity ?: return
                    val instanceOrCreate =
                        UserConfigProvider.getInstance()
                    if (instanceOrCreate.inviteConsultInfo.hasDoneBasicInfo) {
                        //学员已完成基本数据录入
                        ProviderManager.ixdelixProvider?.setCurrentChat(targetUrl)
                    } else {
                        //到生日录入页面
                        AppLocalData.birthdayFragmentFormIm = message.conversationId()
                        IxdelixNoTitleActivity.launch(currentActivity, BirthdayFragment::class.java)
                    }
                }
            }

            else -> {
                ProviderManager.ixdelixProvider?.setCurrentChat(targetUrl)
            }
        }
    }

    /**
     * The Disposable returned by subscribe is discarded, and this annotation keeps lint from
     * flagging that.
     */
    @SuppressLint("CheckResult")
    private fun goChangeHealthPlan(clientInsideSkipJson: JSONObject) {
        val skipBody = clientInsideSkipJson.safeJSONObject("skipBody")
        val checkParam = skipBody?.safeJSONObject("checkParam")
        if (checkParam == null) {
            startWebActivity(skipBody?.safeString("changeHealthPlanUrl").safe())
        } else
            ApiRepository.checkStageNotice(
                checkParam.toString()
            )
                .subscribe(
                    HealthPlanChangeConsumer(skipBody!!),
                    HealthPlanErrorIgnoreConsumer
                )
    }

    /**
     * Internal so that HealthPlanChangeConsumer can reuse it; the URL is handed to the provider's
     * setCurrentChat.
     */
    internal fun startWebActivity(url: String) {
        ProviderManager.ixdelixProvider?.setCurrentChat(url)
    }
}
