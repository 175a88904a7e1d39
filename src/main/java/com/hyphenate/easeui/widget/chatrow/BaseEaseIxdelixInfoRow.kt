/*
 * A base chat row that inflates a sent or received frame, chosen by message direction, then hands
 * that frame's content container to a subclass through generateContentView to build the message
 * body. After that, subclasses can call showContent or showHintMsg, which show either the content
 * block or the hint text, never both. Any update refreshes the whole adapter.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.view.isVisible
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

abstract class BaseEaseIxdelixInfoRow(
    context: Context,
    message: EaseMessageDetailBean, position: Int, adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {

    override fun onInflateView() {
        inflater.inflate(
            if (message.direct() == EMMessage.Direct.RECEIVE) R.layout.ixdelix_ease_row_base_info_received
            else R.layout.ixdelix_ease_row_base_info_sent, this
        )
    }


    override fun onSetUpView(message: EMMessage, position: Int) {
        val contentView = findViewById<View>(R.id.content)
        // The container is passed unchanged, so on a reused row it may already hold a child from
        // an earlier setup, and subclasses have to handle that.
        generateContentView(contentView as ViewGroup, message)
    }

    abstract fun generateContentView(parent: ViewGroup, message: EMMessage)

    override fun onFindViewById() {}

    override fun onUpdateView() {
        adapter.notifyDataSetChanged()
    }

    override fun onBubbleClick() {

    }

    fun showContent() {
        findViewById<View>(R.id.cl_content)?.isVisible = true
        findViewById<TextView>(R.id.tv_hint_msg)?.isVisible = false
    }

    fun showHintMsg(msg:String) {
        findViewById<TextView>(R.id.tv_hint_msg)?.isVisible = true
        findViewById<TextView>(R.id.tv_hint_msg)?.text = msg
        findViewById<View>(R.id.cl_content)?.isVisible = false
    }
}
