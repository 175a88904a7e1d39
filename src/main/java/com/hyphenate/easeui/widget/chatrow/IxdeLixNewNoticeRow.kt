/*
 * Shows a notice row whose single text view holds the message's text body. The row has no click
 * action, and updates redraw the whole adapter.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.widget.BaseAdapter
import android.widget.TextView

import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class IxdeLixNewNoticeRow : EaseChatRow {
    constructor(context: Context, message: EaseMessageDetailBean, position: Int, adapter: BaseAdapter) : super(context, message, position, adapter)

    override fun onInflateView() {
        inflater.inflate(R.layout.ixdelix_ease_row_notice, this)
    }

    override fun onFindViewById() {
    }

    /**
     * This override reads the message passed in rather than the row's own field. The cast means a
     * message whose body is not text throws ClassCastException.
     */
    override fun onSetUpView(message: EMMessage, position: Int) {
        val text: EMTextMessageBody = message.body as EMTextMessageBody
        findViewById<TextView>(R.id.tv_hint_msg).text = text.message
    }

    override fun onUpdateView() {
        adapter.notifyDataSetChanged()
    }

    override fun onBubbleClick() {
    }
}
