/*
 * Backs a group chat screen: it tracks the open chat and its group info, polls a reservation
 * record from the network and turns it into button state and a tip line, and loads top-of-page
 * info through a cache-then-network path. openChat must run first, because it sets chatId and the
 * group info that the reservation calls and role checks read. The reservation flow is fetch, then
 * a one-second ticker that rewrites reservationTip until the next fetch cancels it. Button clicks
 * start or end a reservation, or open an evaluation, and then fetch again. The file also holds
 * dialog and list-item helpers that act on the current conversation.
 */
package com.ixdelix.app.app.chat.chatpage

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.R
import com.ixdelix.app.activity.evaluate.CoachEvaluationActivity
import com.ixdelix.app.databinding.ChatDiabetesStepItemBinding
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.config.JsonCache
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.map
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.dialog.DialogHelper
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ImReservationRecord
import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.bean.user.contacts.showName
import com.ixdelix.dataserviceslibrary.cache.AppCacheData
import com.ixdelix.dataserviceslibrary.domain.ApiCacheBean
import com.ixdelix.dataserviceslibrary.domain.CacheType
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.domain.judgeApiData
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.reflect.TypeToken
import com.dratavan.android.dialog.utils.dismissLoadingDialog
import com.dratavan.android.dialog.utils.showLoadingDialog
import com.dratavan.android.lib.extension.getActivity
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.printLog
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.checkData

class ChatViewModel : BaseViewModel() {

    /**
     * Taken from the group info in setGroupChatInfo; the role checks (imDoctor, imStudent,
     * imCoach) all read it, so they are false while it is null.
     */
    var sendGroupBean: SendGroupBean? = null
        private set
    /**
     * The running one-second tip ticker. It is kept so the next reload can cancel it before
     * starting another, so at most one ticker is started by this class at a time.
     */
    var job: Job? = null
    var chatId = ""
        private set
    /**
     * Set only through setGroupChatInfo, which also updates sendGroupBean, so the two stay in
     * step.
     */
    private var groupChatInfo: GroupChatInfoData? = null
    val topBasicInfo = MutableLiveData<GlucolipidMetabolicManagerBean>()
    val reservationTips = MutableLiveData<List<String>>()
    val reservationRecord = MutableLiveData<ImReservationRecord>()
    val reservationEnabled = MutableLiveData<Boolean>()
    val reservationBtnStr = reservationRecord.map {
        when (it.doctorInitiate == true) {
            true -> when (it.status) {
                //未开始
                10 -> if (sendGroupBean?.imDoctor() == true) {
                    ""
                } else ""

                //进行中
                20 -> ""

                //已结束
                30 -> ""

                else -> ""
            }

            else -> when (it.status) {
                //未开始
                10 -> if (sendGroupBean?.imStudent() == true) "" else ""

                //进行中
                20 -> ""

                //已结束
                30 -> ""

                else -> ""
            }

        }
    }
    /**
     * Status 30 is always clickable. Otherwise a doctor can always click, and a student can click
     * unless the status is 10. Coaches may click only when the doctor did not initiate. Example:
     * doctorInitiate false and status 10 gives a coach true and a student false.
     */
    val reservationBtnCanClick = reservationRecord.map {
        //如果是结束工单 永远可点
        if (it.status == 30) {
            true
        } else if (it.doctorInitiate == true) {
            sendGroupBean?.imDoctor() == true || (sendGroupBean?.imStudent() == true && it.status != 10) //状态为10时 学生看到的是不可点按钮
        } else {
            sendGroupBean?.imDoctor() == true ||
                    (sendGroupBean?.imStudent() == true && it.status != 10) || sendGroupBean?.imCoach() == true
        }
    }
    val reservationTip = MutableLiveData<String>()
    /**
     * Only groups whose bean reports isTangServiceGroup fetch a reservation, so other chats never
     * start the ticker.
     */
    fun reloadReservationIfTangGroup() {
        val info = groupChatInfo
        if (info?.sendGroupBean?.isTangServiceGroup() == true) {
            reloadReservationRecord()
        }
    }

