/*
 * Renders a generic task notice row with the same layout for both directions, showing a title and
 * a bottom line taken from the message's extension map. Each of those lines is hidden when its
 * value is missing or empty. The lateinit views are assigned in onFindViewById, so onSetUpView
 * throws UninitializedPropertyAccessException if it runs before them.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.view.View
import android.widget.BaseAdapter
import android.widget.TextView
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class IxdeLixTaskChatRow(
    context: Context, message: EaseMessageDetailBean, position: Int,
    adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {


    private lateinit var tvBodyInfo: TextView
    private lateinit var tvTittleInfo: TextView
    private lateinit var tvBottomMessage: TextView

    override fun onInflateView() {
        inflater.inflate(
            if (message.direct() === EMMessage.Direct.RECEIVE) R.layout.ixdelix_common_chat_row else R.layout.ixdelix_common_chat_row,  //这里获取布局文件
            this
        );

    }

    override fun onFindViewById() {
        // The adapter is asked to refresh before the views are looked up.
        adapter.notifyDataSetChanged()
        tvTittleInfo = findViewById(R.id.tv_tittle_info)
        tvBodyInfo = findViewById(R.id.tv_body_info)
        tvBottomMessage = findViewById(R.id.tv_bottom_message)

    }

    override fun onSetUpView() {

        val datas = message.ext()
        // The toString calls give null when a key is absent, and isNullOrEmpty below treats that
        // like an empty string.
        val titleInfo = datas["title"]?.toString()
        val bottomMsg = datas["operationContent"]?.toString()  //底部标题

        // The body line is hidden whatever the extension map holds.
        tvBodyInfo.visibility = View.GONE
        // For example, with no "title" key, titleInfo is null, so the title view is hidden; "Task
        // A" makes it visible with that text.
        if (titleInfo.isNullOrEmpty()) {
            tvTittleInfo.visibility = View.GONE
            tvBodyInfo.visibility = View.GONE
        } else {
            tvTittleInfo.visibility = View.VISIBLE
            tvTittleInfo.text = titleInfo
        }

        if (bottomMsg.isNullOrEmpty()) {
            tvBottomMessage.visibility = View.GONE
        } else {
            tvBottomMessage.visibility = View.VISIBLE
            tvBottomMessage.text = bottomMsg
        }

        handleTextMessage()
    }

    override fun onUpdateView() {
        adapter.notifyDataSetChanged()
    }

    override fun onBubbleClick() {
    }
}
