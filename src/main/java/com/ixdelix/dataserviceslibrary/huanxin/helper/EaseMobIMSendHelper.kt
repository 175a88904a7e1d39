/*
 * Builds Hyphenate chat messages and either sends them or only saves them locally. The message
 * kinds are plain text, questionnaire and health-plan links, favorites, task reminders,
 * return-goods notices and banned-word warnings. The link-type senders show a loading dialog,
 * fetch a URL through an Rx chain, and hand it to a per-link consumer. That consumer calls
 * sendLinkByType, which picks the title and text and passes them to sendUrlLink. Only
 * sendTextMessage, sendHealthEvaluate and sendUrlLink go through sendMessage, which blocks
 * messages whose group bean reports an ended service. Every sent or saved message except
 * banned-word warnings is followed by a "BROADCAST_REFRESH_CHAT_LIST" broadcast.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean
import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.chat.DiabetesTestNames
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.toLongOrDefault
import com.dratavan.android.lib.extension.toast
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 *
 * @desc 发送环信消息帮助类
 *
 */
object EaseMobIMSendHelper {

    /**
     * The %s is filled by sendLinkByType with a per-test phrase, and the result becomes the link's
     * title.
     */
    private val tipTemplate = "为保证您的糖尿病调理更有成效，请%s"

