/*
 * Inflates the received or sent article layout by message direction and leaves every other hook
 * empty. The row therefore shows only what the layout itself contains, with no data bound from the
 * message.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.widget.BaseAdapter
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class IxdelixArticleChatRow(
    context: Context,
    emMessage: EaseMessageDetailBean,
    position: Int, adapter: BaseAdapter
) : EaseChatRow(context, emMessage, position, adapter) {

    override fun onInflateView() {
        inflater.inflate(
            if (message.direct() === EMMessage.Direct.RECEIVE)
                R.layout.ixdelix_ease_row_article_receive
            else
                R.layout.ixdelix_ease_row_article_send, this
        )
    }

    override fun onFindViewById() {

    }

    override fun onUpdateView() {

    }

    override fun onBubbleClick() {

    }

    override fun onSetUpView() {

    }
}
