/*
 * Shows a notice that a user has applied to become the current user's student. The applicant's
 * nickname comes from the "praiseNickName" extension. Clicks do nothing, and both onFindViewById
 * and onUpdateView redraw the whole list through the adapter.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.widget.BaseAdapter
import android.widget.TextView

import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class IxdeLixStudentsVerifyMsg : EaseChatRow {
    constructor(context: Context, message: EaseMessageDetailBean, position: Int, adapter: BaseAdapter) : super(context, message, position, adapter)

    override fun onInflateView() {
        inflater.inflate(R.layout.ixdelix_ease_row_receied_user_verify, this)
    }

    override fun onFindViewById() {
        adapter.notifyDataSetChanged()

    }

    override fun onSetUpView() {
        val nickName = message.ext()["praiseNickName"]
        val headImg = message.ext()["praiseImageUrl"]
        // A missing "dateCode" key becomes the string "null" here rather than null.
        val ixdelixId = message.ext()["dateCode"].toString()
        // A missing nickname leaves an empty prefix, so the text starts directly with the fixed
        // sentence saying the user applied to be your student and asking for a prompt review.
        val text = "${nickName ?: ""}"+ "申请成为你的学员，请及时审核哦！"
        findViewById<TextView>(R.id.tv_body_info).text = text
        handleTextMessage()
    }

    override fun onUpdateView() {
        adapter.notifyDataSetChanged()
    }

    override fun onBubbleClick() {

    }
}