    /**
     * Shared send path for callers that may carry a group bean. With a bean whose service has
     * ended it shows a toast and sends nothing. Otherwise it tags the message, hands it to the
     * chat manager and asks the chat list to refresh.
     */
    fun sendMessage(msg: EMMessage, bean: SendGroupBean? = null) {
        if (bean != null) {
            if (bean.isServiceEnd()) {
                // The toast is launched in MainScope, so it runs on the main dispatcher whatever
                // thread called this.
                MainScope().launch {
                    "服务已到期,无法继续发送消息".toast()
                }
                // Returning here skips the tag, the send and the refresh broadcast.
                return
            }
        }
        // Every message sent through this method carries clientType "android".
        msg.setAttribute("clientType", "android")
        EMClient.getInstance().chatManager().sendMessage(msg)
        // The broadcast fires right after the send call returns, without waiting for any delivery
        // result.
        BroadcastManager.instance.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_REFRESH_CHAT_LIST")
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(toChatUserImId: String, text: String, bean: SendGroupBean? = null) {
        // An empty recipient ID is dropped silently before any message is built.
        if (TextUtils.isEmpty(toChatUserImId)) {
            return
        }
        // A non-null bean turns the message into a group chat; without one, the chat type stays as
        // created.
        val message = EMMessage.createTxtSendMessage(text, toChatUserImId).apply {
            to = toChatUserImId
            if (bean != null) {
                chatType = EMMessage.ChatType.GroupChat
            }
        }
        sendMessage(message, bean)
    }

    /**
     * 发送糖尿病 第一步测试
     */
    @SuppressLint("CheckResult")
    fun sendDiabetesStepOneTest(toChatUserImId: String, bean: SendGroupBean? = null) {
        // The dialog is shown on the current top activity, but StepOneDismissAction closes it only
        // on completion, on whatever activity is on top then.
        val topActivity = App.getInstance().topActivity
        if (topActivity != null) {
            LoadingDialogUtils.show(topActivity)
        }
        // The step URL is requested with entryType 2. StepOneSendConsumer sends the emitted URL
        // with the inspection-report link key.
        H5Urls.blhtml_link_diabetestest_stepone
            .getUrl("entryType" to 2)
            .observeSafely()
            .subscribe(
                StepOneSendConsumer(toChatUserImId, bean),
                StepOneErrorConsumer,
                StepOneDismissAction
            )
    }

    /**
     * 发送糖尿病  第二步治疗
     */
    @SuppressLint("CheckResult")
    fun sendDiabetesStepTwoTest(toChatUserImId: String, bean: SendGroupBean? = null, isLoading: Boolean = false) {
        // Follows the same flow as step one, with StepTwoSendConsumer applying the treatment link
        // key.
        val topActivity = App.getInstance().topActivity
        if (topActivity != null) {
            LoadingDialogUtils.show(topActivity)
        }
        H5Urls.blhtml_link_diabetestest_steptwo
            .getUrl("entryType" to 2)
            .observeSafely()
            .subscribe(
                StepTwoSendConsumer(toChatUserImId, bean),
                StepTwoErrorConsumer,
                StepTwoDismissAction
            )
    }

    /**
     * Follows the same flow, with StepThreeSendConsumer applying the complications link key.
     */
    @SuppressLint("CheckResult")
    fun sendDiabetesStepThreeTest(toChatUserImId: String, bean: SendGroupBean? = null) {
        val topActivity = App.getInstance().topActivity
        if (topActivity != null) {
            LoadingDialogUtils.show(topActivity)
        }
        H5Urls.blhtml_link_diabetestest_stepthree
            .getUrl("entryType" to 2)
            .observeSafely()
            .subscribe(
                StepThreeSendConsumer(toChatUserImId, bean),
                StepThreeErrorConsumer,
                StepThreeDismissAction
            )
    }

    /**
     * Follows the same flow, with StepFourSendConsumer applying the saccharify test link key.
     */
    @SuppressLint("CheckResult")
    fun sendDiabetesStepFourTest(toChatUserImId: String, bean: SendGroupBean? = null) {
        val topActivity = App.getInstance().topActivity
        if (topActivity != null) {
            LoadingDialogUtils.show(topActivity)
        }
        H5Urls.blhtml_link_diabetestest_stepfour
            .getUrl("entryType" to 2)
            .observeSafely()
            .subscribe(
                StepFourSendConsumer(toChatUserImId, bean),
                StepFourErrorConsumer,
                StepFourDismissAction
            )
    }

    /**
     * Follows the same flow, with StepFiveSendConsumer applying the CHD risk test link key.
     */
    @SuppressLint("CheckResult")
    fun sendDiabetesStepFiveTest(toChatUserImId: String, bean: SendGroupBean? = null) {
        val topActivity = App.getInstance().topActivity
        if (topActivity != null) {
            LoadingDialogUtils.show(topActivity)
        }
        H5Urls.blhtml_link_diabetestest_stepfive
            .getUrl("entryType" to 2)
            .observeSafely()
            .subscribe(
                StepFiveSendConsumer(toChatUserImId, bean),
                StepFiveErrorConsumer,
                StepFiveDismissAction
            )
    }

    /**
     * Follows the same flow, with StepSixSendConsumer applying the health status link key.
     */
    @SuppressLint("CheckResult")
    fun sendDiabetesStepSixTest(toChatUserImId: String, bean: SendGroupBean? = null) {
        val topActivity = App.getInstance().topActivity
        if (topActivity != null) {
            LoadingDialogUtils.show(topActivity)
        }
        H5Urls.blhtml_link_diabetestest_stepsix
            .getUrl("entryType" to 2)
            .observeSafely()
            .subscribe(
                StepSixSendConsumer(toChatUserImId, bean),
                StepSixErrorConsumer,
                StepSixDismissAction
            )
    }

    /**
     * Sends the whole health archive URL; HealthArchiveSendConsumer uses the basic-info link key,
     * so the title takes the template path.
     */
    @SuppressLint("CheckResult")
    fun sendHealthArchive(toChatUserImId: String, bean: SendGroupBean? = null) {
        val topActivity = App.getInstance().topActivity
        if (topActivity != null) {
            LoadingDialogUtils.show(topActivity)
        }
        H5Urls.healthArchiveWhole.getUrl("entryType" to 2)
            .observeSafely()
            .subscribe(
                HealthArchiveSendConsumer(toChatUserImId, bean),
                HealthArchiveErrorConsumer,
                HealthArchiveDismissAction
            )
    }

    /**
     * The URL comes from the web repository. FatLossReviewSendConsumer sends it as a
     * health-evaluation message, not through sendLinkByType.
     */
    @SuppressLint("CheckResult")
    fun sendFatLossTest(toChatId: String, bean: SendGroupBean? = null) {
        val topActivity = App.getInstance().topActivity
        if (topActivity != null) {
            LoadingDialogUtils.show(topActivity)
        }
        RepositoryFactory.webRepository.getHealthEvaluationUrl(1, false)
            .observeSafely()
            .subscribe(
                FatLossReviewSendConsumer(toChatId, bean),
                FatLossReviewErrorConsumer,
                FatLossReviewDismissAction
            )
    }

    /**
     *  发送抗衰服务的 问卷
     */
    @SuppressLint("CheckResult")
    fun sendAntiAgingTest(toChatUserImId: String, bean: SendGroupBean? = null) {
        // The URL comes from getUrlByFlagAndType. AntiAgingSendConsumer sends it with the literal
        // "antiAgingTest" link type, which gets its own fixed title.
        val topActivity = App.getInstance().topActivity
        if (topActivity != null) {
            LoadingDialogUtils.show(topActivity)
        }
        RepositoryFactory.webRepository.getUrlByFlagAndType(false, 2)
            .observeSafely()
            .subscribe(
                AntiAgingSendConsumer(toChatUserImId, bean),
                AntiAgingErrorConsumer,
                AntiAgingDismissAction
            )
    }

    /**
     * 保存一条通知
     */
    fun saveReceivedNotify(
        toImId: String,
        fromImId: String,
        text: String,
        chatType: EMMessage.ChatType = EMMessage.ChatType.Chat
    ) {
        // Builds a message that appears to come from fromImId but is only written to local
        // storage; nothing is sent to the server.
        val message = EMMessage.createTxtSendMessage(text, toImId).apply {
            // The RECEIVE direction, together with explicit from and to, makes the local copy read
            // as an incoming message.
            setDirection(EMMessage.Direct.RECEIVE)
            to = toImId
            from = fromImId
            setAttribute("type", "binala_notify")
            addBody(EMTextMessageBody(text))
            // Marked as read, so the saved notice does not count as unread.
            isUnread = false
            // A fresh random UUID gives each saved notice its own message ID.
            msgId = UUID.randomUUID().toString() // 手动设置消息Id
            msgTime = System.currentTimeMillis() //重写时间戳
            this.chatType = chatType
        }
        // The saved message is followed by the refresh broadcast, so the chat list can show it.
        EMClient.getInstance().chatManager().saveMessage(message);
        BroadcastManager.instance.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_REFRESH_CHAT_LIST")
    }


    /**
     *  发送退货入口 卡槽
     */
    @SuppressLint("CheckResult")
    fun sendReturnGoodsNotice(toChatUserImId: String, linkUrl: String) {
        // Sends directly, not through sendMessage, so there is no service-expiry check and the
        // chat type stays as created.
        if (TextUtils.isEmpty(toChatUserImId)) {
            return
        }
        // The text is the sender-side summary; the type, title and linkUrl attributes describe the
        // entry card shown to the receiver.
        val message = EMMessage.createTxtSendMessage("退货申请入口已发给客户", toChatUserImId).apply {
            setAttribute("type", "ixdelix_sender_rebackGoods")
            setAttribute("title", "点击进入退货申请/退货状态查看页面")
            setAttribute("content", "")
            setAttribute("linkUrl", linkUrl)
            to = toChatUserImId
        }
        message.setAttribute("clientType", "android")
        EMClient.getInstance().chatManager().sendMessage(message)
        BroadcastManager.instance.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_REFRESH_CHAT_LIST")
    }

    /**
     *  发送健康测评
     */
    fun sendHealthEvaluate(
        chatId: String,
        text: String,
        title: String,
        content: String,
        linkUrl: String,
        healthTestType: String,
        testType: Int = 0,
        isPush: Boolean = false,
        sentGroupBean: SendGroupBean? = null,
        otherUserShowTitle: String = ""
    ) {
        // An empty chatId returns before anything is built.
        if (TextUtils.isEmpty(chatId)) {
            return
        }
        val message = EMMessage.createTxtSendMessage(text, chatId).apply {
            setAttribute("type", "ixdelix_sender_healthEvaluate")
            setAttribute("title", title) //标题
            setAttribute("content", content) //提示
            setAttribute("testType", testType) //测评类型
            // isPush true gives sendType 1 and false gives 0.
            setAttribute("sendType", if (isPush) 1 else 0)  //类型：主动推送1，被动接收0
            setAttribute("healthTestType", healthTestType)

            setAttribute("linkUrl", linkUrl) // H5 链接
            // The value is the current user's IM name for one-to-one chats and chatId when a group
            // bean is given.
            setAttribute(
                "",
                if (sentGroupBean == null)
                    UserConfigProvider.getInstance().imUserName
                else
                    chatId
            )

            to = chatId
            // With a group bean the message becomes a group chat. It then carries the student,
            // coach and doctor IDs converted with toLongOrDefault, plus the title shown to other
            // members.
            sentGroupBean?.also { bean ->
                chatType = EMMessage.ChatType.GroupChat
                setAttribute(
                    "studentUserId",
                    bean.student?.ixdelixID.toLongOrDefault()
                )
                setAttribute("coachUserId", bean.coach?.ixdelixID.toLongOrDefault())
                setAttribute("doctorUserId", bean.doctor?.ixdelixID.toLongOrDefault())
                setAttribute("otherUserShowTitle", otherUserShowTitle)
            }
        }
        // Routing through sendMessage means an ended group service blocks this send and shows the
        // toast instead.
        sendMessage(message, sentGroupBean)
    }

    /**
     * 发送快链,链接+文本
     */
    fun sendUrlLink(
        toChatUserImId: String,
        text: String,
        title: String,
        operationText: String,
        linkUrl: String,
        linkType: String,
        sentGroupBean: SendGroupBean? = null, otherUserShowTitle: String = "",
        sendType: Int = 0
    ) {
        // An empty recipient returns silently.
        if (TextUtils.isEmpty(toChatUserImId)) {
            return
        }
        val message = EMMessage.createTxtSendMessage(text, toChatUserImId).apply {
            setAttribute("type", "ixdelix_sender_urlLink")
            setAttribute("title", title) //标题
            setAttribute("content", operationText) //提示
            setAttribute("linkUrl", linkUrl) // H5 链接
            setAttribute("linkType", linkType) // 快链类型
            // sendType defaults to 0; sendLinkByType forwards its own sendType here unchanged.
            setAttribute("sendType", sendType) // 发送类型
            setAttribute(
                "",
                if (sentGroupBean == null)
                    UserConfigProvider.getInstance().imUserName
                else
                    toChatUserImId
            )
            to = toChatUserImId
            // otherUserShowTitle is written only inside this group branch, so one-to-one links
            // never carry it.
            sentGroupBean?.also { bean ->
                chatType = EMMessage.ChatType.GroupChat
                setAttribute(
                    "studentUserId",
                    bean.student?.ixdelixID.toLongOrDefault()
                )
                setAttribute("coachUserId", bean.coach?.ixdelixID.toLongOrDefault())
                setAttribute("doctorUserId", bean.doctor?.ixdelixID.toLongOrDefault())
                setAttribute("otherUserShowTitle", otherUserShowTitle)
            }
        }
        // Routing through sendMessage applies the service-expiry check and the clientType tag.
        sendMessage(message, sentGroupBean)
    }

    /**
     *  混合发送分别发送不同类型的 测评够
     */
    fun sendLinkByType(
        toChatUserImId: String,
        linkUrl: String,
        linkType: String,
        sentGroupBean: SendGroupBean? = null,
        sendType: Int = 0
    ) {
        // Display name for the link type; it is null when linkType is not a key of testNameMap,
        // and the templates below then render it as "null".
        val testName = DiabetesTestNames.testNameMap[linkType]
        var topStipContent = ""
        // The title is chosen by link type. inspectionReportKey fills the template with a fixed
        // report-upload phrase, and "antiAgingTest" gets a fixed sentence with no template. Every
        // other key fills the template with testName; for example, treatmentKey mapped to name N
        // yields the template with N in place of %s.
        val title: String = if (linkType == DiabetesTestNames.inspectionReportKey) {
            String.format(tipTemplate, "上传检查报告和出院医嘱并填写临床检测指标")
        } else if (linkType == "antiAgingTest") {
            "为了使抗衰效果更有成效，请您务必完成该份测试问卷"
        } else if (linkType == DiabetesTestNames.treatmentKey ||
            linkType == DiabetesTestNames.complicationsKey
        ) {
            String.format(tipTemplate, "${testName}")
        } else if (linkType == DiabetesTestNames.basicInfoKey) {
            String.format(tipTemplate, "${testName}")
        } else {
            String.format(tipTemplate, "${testName}")
        }
        // The message text is always the test name. topStipContent stays empty on every branch, so
        // operationText is always empty.
        val translate =
            if (linkType == DiabetesTestNames.inspectionReportKey) {
                topStipContent = ""
                "${testName}"
            } else if (linkType == "antiAgingTest"){
                topStipContent = ""
                "$testName"
            }else {
                "$testName"
            }

        // otherUserShowTitle prefixes the sender's nickname and would start with "null" without a
        // bean, but sendUrlLink writes it only for group messages.
        sendUrlLink(
            toChatUserImId = toChatUserImId,
            text = translate,
            title = title,
            operationText = topStipContent,
            linkType = linkType,
            linkUrl = linkUrl, sentGroupBean = sentGroupBean,
            otherUserShowTitle = "${sentGroupBean?.currentUserNickName()}" + "$translate",
            sendType = sendType
        )
    }

    @SuppressLint("CheckResult")
    fun sendFavorite(toChatUserImId: String, bean: FavoriteBean) {
        if (TextUtils.isEmpty(toChatUserImId)) {
            return
        }
        // The favorite's fields become attributes so the receiver can render the card. It is sent
        // directly, with no expiry check and no group handling.
        val message = EMMessage.createTxtSendMessage("${bean.title}", toChatUserImId).apply {
            setAttribute("type", "ixdelix_sender_collection")
            setAttribute("alerttitle", "您收到一条收藏消息") //标题
            setAttribute("title", bean.title)
            setAttribute("imgUrl", bean.imgUrl)
            setAttribute("userId", bean.userId)
            setAttribute("collectType", bean.collectType)
            setAttribute("modified", bean.modified)
            setAttribute("tableId", bean.tableId)
            to = toChatUserImId
        }
        // The clientType tag is applied after apply, matching what sendMessage does for the routed
        // senders.
        message.setAttribute("clientType", "android")
        EMClient.getInstance().chatManager().sendMessage(message)
        BroadcastManager.instance.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_REFRESH_CHAT_LIST")
    }

    /**
     *  发送减脂方案 给用户
     */
    fun sendHealthPlan(toUserId: String, linkUrl: String, sendGroupBean: SendGroupBean?) {
        if (TextUtils.isEmpty(toUserId)) {
            return
        }

        // The label is inserted into both the title and the content attributes below.
        val healthProgramLabel: String =
            if (UserConfigProvider.getInstance().isBeautyUserOnly) "" else ""

        // This is sent directly rather than through sendMessage. A group bean therefore sets the
        // group fields but never triggers the service-expiry check.
        val message = EMMessage.createTxtSendMessage("您已发送减脂方案给用户", toUserId).apply {
            setAttribute("type", "ixdelix_sender_healthPlan")
            setAttribute("title", "管理师已为您定制了${healthProgramLabel}方案，赶紧去看看吧") //标题
            setAttribute("content", "${healthProgramLabel}") //提示
            setAttribute("linkUrl", linkUrl) // H5 链接
            setAttribute(
                "",
                if (sendGroupBean == null)
                    UserConfigProvider.getInstance().imUserName
                else
                    toUserId
            )
            to = toUserId
            sendGroupBean?.also { bean ->
                chatType = EMMessage.ChatType.GroupChat
                setAttribute("studentUserId", bean.student?.ixdelixID.toLongOrDefault())
                setAttribute("coachUserId", bean.coach?.ixdelixID.toLongOrDefault())
                setAttribute("doctorUserId", bean.doctor?.ixdelixID.toLongOrDefault())
                // The group title uses the sender's nickname in place of the fixed wording of the
                // one-to-one title.
                setAttribute("otherUserShowTitle", "${bean.currentUserNickName()}已为您定制了${healthProgramLabel}方案，赶紧去看看吧")
            }
        }
        message.setAttribute("clientType", "android")
        EMClient.getInstance().chatManager().sendMessage(message)
        BroadcastManager.instance.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_REFRESH_CHAT_LIST")
    }

    /**
     *  任务提醒
     */
    fun sendTaskReminder(toUserId: String, type: String) {
        if (TextUtils.isEmpty(toUserId)) {
            return
        }
        // The type string is used as the message text and is also inserted into the title and
        // description.
        val message = EMMessage.createTxtSendMessage("$type", toUserId).apply {
            setAttribute("type", "ixdelix_sender_task")
            setAttribute("title", "管理师提醒您完成$type") //标题
            setAttribute("descriptionContent", "管理师提醒您完成$type") //内容
            setAttribute("operationContent", "") //内容
            setAttribute("skipType", 3);
            to = toUserId
        }
        message.setAttribute("clientType", "android")
        EMClient.getInstance().chatManager().sendMessage(message)
        BroadcastManager.instance.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_REFRESH_CHAT_LIST")
    }

    /**
     * Stores a local-only warning listing the banned words found in oldContent. Nothing is sent
     * and no refresh broadcast follows.
     */
    fun sendBannedWordsWarning(toUserId: String, wordsBeans: List<BannedWordsBean>, oldContent: String ) {
        // An empty list means there is nothing to warn about, so no message is saved.
        if (wordsBeans.isEmpty()) {
            return
        }
        val builder = StringBuilder()
        var lowestLevel = 4
        // An opening quote goes only before the first name and a closing quote after every name.
        // lowestLevel ends as the smallest level, capped at 4: levels 3 and 1 give 1, and a single
        // level 6 leaves 4.
        wordsBeans.forEachIndexed { index, bean ->
            builder.append(StringBuilder().apply {
                if (index == 0) append('"') else append("")
            }.append(bean.name).append('"'))
            // 取最小的一个等级
            bean.level.also { inLevel ->
                if (lowestLevel > inLevel) {
                    lowestLevel = inLevel
                }
            }
        }
        // The builder text is passed as the recipient when created, but `to` is replaced with
        // toUserId below.
        val message = EMMessage.createTxtSendMessage("当前文本含违禁词${builder}", "$builder").apply {
            setAttribute("type", "has_banned_words_message")
            setAttribute("BannedWord", "$builder")
            setAttribute("oldContent", oldContent)
            setAttribute("BannedLevel", lowestLevel)
            setAttribute("LevelStatue", "has_banner_word_old_send")
            to = toUserId
            // Both the message time and the local time are set to now.
            msgTime = System.currentTimeMillis()
            setLocalTime(System.currentTimeMillis())
        }
        message.setAttribute("clientType", "android")
        // saveMessage only writes locally, so the warning never reaches the other user.
        EMClient.getInstance().chatManager().saveMessage(message);
    }
}
