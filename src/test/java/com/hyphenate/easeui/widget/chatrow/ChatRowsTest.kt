/*
 * Binds the chat's custom message rows to messages and checks the text, colour and visibility of
 * their views. The @Before step stores a user and logs the chat client in, so messages sent
 * through EaseMobIMSendHelper land in a local conversation, and lastMessage reads the newest one
 * back. Each row is built around an EaseMessageDetailBean, filled by setUpView through bind, and
 * read back with the text extension. For rows that take their content from the message's
 * attributes, received builds incoming text messages carrying those attributes.
 */
package com.hyphenate.easeui.widget.chatrow

import android.app.Application
import android.text.style.ClickableSpan
import android.text.Spanned
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMOptions
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.TestDataApplication

/** The custom message rows of the chat, filled from messages as the app's senders build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestDataApplication::class)
class ChatRowsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val adapter = ArrayAdapter<String>(context, 0)

    @Before
    fun login() {
        UserConfigProvider.get().saveUserInfo(UserBean().apply { id = "1"; token = "secret" }, true)
        EMClient.getInstance().init(context, EMOptions())
        EMClient.getInstance().login("coach_1", "secret", object : EMCallBack {
            override fun onSuccess() {}
            // A failed chat login fails the test at once through the thrown AssertionError;
            // success and progress need no action.
            override fun onError(code: Int, error: String?) = throw AssertionError(error)
            override fun onProgress(progress: Int, status: String?) {}
        })
    }

    /**
     * The newest message in the conversation with chatId, which each send call in these tests
     * appends to.
     */
    private fun lastMessage(chatId: String): EMMessage =
        EMClient.getInstance().chatManager().getConversation(chatId).lastMessage

    /**
     * Fills the row from the bean it was built with; the trailing null leaves out the callback
     * that bannedWordsNoticeOffersToEditAgain passes as a trailing lambda instead.
     */
    private fun <T : EaseChatRow> bind(row: T): T {
        row.setUpView(row.detailBean, null, 0, null)
        return row
    }

    /**
     * The row's contact is built from the message's sender id alone.
     */
    private fun bean(message: EMMessage) = EaseMessageDetailBean(ContactBasicUser(message.from), message)

    /**
     * Each pair becomes a string attribute on the message, added after the text body; the sender
     * is the same fixed id for every such message.
     */
    private fun received(text: String, vararg ext: Pair<String, String>): EMMessage =
        EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
            addBody(EMTextMessageBody(text))
            from = "ixdelix_helper"
            ext.forEach { (k, v) -> setAttribute(k, v) }
        }

    /**
     * Reads a TextView's text as a plain String, dropping any spans, so it compares with
     * assertEquals.
     */
    private fun EaseChatRow.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun cardsShowWhatTheirSendersPutInThem() {
        EaseMobIMSendHelper.sendTaskReminder("user_7", "测血糖")
        // The task row's title joins a fixed prefix with the task name given to sendTaskReminder,
        // so "测血糖" yields the expected title.
        val task = bind(IxdeLixTaskChatRow(context, bean(lastMessage("user_7")), 0, adapter))
        assertEquals("管理师提醒您完成测血糖", task.text(R.id.tv_tittle_info))
        assertEquals(View.GONE, task.findViewById<View>(R.id.tv_bottom_message).visibility)

        // The ketone warning takes its title from the message body and its body line from the
        // resultContent attribute.
        val ketone = bind(IxdeLixEaseChatRowKetoneWarn(context,
            bean(received("尿酮偏高", "resultContent" to "请多喝水")), 0, adapter))
        assertEquals("尿酮偏高", ketone.text(R.id.tv_tittle_info))
        assertEquals("请多喝水", ketone.text(R.id.tv_body_info))

        // A received test card shows cl_content, with the title attribute in the title and the
        // content attribute in the bottom line.
        val test = bind(IxdeLixHealthTestRowNew(context,
            bean(received("健康测评", "title" to "糖尿病风险测评", "content" to "点击开始")), 0, adapter, null))
        assertEquals(View.VISIBLE, test.findViewById<View>(R.id.cl_content).visibility)
        assertEquals("糖尿病风险测评", test.text(R.id.tv_tittle_info))
        assertEquals("点击开始", test.text(R.id.tv_bottom_message))
    }

    @Test
    fun aSentTestOrCaseShowsOnlyAHintLine() {
        // Sent from this side, the same row type hides cl_content and shows only the first text
        // given to sendHealthEvaluate in tv_hint_msg.
        EaseMobIMSendHelper.sendHealthEvaluate("user_7", "已发送健康测评", "测评", "去测评", "https://h5/test", "1")
        val test = bind(IxdeLixHealthTestRowNew(context, bean(lastMessage("user_7")), 0, adapter, null))
        assertEquals(View.GONE, test.findViewById<View>(R.id.cl_content).visibility)
        assertEquals("已发送健康测评", test.text(R.id.tv_hint_msg))

        EaseMobIMSendHelper.sendHealthPlan("user_7", "https://h5/plan", null)
        val case = bind(IxdeLixCaseRow(context, bean(lastMessage("user_7")), 0, adapter, null))
        // The expected title is read back from the sent message's title attribute (empty when
        // absent), so the check holds whatever title sendHealthPlan put there.
        assertEquals(lastMessage("user_7").getStringAttribute("title", ""), case.text(R.id.tv_tittle_info))
    }

    @Test
    fun weighInColoursGainRedAndLossGreen() {
        // "+1.2" is a gain and must colour the weight red, and "-0.5" is a loss and must colour
        // the fat line green; the "0" body-fat change is not checked.
        val row = bind(IxdeLixEaseChatRowWeighInfo(context, bean(received("本周称重",
            "weightChange" to "+1.2", "fatChange" to "-0.5", "bodyFatChange" to "0")), 0, adapter))
        assertEquals(ContextCompat.getColor(context, R.color.holo_red_light),
            row.findViewById<TextView>(R.id.tv_weight_info).currentTextColor)
        assertEquals(ContextCompat.getColor(context, R.color.btn_green_pressed),
            row.findViewById<TextView>(R.id.tv_fat_info).currentTextColor)
    }

    @Test
    fun bannedWordsNoticeOffersToEditAgain() {
        EaseMobIMSendHelper.sendBannedWordsWarning("user_7",
            listOf(BannedWordsBean(1L, "加微信", 0, 1)), "加微信聊")
        val message = lastMessage("user_7")
        var tapped: EMMessage? = null
        val row = IxdeLixHasBannerWords(context, bean(message), 0, adapter)
        // The trailing lambda records the message it is handed when the hint's clickable span is
        // tapped.
        row.setUpView(row.detailBean, null, 0) { m, _ -> tapped = m }
        val text = row.findViewById<TextView>(R.id.tv_hint).text as Spanned
        assertTrue(text.toString().endsWith("重新编辑"))
        // single() also requires the hint to hold exactly one ClickableSpan; onClick is called on
        // it directly, with no touch event.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(row)
        assertEquals(message, tapped)
    }

    @Test
    fun aLikeWithoutADateShowsWhoLiked() {
        // With an empty body and no date attribute, the title is the praiseNickName value followed
        // by a fixed suffix.
        val row = bind(IxdeLixEaseGoodLikedMsg(context, bean(received("", "praiseNickName" to "小美")), 0, adapter))
        assertEquals("小美刚刚赞了你", row.text(R.id.good_liked_title))
    }
}