    /**
     * Fetches the reservation for chatId. Any failure, including checkData rejecting the response,
     * is logged and leaves the previous reservationRecord value in place.
     */
    private fun reloadReservationRecord() {
        launch {
            try {
                reservationRecord.value = MicroApi.microNetApi.getReservationInfo(chatId).await().checkData()
                "${reservationRecord.value?.status}".log("")
                val record = reservationRecord.value
                if (record != null) {
                    // Stops the ticker of the previous fetch before deciding on a new one, so two
                    // loops never write the tip together.
                    job?.cancel()
                    // Status 30 and above cannot change over time, so the tip is written once and
                    // no ticker runs.
                    if (record.status >= 30) {
                        updateReservationTip()
                    } else
                        //每秒刷新一次提示
                        job = launch {
                            // The loop has no exit of its own. It ends only when job.cancel() runs
                            // on the next reload.
                            while (true) {
                                // Checks the record captured at fetch time, while
                                // updateReservationTip reads reservationRecord.value. Once
                                // shouldShow is true, reservationEnabled is set true every second.
                                if (record.shouldShow()) {
                                    reservationEnabled.value = true
                                }
                                updateReservationTip()
                                delay(1_000)
                            }
                        }
                }
            } catch (e: Throwable) {
                e.printLog()
            }
        }

    }

    val layoutId = R.layout.chat_diabetes_step_item
    fun getGroupChatInfo() = groupChatInfo
    /**
     * The order matters: chatId and the group info must be set before
     * reloadReservationIfTangGroup, which checks the group type and sends chatId to the server.
     */
    fun openChat(chatIdValue: String) {
        AppCacheData.currentChatId = chatIdValue
        chatId = chatIdValue
        setGroupChatInfo(DataServiceManager.getInstance().getGroupChat(chatIdValue))
        reloadReservationIfTangGroup()
    }

    fun showDoctorTeamTip() {
        reservationTips.value = listOf("预约医生团队")
    }

    fun clearReservationTips() {
        // Replaces the tips with seven empty entries rather than an empty list.
        reservationTips.value = listOf("", "", "", "", "", "", "")
    }

    /**
     * Picks the tip from status and the viewer's role. Status 10 shows a waiting line to a student
     * and a start prompt naming the student to others. Status 20 shows elapsed time for a first
     * session and time left otherwise. Status 30 shows the total duration. Other statuses give an
     * empty tip, and a null record leaves the tip unchanged.
     */
    fun updateReservationTip() {
        val record = reservationRecord.value
        if (record != null) {
            val tip = if (record.doctorInitiate == true)
                when (record.status) {
                    //未开始
                    10 -> if (sendGroupBean?.imStudent() == true) "已到达您的预约时间，请等待医生团队开始沟通。" else
                        "${showName(sendGroupBean?.student)})预约时间，请点击开始沟通按钮进行沟通。"
                    //进行中
                    20 -> if (record.first) "当前沟通时长：${record.getSpendTimeStr()}，首次沟通时长建议不低于10分钟。"
                    else "当前预约沟通将在${record.getToEndTimeStr()}后自动结束，结束后仍可在群内继续沟通，您也可以手动结束沟通。"
                    //已结束
                    30 -> "系统已结束本次预约沟通，沟通时长：${record.getTotalSpendTimeStr()}，如有后续问题可再次预约或继续在群内进行沟通。"
                    else -> ""
                }
            else
                when (record.status) {
                    //未开始
                    10 -> if (sendGroupBean?.imStudent() == true) "已到达您的预约时间，请等待医生团队开始沟通。" else
                        "${showName(sendGroupBean?.student)})预约时间，请点击开始沟通按钮进行沟通。"
                    //进行中
                    20 -> if (record.first) "当前沟通时长：${record.getSpendTimeStr()}，首次沟通时长建议不低于10分钟。"
                    else "当前预约沟通将在${record.getToEndTimeStr()}后自动结束，结束后仍可在群内继续沟通，您也可以手动结束沟通。"
                    //已结束
                    30 -> "系统已结束本次预约沟通，沟通时长：${record.getTotalSpendTimeStr()}，如有后续问题可再次预约或继续在群内进行沟通。"
                    else -> ""
                }
            reservationTip.value = tip
        }
    }

    fun setGroupChatInfo(value: GroupChatInfoData?) {
        groupChatInfo = value
        sendGroupBean = value?.sendGroupBean
    }

    /**
     * 发送咨询须知
     *
     * @param toChatUsername
     */
    fun sendConsultNotice(toChatUsername: String) {
        //发送咨询须知
        val message = EMMessage.createTxtSendMessage(
                "咨询须知:\n1.急重症患者不适合线上咨询，请立即前往附近医院就医，以免耽误病情\n2.医生回复仅为建议，确诊请线下医院就医",
                toChatUsername
        )
        message.setAttribute("type", "consult_notice")
        EMClient.getInstance().chatManager().saveMessage(message)
        BroadcastManager.instance.sendBroadcast(
                App.getInstance(),
                Intent(),
                "BROADCAST_REFRESH_CHAT_LIST"
        )
    }

