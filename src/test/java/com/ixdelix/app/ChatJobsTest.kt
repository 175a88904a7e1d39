/*
 * Runs whole chat journeys of the app under Robolectric against the backend that BackendRule
 * serves at base and the chat server that EMClient reaches. Each test creates users through signIn
 * and the admin calls and prepares data with call and signed. Other participants send through
 * onTheirPhone, then one user is logged in through useAsInIm and screens are opened the way the
 * app's own entry points open them. Asynchronous results are awaited with waitUntil or waitFor.
 * EMClient and UserConfigProvider are process-wide singletons shared across tests, so onTheirPhone
 * requires a logged-out client, and leave clears both after each send on another phone and in
 * tearDown.
 */
package com.ixdelix.app

import testsupport.tap
import testsupport.BackendRule
import org.junit.Rule
import testsupport.waitUntil
import testsupport.backendGet
import testsupport.shownDialog
import testsupport.waitFor
import testsupport.lastToast
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hyphenate.EMCallBack
import com.kyleduo.switchbutton.SwitchButton
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.widget.EaseChatMessageList
import com.hyphenate.easeui.widget.EaseConversationList
import com.hyphenate.easeui.widget.chatrow.IxdeLixCaseRow
import com.hyphenate.easeui.widget.chatrow.IxdeLixHealthTestRowNew
import com.hyphenate.easeui.widget.chatrow.IxdeLixTaskChatRow
import com.ixdelix.app.activity.ChatActivity
import com.ixdelix.app.activity.ChatGroupSettingActivity
import com.ixdelix.app.activity.CustomerDetailActivity
import com.ixdelix.app.activity.GroupEditActivity
import com.ixdelix.app.activity.fragment.ConversationListFragment
import com.ixdelix.app.os.IxdelixApplication
import com.ixdelix.app.widget.dialog.ConversationOptionsDialog
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.dratavan.android.dialog.dialog.TipDialog
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigInteger
import java.security.MessageDigest
import testsupport.waitForStart
import testsupport.storeSignedInUser
import android.os.Looper
import com.ixdelix.app.activity.ChatUserInfoActivity
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.activity.OpenGroupLiveActivity
import com.ixdelix.app.activity.coach.CoachGeneralFragment
import com.ixdelix.app.splash.SplashActivity
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.dialog.MissedConsultDialog
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.app.wxapi.WXPayEntryActivity
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.chat.DiabetesTestNames
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import server.Stored
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The chat's jobs against the backend stand-in and the chat SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    @get:Rule val backend = BackendRule()
    /**
     * A getter, so base is read from the rule at each use rather than once when the test instance
     * is built.
     */
    private val base get() = backend.base

    /** The privacy policy agreed to: the program starts its chat client and listeners at the first [useAsInIm]. */
    @Before
    fun start() {
        AppLocalData.isAgreementPrivacyPolicy = true
    }

    @After
    fun tearDown() {
        // Logs the chat client out after every test, so the next test's onTheirPhone check does
        // not meet a client still logged in.
        leave()
    }

    @Test
    fun theHomeToolbarsMessagesListTheCoachsConversationAndOpenItsChat() {
        val coach = signIn("13900000031", "coach")
        val user = signIn("13900000032", "user")
        // The coach's message is sent before the user logs in, so the user receives it only on
        // their own login.
        othersWrite(coach, user, "你好，我是你的教练")
        useAsInIm(user)

        val list = openConversationList().findViewById<EaseConversationList>(R.id.list)
        // The adapter is null until the list is filled; a count of one means only the coach's
        // conversation exists for this new user.
        waitUntil("the conversation to be listed") { list.adapter != null && list.adapter.count == 1 }
        assertEquals(coach.imId, list.getItem(0).conversationId())

        // openChat taps position 0, which the previous assertion showed is the coach's
        // conversation.
        val chat = openChat(list)
        assertEquals(coach.imId, chat.intent.getStringExtra("userId"))
        // shown reads the text body of every message in the chat, so exactly the coach's one
        // message must be listed.
        assertEquals(listOf("你好，我是你的教练"), shown(chat))
    }

    @Test
    fun aLongPressOnAConversationOpensItsOptions() {
        val coach = signIn("13900000038", "coach")
        val user = signIn("13900000039", "user")
        othersWrite(coach, user, "你好")
        useAsInIm(user)
        val list = openConversationList().findViewById<EaseConversationList>(R.id.list)
        waitUntil("the conversation to be listed") { list.adapter != null && list.adapter.count == 1 }

        // Calls the long-click listener directly with a freshly built row view for position 0 and
        // id 0, rather than sending a touch to the list.
        list.onItemLongClickListener.onItemLongClick(list, list.adapter.getView(0, null, list), 0, 0)
        val options = ShadowDialog.getLatestDialog() as ConversationOptionsDialog
        assertTrue(options.isShowing)
        // A visible not_concerned_tv together with a hidden cancel_top_tv is what the options show
        // for a conversation not yet pinned.
        assertEquals(View.VISIBLE, options.findViewById<View>(R.id.not_concerned_tv).visibility) // not a pinned one
        assertEquals(View.GONE, options.findViewById<View>(R.id.cancel_top_tv).visibility)
        // 置顶聊天, tapped at its centre, pins the conversation
        val pin = options.findViewById<View>(R.id.remove_tv)
        // tap aims at the view's centre, which needs a laid-out size; with zero width or height,
        // the tap would land outside the view.
        waitUntil("the options laid out") { pin.width > 0 && pin.height > 0 }
        tap(pin)
        waitUntil("the options closed") { !options.isShowing }
        // The pin is read back as a marker in the conversation's extField, looked up by the
        // coach's chat id.
        assertEquals("TOP_CONVERSATION_TIP", EMClient.getInstance().chatManager().getConversation(coach.imId).extField)
    }

    @Test
    fun aChatSendsTwoMessagesInOrderAndRefusesAnEmptyOne() {
        val coach = signIn("13900000033", "coach")
        val user = signIn("13900000034", "user")
        // Binds user and coach in the backend before the login, so the coach appears among the
        // user's contacts, as the wait below requires.
        bind(user, coach)
        othersWrite(coach, user, "今天称重了吗？")
        useAsInIm(user)
        waitUntil("the coach among the contacts") { DataServiceManager.getInstance().getContactByHuanxinId(coach.imId) != null }
        val list = openConversationList().findViewById<EaseConversationList>(R.id.list)
        waitUntil("the conversation to be listed") { list.adapter != null && list.adapter.count == 1 }
        val chat = openChat(list)
        val listed = list.adapter.getView(0, null, list).findViewById<TextView>(R.id.name).text.toString()
        // The list row and the chat's title bar must both read the same name for the coach.
        assertEquals(listOf("用户0033", "用户0033"), listOf(listed, chat.text(R.id.title))) // titled with the name the list shows

        val input = chat.findViewById<EditText>(R.id.et_sendmessage)
        val send = chat.findViewById<View>(R.id.btn_send)
        // The bottom bar swaps buttons on the input's contents: empty shows btn_more, any text
        // shows btn_send, and each case is checked.
        assertFalse(send.isShown) // an empty box offers the more-actions button, no 发送
        assertTrue(chat.findViewById<View>(R.id.btn_more).isShown)
        input.setText("称了，65.2公斤")
        assertTrue(send.isShown)
        send.performClick()
        // Two means the coach's message plus the first one sent.
        waitUntil("the first message to show") { shown(chat).size == 2 }
        assertFalse(send.isShown)
        input.setText("明天再称")
        send.performClick()
        waitUntil("the second message to show") { shown(chat).size == 3 }
        assertEquals(listOf("今天称重了吗？", "称了，65.2公斤", "明天再称"), shown(chat))
        // After the second send, the box is cleared, which also hides the send button again.
        assertEquals("", input.text.toString())
        assertFalse(send.isShown)
        // Three local messages (one received, two sent) show that nothing else was added to the
        // conversation.
        assertEquals(3, EMClient.getInstance().chatManager().getConversation(coach.imId).allMessages.size)
    }

    @Test
    fun theCoachsCardsShowInTheUsersChatEachInItsOwnRow() {
        val coach = signIn("13900000036", "coach")
        val user = signIn("13900000037", "user")
        bind(user, coach)
        // All three cards are sent while logged in as the coach; leave then logs out, so the user
        // receives them at their own login.
        onTheirPhone(coach) { // the coach's app builds and sends the cards
            EaseMobIMSendHelper.sendTaskReminder(user.imId, "今日任务")
            EaseMobIMSendHelper.sendHealthPlan(user.imId, "${base}h5/plan", null)
            EaseMobIMSendHelper.sendHealthEvaluate(user.imId, "您已发送减脂测试给用户", "为了您的健康减脂，请您务必完成该份身体健康评测问卷",
                    "", "${base}h5/test", "1")
        }
        useAsInIm(user)
        val chat = openChat(openConversationList().findViewById<EaseConversationList>(R.id.list).also { list ->
            waitUntil("the conversation to be listed") { list.adapter != null && list.adapter.count == 1 }
        })

        val messages = chat.findViewById<EaseChatMessageList>(R.id.message_list).listView
        // adapter?.count is null until the list has an adapter, which keeps the wait polling
        // instead of failing.
        waitUntil("the cards to show") { messages.adapter?.count == 3 }
        // Each row is built fresh with no recycled view, so its class reflects the message type at
        // that position, in send order.
        val rows = (0 until 3).map { messages.adapter.getView(it, null, messages) }
        assertEquals(listOf(IxdeLixTaskChatRow::class.java, IxdeLixCaseRow::class.java, IxdeLixHealthTestRowNew::class.java),
                rows.map { it.javaClass })
        assertEquals(listOf("管理师提醒您完成今日任务", "管理师已为您定制了方案，赶紧去看看吧", "为了您的健康减脂，请您务必完成该份身体健康评测问卷"),
                rows.map { it.findViewById<TextView>(com.hyphenate.easeui.R.id.tv_tittle_info).text.toString() })
    }

    @Test
    fun aMembersTwoTextsInAGroupReachAnotherMemberInOrder() {
        val owner = signIn("13900000040", "coach")
        val member = signIn("13900000041", "user")
        // admin/group creates a group from the owner's and the member's phones; the returned id is
        // the chat group id used below.
        val group = call("admin/group", mapOf("phone" to "13900000040", "members" to "13900000041"))["id"].asString
        useAsInIm(member)
        val chat = openGroupChat(group)
        val input = chat.findViewById<EditText>(R.id.et_sendmessage)
        input.setText("今天打卡：65.2公斤")
        chat.findViewById<View>(R.id.btn_send).performClick()
        // A count of one, because the new group has no earlier messages.
        waitUntil("the first text to show") { shown(chat).size == 1 }
        input.setText("明天继续")
        chat.findViewById<View>(R.id.btn_send).performClick()
        waitUntil("the second text to show") { shown(chat).size == 2 }
        // The chat client holds one login at a time, so the member is logged out before useAsInIm
        // logs in the owner.
        leave()

        useAsInIm(owner)
        val theirs = openGroupChat(group)
        // The owner's view of the group must list both texts in the order the member sent them.
        waitUntil("the member's texts") { shown(theirs).size == 2 }
        assertEquals(listOf("今天打卡：65.2公斤", "明天继续"), shown(theirs))
    }

    @Test
    fun aGroupChatRecreatedWithTheScreenTurnedShowsItsConversationOnce() {
        signIn("13900000058", "coach")
        val member = signIn("13900000059", "user")
        val group = call("admin/group", mapOf("phone" to "13900000058", "members" to "13900000059"))["id"].asString
        useAsInIm(member)
        // As in openGroupChat, 2 marks a group chat; a plain Activity serves only as the caller
        // that startChat starts from.
        ChatActivity.startChat(Robolectric.buildActivity(Activity::class.java).setup().get(), 2, group, null, -1)
        // waitForStart returns the Intent that startChat launched, so the chat is built with the
        // same extras it gets in the app.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, waitForStart(ChatActivity::class.java)).setup()
        // recreate rebuilds the activity from its saved state, so the container must still hold
        // one child afterwards, not a second beside the restored one.
        chat.recreate() // the phone turned: the chat comes back from its saved state
        assertEquals(1, chat.get().findViewById<ViewGroup>(R.id.container).childCount)
    }

    @Test
    fun aGroupChatsTitleBarOpensTheGroupSettingsWhichLeaveAGroupTheBackendDoesNotKnow() {
        useAsInIm(signIn("13900000035", "user"))
        val chat = openGroupChat("group-4711")

        chat.findViewById<View>(com.hyphenate.easeui.R.id.right_image).performClick()
        val intent = waitForStart(ChatGroupSettingActivity::class.java)
        assertEquals("group-4711", intent.getStringExtra(ChatGroupSettingActivity.CHATTYPE_GROUP))
        val settings = Robolectric.buildActivity(ChatGroupSettingActivity::class.java, intent).setup().get()
        // The wait passes only once the settings page finishes itself for a group id the backend
        // does not have.
        waitUntil("the settings to give up on the unknown group") { settings.isFinishing }
    }

    @Test
    fun theSettingsOfAGroupTheServiceMadeShowItsMembersAndKeepTheOwnersMuteAndNickname() {
        val owner = signIn("13900000038", "coach")
        signIn("13900000039", "user")
        // The group has the owner and one member, which is why every settings page here waits for
        // a count ending in "(2)".
        val group = call("admin/group", mapOf("phone" to "13900000038", "members" to "13900000039", "name" to "减脂打卡群"))["id"].asString
        useAsInIm(owner)
        // Waits until the group is cached in DataServiceManager after login, so the chat and its
        // settings can find it.
        waitUntil("the group among the contacts") { DataServiceManager.getInstance().getGroupChat(group) != null }
        val chat = openGroupChat(group)
        // Each call taps the title button again and builds a new settings page from the newest
        // started intent, then waits for both members to load.
        fun openSettings(): ChatGroupSettingActivity {
            chat.findViewById<View>(com.hyphenate.easeui.R.id.right_image).performClick()
            return Robolectric.buildActivity(ChatGroupSettingActivity::class.java, waitForStart(ChatGroupSettingActivity::class.java)).setup().get()
                    .also { settings -> waitUntil("the two members") { settings.text(R.id.tv_group_user_count).endsWith("(2)") } }
        }
        /** Taps 禁言, which may be tapped again once the chat server's notice of the change arrives. */
        fun ChatGroupSettingActivity.tapMute() {
            findViewById<View>(R.id.ll_gag).performClick()
            waitUntil("the notice of 禁言") { findViewById<SwitchButton>(R.id.sb_gag).isEnabled }
        }

        val settings = openSettings()
        assertFalse(settings.isFinishing)
        settings.tapMute() // mute the group
        settings.findViewById<View>(R.id.ll_group_my_nick).performClick()
        // The nickname row starts GroupEditActivity, where the new name is typed and confirmed.
        val edit = Robolectric.buildActivity(GroupEditActivity::class.java, waitForStart(GroupEditActivity::class.java)).setup().get()
        edit.findViewById<EditText>(R.id.et_newmsg).setText("王教练")
        edit.findViewById<View>(R.id.tv_ok).performClick()
        // The edit page finishes once the save returns.
        waitUntil("the nickname saved") { edit.isFinishing }
        // The settings page already open must take the new nickname from the server's notice,
        // without being reopened.
        waitUntil("the notice of my nickname") { settings.text(R.id.tv_group_my_name) == "王教练" }
        // Turns do-not-disturb on with no wait; the page reopened below checks sb_msg_no_sound.
        settings.findViewById<View>(R.id.ll_msg_no_sound).performClick() // 免打扰

        // A freshly built page reads the stored state, so the mute, the nickname and
        // do-not-disturb must all have persisted.
        val again = openSettings()
        waitUntil("the group muted") { again.findViewById<SwitchButton>(R.id.sb_gag).isChecked }
        waitUntil("my nickname in the group") { again.text(R.id.tv_group_my_name) == "王教练" }
        assertTrue(again.findViewById<SwitchButton>(R.id.sb_msg_no_sound).isChecked)
        // A second tap lifts the mute, and the page opened after it must show sb_gag unchecked.
        again.tapMute() // and open it again
        assertFalse(openSettings().findViewById<SwitchButton>(R.id.sb_gag).isChecked)
    }

    @Test
    fun aFavouriteFoundBySearchInTheChatsPickerIsSentToTheChat() {
        signIn("13900000042", "coach")
        val user = signIn("13900000043", "user")
        val group = call("admin/group", mapOf("phone" to "13900000042", "members" to "13900000043"))["id"].asString
        // The user posts a question, and the first entry of the topics list is taken as that
        // question.
        call("api/topic/addQuestion.json", signed(user) + ("question" to "晚餐几点吃比较好"))
        // Reads data.pageResBean.list[0].id from the topics reply.
        val topic = call("api/topic/topics.json", signed(user))["data"].asJsonObject["pageResBean"].asJsonObject["list"].asJsonArray[0]
                .asJsonObject["id"].asString
        // Favourites the topic (collectType 1 with the topic's id as tableId), so it appears in
        // the favourites picker.
        call("api/community/newCollect.action", signed(user) + mapOf("collectType" to "1", "tableId" to topic, "currentStatus" to "false"))
        useAsInIm(user)
        val chat = openGroupChat(group)

        // btn_more opens the more-actions panel, whose 收藏 entry starts the favourites picker for a
        // result.
        tap(chat.findViewById(R.id.btn_more))
        tap(withText(chat, "收藏"))
        // Polls for a page started for a result that names IxdelixNoTitleActivity; the picker and
        // its search page are both that activity, so the second call yields the search.
        fun startedForResult() = waitFor("a page started for its result") {
            shadowOf(chat).nextStartedActivityForResult?.takeIf { it.intent.component?.className == IxdelixNoTitleActivity::class.java.name }
        }
        val picker = startedForResult()
        val favourites = Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, picker.intent).setup().get()
        tap(withText(favourites, "搜索"))
        val searching = startedForResult().intent
        val search = Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, searching).setup().get()
        // onEditorAction with IME_ACTION_SEARCH acts like pressing search on the keyboard.
        search.findViewById<EditText>(R.id.edt_search).apply { setText("晚餐") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search.findViewById<RecyclerView>(R.id.recycler)
        // findViewHolderForAdapterPosition returns null until the result is laid out, which keeps
        // waitFor polling.
        tap(waitFor("the found favourite") { found.findViewHolderForAdapterPosition(0)?.itemView })
        val send = shownDialog("确定发送") { it is NormalWarningDialog }
        tap(send.findViewById<ViewGroup>(R.id.ll_buttons).getChildAt(1)) // 发送
        assertTrue(search.isFinishing)
        // Robolectric does not forward results between activities on its own, so the search's
        // result is handed to the favourites page here, and that page then finishes.
        shadowOf(favourites).receiveResult(searching, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertTrue(favourites.isFinishing)
        // back in the chat, by the picker's request code: Robolectric finds a request by its intent, and the search's (same page) took its place
        chat.activityResultRegistry.dispatchResult(picker.requestCode, shadowOf(favourites).resultCode, shadowOf(favourites).resultIntent)
        waitUntil("the favourite in the chat") { shown(chat).size == 1 }
        assertEquals(listOf("晚餐几点吃比较好"), shown(chat))
        // The sent favourite carries the type attribute ixdelix_sender_collection, while shown
        // still reads its text body.
        assertEquals("ixdelix_sender_collection", EMClient.getInstance().chatManager().getConversation(group).lastMessage.getStringAttribute("type"))
    }

    @Test
    fun theChatsDetailsShowTheCoachToTheUserAndTheUsersFiguresToTheCoach() {
        val coach = signIn("13900000044", "coach")
        val user = signIn("13900000045", "user")
        bind(user, coach)
        // Height and weight are stored in the backend before any login, so the coach's details
        // page has figures to show.
        call("api/users/edit_users.action", signed(user) + ("height" to "170"))
        call("api/health_logs/manualAdd.action", signed(user) + ("weight" to "65.2"))
        useAsInIm(user)
        val card = openDetails(openChatWith(coach.imId))
        // The card fills from a backend reply, so the test waits on its name before reading the
        // other fields.
        waitUntil("the coach's card") { card.text(R.id.tv_user_name) == "用户0044" }
        assertEquals("1", card.text(R.id.tv_total_help_num)) // the user, whom the coach helps
        leave()

        useAsInIm(coach)
        val figures = openDetails(openChatWith(user.imId))
        waitUntil("the user's figures") { figures.text(R.id.tv_user_name) == "用户0045" }
        assertEquals("170", figures.text(R.id.tv_height))
        // The weight is compared through WeightFormatter, so the check follows however that
        // formats "65.2".
        assertEquals(WeightFormatter.formatWeightString("65.2"), figures.text(R.id.tv_weight))
    }

    @Test
    fun aDiabetesUsersChatWithTheCoachNamesTheCoachInItsTopBar() {
        val coach = signIn("13900000046", "coach")
        val user = signIn("13900000047", "diabetes")
        bind(user, coach)
        // userTag 2 is stored on the signed-in UserBean for this diabetes user; every other test
        // uses the default 0.
        useAsInIm(user, userTag = 2)
        val chat = openChatWith(coach.imId)
        waitUntil("the coach in the top bar") { chat.text(R.id.name_text) == "用户0046" }
        assertEquals("专业帮助糖脂失衡人群改善代谢", chat.text(R.id.info_text)) // the coach helps one user: fewer than 20
    }

    @Test
    fun theCoachsInspectionReportCardAsksForPicturesThatJoinTheUsersHealthRecord() {
        val coach = signIn("13900000048", "coach")
        val user = signIn("13900000049", "diabetes")
        bind(user, coach)
        // DiabetesTestNames.inspectionReportKey selects the card type; the link points at the
        // report page under base.
        onTheirPhone(coach) { EaseMobIMSendHelper.sendLinkByType(user.imId, "${base}h5/report", DiabetesTestNames.inspectionReportKey) }
        useAsInIm(user)
        val chat = openChatWith(coach.imId)
        val messages = chat.findViewById<EaseChatMessageList>(R.id.message_list).listView
        // Child 0 is the card, the only message in this chat.
        tap(waitFor("the card") { messages.getChildAt(0) })
        val picker = waitFor("the picture picker") {
            shadowOf(chat).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ImageSelectorActivity::class.java.name }
        }
        // A real 16 by 16 PNG is written so the picked file can be read as an image; deleteOnExit
        // removes it when the JVM exits.
        val picture = File.createTempFile("report", ".png").also { ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", it); it.deleteOnExit() }
        // Answers the picker with the file's path in an outputList extra, as a string list.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("outputList", arrayListOf(picture.path)))
        assertTrue(waitForStart(FullScreenWebActivity::class.java).getStringExtra("extra_url")!!.startsWith("${base}h5/report")) // the card, answered
        // After the answer, the backend's health record must list exactly one inspection report.
        val record = call("tang/healthRecord/loadHealthRecord", signed(user))["data"].asJsonObject
        assertEquals(1, record["inspectionReport"].asJsonArray.size())
    }

    @Test
    fun aRemindFromTheServicesAlertCardThatFailsIsToldAndLeavesNoLoadingBox() {
        val coach = signIn("13900000060", "coach")
        val user = signIn("13900000061", "user")
        bind(user, coach)
        onTheirPhone(user) { // the service's alert in the coach's chat with the customer: remind them to weigh
            // Sent from the user's client to the coach's chat id, so the alert appears in the
            // coach's chat with that user.
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("用户0061今天还没有称重", coach.imId).apply {
                setAttribute("type", "ixdelix_commonAlert")
                // skipType, together with the JSON event (eventId 5 and an alertType), decides
                // what a tap on the card does; alertUserId carries the user's backend id.
                setAttribute("skipType", 2)
                setAttribute("clientInsideSkipEventType", """{"eventId":5,"eventBody":{"alertType":1,"alertUserId":"${user.id}","alertUserName":"用户0061"}}""")
            })
        }
        useAsInIm(coach)
        val messages = openChatWith(user.imId).findViewById<EaseChatMessageList>(R.id.message_list).listView
        tap(waitFor("the card") { messages.getChildAt(0) })
        // getLatestDialog is the last dialog created, which a quick answer may have closed
        // already; only its type is checked here.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is TipDialog) // the remind's loading box (shown, or already closed if the answer came at once)
        waitUntil("the loading box closed") { !loading.isShowing }
        // Some toast text must have been shown to tell of the failure.
        assertFalse(lastToast().isNullOrEmpty()) // the failure is told
    }

    @Test
    fun theServicesCustomerCardWithoutAUserIdOpensTheCustomerDetailWithoutACrash() {
        val coach = signIn("13900000062", "coach")
        val user = signIn("13900000063", "user")
        bind(user, coach)
        onTheirPhone(user) { // the service's card in the coach's chat: the customer's detail, its body naming no user id
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("用户0063的详情", coach.imId).apply {
                setAttribute("type", "ixdelix_commonAlert")
                setAttribute("skipType", 3)
                // The skip body carries a nickname and a reduceStage but no user id, so the detail
                // page must open from the nickname alone.
                setAttribute("clientInsideSkipUrl", """{"skipId":"blApp_skipUrl_12","skipBody":{"nickname":"用户0063","reduceStage":"1"}}""")
            })
        }
        useAsInIm(coach)
        val messages = openChatWith(user.imId).findViewById<EaseChatMessageList>(R.id.message_list).listView
        tap(waitFor("the card") { messages.getChildAt(0) })
        // The nickname from the card reaches CustomerDetailActivity in its USER_NAME extra.
        assertEquals("用户0063", waitForStart(CustomerDetailActivity::class.java).getStringExtra(CustomerDetailActivity.USER_NAME))
    }

    @Test
    fun theConsultPageOfAUserWithoutACoachShowsTheirConsultWaiting() {
        val user = signIn("13900000050", "user")
        // The user launches a consult with source 10 and is never bound to a coach.
        call("api/vclient/launchConsult.action", signed(user) + ("source" to "10"))
        useAsInIm(user)
        UserConfigProvider.get().inviteConsultInfo = SignUpBean.InviteConsultInfoBean() // as the start keeps it
        CoachGeneralFragment.intentTo(Robolectric.buildActivity(Activity::class.java).setup().get()) // home's 咨询
        val page = Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java)).setup().get()
        // The consult page shows the waiting text once it has loaded the user's open consult.
        waitUntil("the waiting consult") { page.text(R.id.tx_start_consult) == "管理师接入中" }
    }

    @Test
    fun aVCoachBackOnHomeIsToldOnceOfTheConsultsAnotherCoachTookMeanwhile() {
        // Its id and token are used below to sign backend calls as this coach.
        val coach = storeSignedInUser(base, "13900000051", "vcoach")
        val other = signIn("13900000052", "coach")
        val user = signIn("13900000053", "user")
        call("api/vclient/launchConsult.action", signed(user) + ("source" to "10"))
        // Another coach takes the first pending order and replies to its consultId, so the consult
        // counts as missed for the vcoach.
        val order = call("api/vclient/getOrderTaking.action", signed(other))["data"].asJsonObject["orderTakingList"].asJsonArray[0].asJsonObject
        call("api/vclient/replyConsult.action", signed(other) + ("orderId" to order["consultId"].asString))
        GuideType.TYPE_COACH_HELP_REDUCE.markShown() // back on home: its guide was seen before
        // The app starts from a launcher intent on the splash screen, which starts HomePage; home
        // is built from the intent that start captured.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup()
        val missed = waitFor("the missed consults") {
            // Each poll advances the main looper by 200 ms until the delayed dialog is due; other
            // dialogs showing meanwhile are dismissed, so only MissedConsultDialog is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // it shows a second after home's check
            ShadowDialog.getShownDialogs().filter { it.isShowing && it !is MissedConsultDialog }.forEach { it.dismiss() }
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is MissedConsultDialog }
        }
        // The message states the missed count, one here, after a fixed prefix and a line break.
        assertEquals("在您离开期间,错过了\n1个咨询订单", missed.findViewById<TextView>(R.id.user_message_tv).text.toString())
        tap(missed.findViewById(R.id.btn_cancel))
        // Rebuilt from the stored coach's id and token so signed can sign calls for it; signed
        // reads neither im nor code.
        val mine = User(coach.id.toInt(), coach.token, JsonObject(), "")
        // Closing the dialog must reset numOfMissConsult in the backend to 0, which keeps it from
        // being shown again.
        waitUntil("the missed consults seen") { call("api/vclient/loadCurrentStatus.action", signed(mine))["data"].asJsonObject["numOfMissConsult"].asInt == 0 }
    }

    @Test
    fun anActivityGroupsMemberSharingItsInvitationIsLogged() {
        // Destructuring keeps the group id and the member, with activity 7.
        val (group, _, member) = activityGroup("13900000054", "13900000055", "7")
        useAsInIm(member)
        val settings = openSettings(openGroupChat(group))
        val invite = settings.findViewById<View>(R.id.ll_group_invite)
        // The invite row is shown only once the settings page has loaded the activity group.
        waitUntil("邀请好友") { invite.isShown }
        tap(invite)
        val sheet = shownDialog("the share sheet") { it is ShareSheetDialog }
        tap(sheet.findViewById(R.id.btn_share_wechat))
        // Stored.list reads the invite records the backend kept for the member; there must be
        // exactly one, for activity 7.
        waitUntil("the invitation logged") { Stored.list(backend.server, member.id, "invite").map { it["activityId"].asString } == listOf("7") }
    }

    @Test
    fun theOwnersPaidLiveStaysClosedOnWeChatsWordAlone() {
        val (group, owner) = activityGroup("13900000056", "13900000057", "8")
        useAsInIm(owner)
        val settings = openSettings(openGroupChat(group))
        // open_status must read 开通 (not yet opened) before the live page is opened.
        waitUntil("开通 群直播") { settings.text(R.id.open_status) == "开通" }
        tap(settings.findViewById(R.id.ll_group_live))
        val live = Robolectric.buildActivity(OpenGroupLiveActivity::class.java, waitForStart(OpenGroupLiveActivity::class.java)).setup().get()
        val once = live.findViewById<View>(R.id.btnOpenOnce)
        waitUntil("开通") { once.isShown }
        tap(once)
        // Tapping once creates one order for the owner in the backend.
        waitUntil("the live's order") { Stored.list(backend.server, owner.id, "order").size == 1 }
        // WeChat's app says it paid (tests alone do): the app sends its notice, the stand-in's order stays unpaid
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // A lambda, so each poll reads the group from the cache afresh.
        val stored = { DataServiceManager.getInstance().getGroupChat(group) }
        waitUntil("the notice answered") { // the app holds -1 from its notice until the answer
            // The notice is recorded once, and remindNumber reads "0" only after the backend has
            // answered it.
            Stored.list(backend.server, owner.id, "liveNotice").size == 1 && stored()?.remindNumber == "0"
        }
        // isOpenToPay stays "0" because the backend's order was never paid, whatever the payment
        // callback said.
        assertEquals("0", stored()!!.isOpenToPay)
    }

    // ---- the screens as the program opens them ----

    /** The view that reads [text] on [activity]'s page. */
    private fun withText(activity: Activity, text: String): View =
            arrayListOf<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /** The conversation list as the home toolbar's message icon opens it. */
    private fun openConversationList(): Activity {
        // A plain Activity serves as the caller that intentTo starts from.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConversationListFragment.intentTo(home)
        // The conversation list is a page hosted in IxdelixNoTitleActivity, built from the intent
        // that intentTo launched.
        return Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java))
                .setup().get()
    }

    /** A group's chat as ChatActivity.startChat opens it for the group's id. */
    private fun openGroupChat(group: String): ChatActivity {
        // 2 marks a group chat; the null and -1 are the same in every startChat call in this
        // class.
        ChatActivity.startChat(Robolectric.buildActivity(Activity::class.java).setup().get(), 2, group, null, -1)
        return Robolectric.buildActivity(ChatActivity::class.java, waitForStart(ChatActivity::class.java)).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The chat with [imId] as ChatActivity.startChat opens it, once the other side is among the contacts. */
    private fun openChatWith(imId: String): ChatActivity {
        // Waits on the contacts cache first, then opens the chat by imId.
        waitUntil("$imId among the contacts") { DataServiceManager.getInstance().getContactByHuanxinId(imId) != null }
        // 1 marks a one-to-one chat, against 2 for groups.
        ChatActivity.startChat(Robolectric.buildActivity(Activity::class.java).setup().get(), 1, imId, null, -1)
        return Robolectric.buildActivity(ChatActivity::class.java, waitForStart(ChatActivity::class.java)).setup().get()
    }

    /** The chat's details, which its title bar's button opens. */
    private fun openDetails(chat: ChatActivity): ChatUserInfoActivity {
        // The same title-bar button that opens group settings starts ChatUserInfoActivity in a
        // one-to-one chat.
        tap(chat.findViewById(com.hyphenate.easeui.R.id.right_image))
        return Robolectric.buildActivity(ChatUserInfoActivity::class.java, waitForStart(ChatUserInfoActivity::class.java)).setup().get()
    }

    /** A group's settings, which its chat's title bar opens, once it has loaded the group. */
    private fun openSettings(chat: ChatActivity): ChatGroupSettingActivity {
        chat.findViewById<View>(com.hyphenate.easeui.R.id.right_image).performClick()
        // Every group in these tests has two members, so "(2)" marks a settings page that has
        // loaded.
        return Robolectric.buildActivity(ChatGroupSettingActivity::class.java, waitForStart(ChatGroupSettingActivity::class.java)).setup().get()
                .also { settings -> waitUntil("the members") { settings.text(R.id.tv_group_user_count).endsWith("(2)") } }
    }

    /** The chat that a tap on the list's first conversation opens. */
    private fun openChat(list: EaseConversationList): ChatActivity {
        // performItemClick runs the list's click listener for position 0 without any touch.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        return Robolectric.buildActivity(ChatActivity::class.java, waitForStart(ChatActivity::class.java)).setup().get()
    }

    private fun shown(chat: Activity): List<String> {
        val messages = chat.findViewById<EaseChatMessageList>(R.id.message_list)
        // A chat with no adapter yet counts as zero messages.
        val count = messages.listView.adapter?.count ?: 0
        // Casts every body to EMTextMessageBody, so this reads only chats whose messages are all
        // text.
        return (0 until count).map { (messages.getItem(it).body as EMTextMessageBody).message }
    }

    // ---- the other side and the signed-in user ----

    /** Takes the stored user off the chat and logs the chat client out (both are process singletons that outlive the
     *  test's Application): a chat login still queued by the screens then finds no one to log in. */
    private fun leave() {
        // Marks the stored user inactive in the chat and saves it with false; when no user is
        // stored, let skips the step.
        UserConfigProvider.get().userInfo?.let { UserConfigProvider.get().saveUserInfo(it.apply { isActiveInIM = false }, false) }
        // Clears the stored chat account as well.
        UserConfigProvider.get().setUserImInfo(null)
        EMClient.getInstance().logout(true)
    }

    /** Another phone on the same chat server: its user writes, then leaves; the message waits for its receiver. */
    private fun othersWrite(from: User, to: User, text: String) = onTheirPhone(from) {
        // Sent while logged in as from; onTheirPhone then logs out before the receiver logs in.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to.imId))
    }

    /** Another phone on the same chat server, signed in as [user] while it sends. */
    private fun onTheirPhone(user: User, send: () -> Unit) {
        val client = EMClient.getInstance()
        // check throws IllegalStateException naming both the client's current user and the stored
        // one when an earlier login is left over.
        check(!client.isLoggedInBefore) {
            "the chat client is still logged in as ${client.currentUser} (stored ${UserConfigProvider.get().userImInfo?.imUserName})"
        }
        // Logs in with the imPasswd from the IMInfo of signIn's reply; a login error fails the
        // test through AssertionError.
        client.login(user.imId, user.im["imPasswd"].asString, object : EMCallBack {
            override fun onSuccess() {}
            override fun onProgress(progress: Int, status: String?) {}
            override fun onError(code: Int, error: String?) = throw AssertionError(error)
        })
        // Stores the user and the chat account as a login would, for the code that send runs.
        UserConfigProvider.get().saveUserInfo(UserBean().apply { id = "${user.id}"; token = user.token }, true)
        UserConfigProvider.get().setUserImInfo(Gson().fromJson(user.im, IMInfoBean::class.java))
        send()
        // Logs this side out, so the next login (usually useAsInIm) can proceed.
        leave()
    }

    /** The signed-in user as the login keeps it, in the program as its launcher starts it (once a process), logged in to
     *  the chat as the home page does at its start. */
    private fun useAsInIm(user: User, userTag: Int = 0) {
        IxdelixApplication.applicationInstance.initPicasso()
        UserConfigProvider.get().saveUserInfo(UserBean().apply {
            id = "${user.id}"; token = user.token; isActiveInIM = true; this.userTag = userTag
        }, true)
        UserConfigProvider.get().setUserImInfo(Gson().fromJson(user.im, IMInfoBean::class.java))
        // Starts the chat login as the home page does; the wait below polls until the client
        // reports being logged in.
        ProviderManager.getIxdelixProvider()!!.loginIM(false)
        val stored = UserConfigProvider.get().userInfo
        waitUntil("the chat login (active ${stored?.isActiveInIM}, im ${UserConfigProvider.get().userImInfo?.imUserName}, " +
                "provider ${ProviderManager.getIxdelixProvider()})") {
            EMClient.getInstance().isLoggedInBefore
        }
        // The client must be logged in as this user's chat id, not one left over from an earlier
        // login.
        assertEquals(user.imId, EMClient.getInstance().currentUser)
    }

    /**
     * Every backend call goes through backendGet with the rule's base and returns the parsed
     * JsonObject.
     */
    private fun call(path: String, params: Map<String, String>): JsonObject = backendGet(base, path, params)

    /** The user applies with the coach's code and the coach approves, as their two apps do. */
    private fun bind(user: User, coach: User) {
        // coach.code is the dealer_code from the coach's login reply.
        call("api/users/post_dealer_code.action", signed(user) + ("dealer_code" to coach.code))
        // The first entry of the coach's pending list is taken as this user's request.
        val log = call("api/userVerify/getDealerUserList.action", signed(coach))["data"].asJsonArray[0].asJsonObject
        call("api/userVerify/dealVerifyLogs.action", signed(coach) + mapOf("logId" to log["logId"].asString, "passOrNot" to "true"))
    }

    private fun signed(user: User): Map<String, String> {
        val timestamp = System.currentTimeMillis().toString()
        // The sign is the MD5 of the query string, with the keys in this order; for example, user
        // 5, timestamp t and token k hash "user_id=5&timestamp=t&token=k".
        val sign = MessageDigest.getInstance("MD5").digest("user_id=${user.id}&timestamp=$timestamp&token=${user.token}".toByteArray())
        // BigInteger(1, ...) reads the 16-byte digest as a non-negative number, and %032x prints
        // it as 32 lowercase hex digits, keeping any leading zeros.
        return mapOf("user_id" to "${user.id}", "timestamp" to timestamp, "sign" to String.format("%032x", BigInteger(1, sign)))
    }

    private class User(val id: Int, val token: String, val im: JsonObject, val code: String) {
        /**
         * The chat id used throughout is imUserName from the login's IMInfo.
         */
        val imId get() = im["imUserName"].asString
    }

    /** An activity's chat group (its live is paid) of a coach and a user, by their phones, as the service makes it: its id and the two. */
    private fun activityGroup(owner: String, member: String, activityId: String): Triple<String, User, User> {
        val coach = signIn(owner, "coach")
        val user = signIn(member, "user")
        // Adding activityId makes admin/group create an activity group; the Triple holds the group
        // id, the coach and the user, in that order.
        return Triple(call("admin/group", mapOf("phone" to owner, "members" to member, "activityId" to activityId))["id"].asString, coach, user)
    }

    private fun signIn(phone: String, type: String): User {
        // Creates the account with the given type, requests an SMS code (validateType 2), reads
        // that code back through admin/sms, and logs in with it.
        call("admin/user", mapOf("phone" to phone, "type" to type))
        call("api/users/send_validate_code.action", mapOf("phone_number" to phone, "validateType" to "2"))
        val code = call("admin/sms", mapOf("phone" to phone))["code"].asString
        val session = call("api/users/login.action", mapOf("phone_number" to phone, "verificationCode" to code))
        // From the login reply: user_id, User.token, the IMInfo object and User.dealer_code.
        return User(session["user_id"].asString.toInt(), session["User"].asJsonObject["token"].asString,
                session["IMInfo"].asJsonObject, session["User"].asJsonObject["dealer_code"].asString)
    }
}
