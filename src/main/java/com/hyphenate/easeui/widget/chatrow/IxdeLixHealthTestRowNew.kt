/*
 * Applies the same hint-or-card choice as the older health test row, but fills a data-bound layout
 * inside a content parent given by the base row. Switching between modes is left to showContent
 * and showHintMsg. This class also decides what a service group is: a group chat with a non-null
 * bean.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.view.children
import androidx.databinding.DataBindingUtil

import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean
import com.hyphenate.easeui.databinding.BianlaHealthTestRowNewBinding

class IxdeLixHealthTestRowNew : BaseEaseIxdelixInfoRow {
    var bean: SendGroupBean? = null

    constructor(context: Context, message: EaseMessageDetailBean, position: Int, adapter: BaseAdapter, bean: SendGroupBean?) : super(context, message, position, adapter) {
        this.bean = bean
    }

    private fun checkMessageIsServiceGroupAndImStudent(message: EMMessage): Boolean {
        if (message.chatType == EMMessage.ChatType.GroupChat && bean?.student?.ixdelixID?.toString() == UserConfigProvider.getInstance().userId)
            return true

        return false
    }

    private fun getHintShowText(message: EMMessage): String? {
        val text = (message.body as EMTextMessageBody)
        if (isSend(message)) {
            return text.message
        }
        return message.ext()["otherUserShowTitle"]?.toString() ?: text.message
    }

    private fun isSend(message: EMMessage): Boolean {
        return message.direct() == EMMessage.Direct.SEND
    }

    private fun isTest(message: EMMessage): Boolean {
        val sendType = (message.ext()["sendType"]).toString()
        return sendType == "0"
    }

    /**
     * A one-to-one chat is never a service group. A group chat counts as one only when a bean was
     * passed to the constructor.
     */
    override fun checkMessageIsServiceGroup(message: EMMessage): Boolean {
        if (message.chatType != EMMessage.ChatType.GroupChat) {
            return false
        }
        return bean != null
    }


    fun isShowHintStr(message: EMMessage): Boolean {
        // For example, a received group message with a bean, sendType "0" and a current user who
        // is not the bean's student shows the hint.
        return isSend(message) || (checkMessageIsServiceGroup(message) && !checkMessageIsServiceGroupAndImStudent(message) && isTest(message))
    }

    override fun generateContentView(contentParent: ViewGroup, message: EMMessage) {
        // If the parent already has a child, the binding is taken from its first child. Otherwise
        // the layout is inflated and attached. Without this check, each call would add another
        // copy of the layout.
        var layoutIxdelixHealthTestRowNew: BianlaHealthTestRowNewBinding? = if (contentParent.childCount > 0) {
            DataBindingUtil.bind(contentParent.children.first())
        } else {
            DataBindingUtil.inflate(inflater, R.layout.ixdelix_health_test_row_new, contentParent, true)
        }
        // When no binding is obtained, nothing is set up, including the click listener.
        layoutIxdelixHealthTestRowNew?.let { rowNew ->
            setClickListener()
            val text: EMTextMessageBody = message.body as EMTextMessageBody

            val showHintStr = isShowHintStr(message)

            if (!showHintStr) {
                // The row is switched to content mode before the title and bottom text are filled
                // in.
                showContent()
                val title = message.getStringAttribute("title", "")
                // A missing "title" attribute defaults to "", which hides the title view.
                if (title.isNullOrEmpty()) {
                    rowNew.tvTittleInfo?.visibility = View.GONE
                } else {
                    rowNew.tvTittleInfo?.visibility = View.VISIBLE
                    rowNew.tvTittleInfo.text = title
                }

                val content = message.ext()["content"]?.toString()
                if (content.isNullOrEmpty()) {
                    rowNew.tvBottomMessage?.visibility = View.GONE
                } else {
                    rowNew.tvBottomMessage?.visibility = View.VISIBLE
                    rowNew.tvBottomMessage?.text = content
                }
            } else {
                // A null hint text falls back to the plain body text.
                showHintMsg(getHintShowText(message) ?: text.message)
            }
        }

    }
}