    /**
     * The action follows the record's status: 10 starts the reservation, 20 asks for confirmation
     * and ends it, and 30 either opens the evaluation or hides the reservation. A null record or
     * any other status does nothing.
     */
    fun onReservationBtnClick(it: Fragment) {
        val activity = it.requireActivity()
        reservationRecord.value?.run {
            when (status) {
                10 -> {
                    launch {
                        // The loading dialog is dismissed in finally, so it closes whether the
                        // request succeeds or fails.
                        activity.showLoadingDialog("")
                        try {
                            MicroApi.microNetApi.startReservation(this@ChatViewModel.chatId).await().checkData()
                            // Fetching again moves the screen to the new status and restarts the
                            // ticker.
                            reloadReservationRecord()
                        } catch (t: Throwable) {
                            //请求失败时不做提示
                        } finally {
                            activity.dismissLoadingDialog()
                        }
                    }
                }
                20 -> {
                    NormalWarningDialog(activity)
                            .apply {
                                setMessageText("如有后续问题可继续在群内进行沟通，请确认本次预约问题是否沟通完成，结束沟通？")
                                setButtonCount(2)
                                setButtonTexts("", "")
                                setIconRes(2)
                                // The first listener only closes the dialog. The second closes it
                                // and then ends the reservation.
                                setClickListeners({
                                    it.dismiss()
                                }, {
                                    it.dismiss()
                                    launch {
                                        activity.showLoadingDialog("")
                                        try {
                                            MicroApi.microNetApi.endReservation(this@ChatViewModel.chatId).await()
                                                    .checkData()
                                            reloadReservationRecord()
                                        } catch (t: Throwable) {
                                            //请求失败时不做提示
                                        } finally {
                                            activity.dismissLoadingDialog()
                                        }
                                    }
                                })
                            }.show()
                }
                30 -> {
                    // Started from the fragment with requestCode 291, so the result comes back to
                    // that fragment. The record's id is passed as a string.
                    if (sendGroupBean?.imStudent() == true) {
                        it.startActivityForResult(
                                CoachEvaluationActivity.activityIntent(
                                        activity,
                                        2001,
                                        "",
                                        id.toString(),
                                        true
                                ), requestCode
                        )
                    } else {
                        // Non-students hide the reservation area and fetch again. A status-30
                        // record then writes its final tip once.
                        reservationEnabled.value = false
                        reloadReservationIfTangGroup()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The request is created up front so it can be cancelled when the cache alone is enough.
     */
    fun loadTopBasicInfo(imId: String) {
        launch {
            try {
                val deferred = MicroApi.microNetApi.getTopBasicInfo(imId)
                val tipToken = object : TypeToken<MicroBaseEntity<GlucolipidMetabolicManagerBean>>() {}
                val cacheType = CacheType.cacheAndNet
                //前缀为空时缓存键以"null"开头
                val keyPrefix: String? = null
                // The key joins the prefix, the response type and the user id, so each user has a
                // separate cache entry.
                val key = "$keyPrefix" + tipToken.type.toString() + UserConfigProvider.getInstance().userId.toString() + ""
                val cache = JsonCache(
                    tipToken,
                    null,
                    key
                )
                var loadCache = true
                var loadNetAndStore = true
                var loadNet = true
                var loadCacheFirst = true
                // cacheAndNet matches none of these branches, so all four flags keep their true
                // defaults.
                when (cacheType) {
                    CacheType.justNet -> {
                        loadCache = false
                        loadNetAndStore = false
                        loadNet = true
                        loadCacheFirst = true
                    }
                    CacheType.justCache -> {
                        loadCache = true
                        loadNetAndStore = true
                        loadNet = false
                        loadCacheFirst = true
                    }
                    CacheType.netAndCacheIt -> {
                        loadCache = false
                        loadNetAndStore = true
                        loadNet = true
                        loadCacheFirst = true
                    }
                    CacheType.cacheBufferNet -> {
                        loadCache = false
                        loadNetAndStore = true
                        loadNet = true
                        loadCacheFirst = false
                    }
                    else -> {
                    }
                }
                // Becomes false only when a valid cached value was posted. Only cacheOrNet then
                // skips the network.
                var loadNetStatus = true
                if (loadCache) {
                    val cacheResult = cache.getStored()
                    if (judgeApiData(cacheResult)) {
                        loadNetStatus = false
                        "获取缓存的数据".log()
                        // With cacheAndNet, a valid cached value is posted first and the network
                        // result then overwrites it. Observers can therefore see topBasicInfo
                        // change twice.
                        topBasicInfo.value = cacheResult!!.run {
                            ApiCacheBean(true, this)
                        }.data.checkData()
                    }
                }
                if (cacheType == CacheType.cacheOrNet && !loadNetStatus) {
                    deferred.cancel()
                    return@launch
                }
                if (loadNet) {
                    // The network result is stored before checkData runs, so a response that
                    // checkData rejects is still written to the cache.
                    val result = deferred.await()
                    if (loadNetAndStore) {
                        //保存到缓存
                        cache.store(result)
                    }
                    if (loadCacheFirst) {
                        topBasicInfo.value = result.run {
                            ApiCacheBean(false, this)
                        }.data.checkData()
                    }
                }
            } catch (e: Throwable) {
                e.printLog()
            }
        }
    }

    /**
     * The positive button clears every message in the group conversation for chatId and then
     * finishes the activity. The negative button does nothing.
     */
    fun showClearChatDialog(activity: Activity) {
        val customNormalDialog = CustomNormalDialog(activity)
        customNormalDialog
            .setTitle("是否清空所有聊天记录？")
        customNormalDialog
            .addNegativeButton("") {
            }
        customNormalDialog
            .addPositiveButton("") {
                activity.apply {
                    EMClient.getInstance().chatManager().getConversation(
                            chatId,
                            EMConversation.EMConversationType.GroupChat
                    ).clearAllMessages()
                    finish()
                }
            }
    }

    companion object {
        /**
         * The request code used when starting the evaluation screen. getRequestCode exposes it so
         * callers can match results.
         */
        private var requestCode = 291
        fun getRequestCode() = requestCode
    }

    /**
     * Binds one step item. Students see the plain text, and tapping it opens the reservation team
     * page. Other roles see a numbered entry, and tapping it confirms before sending the matching
     * form into the chat.
     */
    val diabetesStepItemConvert: (t: BindingViewHolder, data: String) -> Unit = { holder, str ->
        val adapterPosition = holder.layoutPosition
        holder.binding<ChatDiabetesStepItemBinding>()?.run {
            if (groupChatInfo?.sendGroupBean?.imStudent() ?: false) {
                text = str
                root.setOnClickListener {
                    with(BRouters) {
                        BRouters.DoctorReservationTeamFragment.navigationWrapActivity()
                    }
                }
            } else {
                // The number shown is the position plus one, so position 0 shows as 1.
                text = "${adapterPosition + 1}.$str"
                root.setOnClickListener { view ->
                    DialogHelper.getWarningDialog(
                            view.context.getActivity()!!, title = "是否确定发送${str}给用户进行填写上传？"
                    ) {
                        // Position is captured at bind time. Positions 0 to 5 send step forms one
                        // to six, position 6 sends the fat-loss test, and any later position sends
                        // nothing.
                        when (adapterPosition) {
                            0 -> EaseMobIMSendHelper.sendDiabetesStepOneTest(
                                    chatId.orDefault(),
                                    sendGroupBean
                            )
                            1 -> EaseMobIMSendHelper.sendDiabetesStepTwoTest(
                                    chatId.orDefault(),
                                    sendGroupBean
                            )
                            2 -> EaseMobIMSendHelper.sendDiabetesStepThreeTest(
                                    chatId.orDefault(),
                                    sendGroupBean
                            )
                            3 -> EaseMobIMSendHelper.sendDiabetesStepFourTest(
                                    chatId.orDefault(),
                                    sendGroupBean
                            )
                            4 -> EaseMobIMSendHelper.sendDiabetesStepFiveTest(
                                    chatId.orDefault(),
                                    sendGroupBean
                            )
                            5 -> EaseMobIMSendHelper.sendDiabetesStepSixTest(
                                    chatId.orDefault(),
                                    sendGroupBean
                            )
                            6 -> EaseMobIMSendHelper.sendFatLossTest(
                                    chatId.orDefault(),
                                    sendGroupBean
                            )
                        }
                    }.show()
                }
            }
            // Applies the new text at once, so a reused holder does not briefly show the old item.
            executePendingBindings()
        }
    }
}
