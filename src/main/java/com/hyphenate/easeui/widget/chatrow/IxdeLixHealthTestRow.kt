/*
 * Renders a chat row for a text message whose extension map carries link and display data, in one
 * of two modes: a single hint line, or a card with a title and bottom text. The constructor
 * inflates the layout and caches the three text views. onSetUpView picks the mode through
 * isShowHintStr, which combines the message direction, the group and student checks and the send
 * type. onBubbleClick reads the link attributes and hands them to the provider from
 * ProviderManager.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.view.View
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible

import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class IxdeLixHealthTestRow : EaseChatRow {
    private var tvTittleInfo: TextView? = null
    private var tvBottomMessage: TextView? = null
    private var tv_chatcontent: TextView? = null
    var bean: SendGroupBean? = null

    constructor(context: Context, message: EaseMessageDetailBean, position: Int, adapter: BaseAdapter, bean: SendGroupBean?) : super(context, message, position, adapter) {
        this.bean = bean
        inflater.inflate(R.layout.ixdelix_health_test_row, this)
        tvTittleInfo = findViewById(R.id.tv_tittle_info)
        tvBottomMessage = findViewById(R.id.tv_bottom_message)
        tv_chatcontent = findViewById(R.id.tv_chatcontent)
    }

    private fun checkMessageIsServiceGroupAndImStudent(message: EMMessage): Boolean {
        // A null bean or student makes the left side null, so the match then depends only on what
        // userId returns. Otherwise the student's ID is compared as a string with the current
        // user's ID.
        if (message.chatType == EMMessage.ChatType.GroupChat && bean?.student?.ixdelixID?.toString() == UserConfigProvider.getInstance().userId)
            return true

        return false
    }

    private fun getHintShowText(message: EMMessage): String? {
        val text = (message.body as EMTextMessageBody)
        if (isSend()) {
            return text.message
        }
        // Received messages prefer the "otherUserShowTitle" extension and fall back to the body
        // text when that key is absent.
        return message.ext()["otherUserShowTitle"]?.toString() ?: text.message
    }

    private fun isSend(): Boolean {
        return message.direct() == EMMessage.Direct.SEND
    }

    private fun isTest(message: EMMessage): Boolean {
        // toString runs on whatever value is stored, so a missing key yields "null" and is not a
        // test. A string "0" and an Int 0 both match.
        val sendType = (message.ext()["sendType"]).toString()
        return sendType == "0"
    }

    override fun onBubbleClick() {
        val url = message.ext()["linkUrl"]?.toString()?:""
        val tittle = message.ext()["linkTitle"]?.toString()?:""
        // A missing skipType becomes -1 and no action is taken. A value that is present but not
        // numeric makes toInt throw NumberFormatException.
        val type = (message.ext()["skipType"]?.toString())?.toInt() ?: -1
        // 0 opens the link URL as a conversation with the link title, and 1 makes the URL the
        // current chat. Any other value does nothing.
        when(type){
            0->{
                ProviderManager.getIxdelixProvider()?.showConversation(url, false, true, tittle)
            }
            1->{
                ProviderManager.getIxdelixProvider()?.setCurrentChat(url)
            }
        }
    }

    fun isShowHintStr(): Boolean {
        // Sent messages always use hint mode. A received one uses it only when it passes the group
        // check, the current user is not the bean's student, and sendType is "0". For example, a
        // received group message with sendType "1" shows the card.
        return isSend() || (checkMessageIsServiceGroup(message) && !checkMessageIsServiceGroupAndImStudent(message) && isTest(message))
    }


    override fun onSetUpView() {
        setClickListener()
        val text: EMTextMessageBody = message.body as EMTextMessageBody
        val showHintStr = isShowHintStr()
        // Every call sets all three visibilities, so the row ends up fully in one mode whatever it
        // showed before. Hint mode hides the card and the timestamp.
        findViewById<RelativeLayout>(R.id.rl_content).visibility = if (showHintStr) View.GONE else View.VISIBLE
        timeStampView?.isVisible = !showHintStr
        findViewById<TextView>(R.id.tv_hint_msg).visibility = if (showHintStr) View.VISIBLE else View.GONE
        if (!showHintStr) {
            val title = message.getStringAttribute("title", "")
            // The default "" means a missing title attribute hides the title view instead of
            // showing an empty line.
            if (title.isNullOrEmpty()) {
                tvTittleInfo?.visibility = View.GONE
            } else {
                tvTittleInfo?.visibility = View.VISIBLE
                tvTittleInfo?.text = title
            }

            val content = message.ext()["content"]?.toString()
            if (content.isNullOrEmpty()) {
                tvBottomMessage?.visibility = View.GONE
            } else{
                tvBottomMessage?.visibility = View.VISIBLE
                tvBottomMessage?.text = content
            }

        } else {
            // If getHintShowText yields null, the plain body text is shown.
            findViewById<TextView>(R.id.tv_hint_msg)?.text = (getHintShowText(message) ?: text.message)
        }
    }

    override fun onUpdateView() {
        // Any update redraws the whole list through the adapter, not just this row.
        adapter.notifyDataSetChanged()
    }
}
