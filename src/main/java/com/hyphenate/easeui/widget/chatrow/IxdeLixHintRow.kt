/*
 * Shows one hint line for a message, using a hint string given at construction when there is one
 * and the message's text body otherwise. onInflateView adds the layout and onFindViewById caches
 * the text view, which onSetUpView then fills. Clicking the row does nothing, and updates redraw
 * the whole adapter.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.view.View
import android.widget.BaseAdapter
import android.widget.TextView

import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class IxdeLixHintRow : EaseChatRow {
    var hintText: String? = null
    var isOtherShow = false

    constructor(context: Context, message: EaseMessageDetailBean, position: Int, adapter: BaseAdapter) : super(context, message, position, adapter)
    /**
     * Passing a null hintText leaves the row showing the message body.
     */
    constructor(context: Context, message: EaseMessageDetailBean, position: Int, adapter: BaseAdapter, hintText: String? = null) : super(context, message, position, adapter) {
        this.hintText = hintText
    }

    constructor(context: Context, message: EaseMessageDetailBean, position: Int, adapter: BaseAdapter, isOtherShow: Boolean) : super(context, message, position, adapter) {
        this.isOtherShow = isOtherShow

    }

    override fun onInflateView() {
        inflater.inflate(R.layout.ixdelix_hint_row, this)
    }

    /**
     * This field is only assigned in onFindViewById. Reading it in onSetUpView before that runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tvHint: TextView
    override fun onFindViewById() {
        adapter.notifyDataSetChanged()
        tvHint = findViewById(R.id.tv_hint)
    }

    override fun onSetUpView() {
        // hintText takes precedence over the message text
        val text = hintText ?: (message.body as EMTextMessageBody).message

        // Null or empty text hides the view. The other branch sets only the text and leaves
        // visibility as it was.
        if (text.isNullOrEmpty()) {
            tvHint.visibility = View.GONE
        } else tvHint.text = text
    }

    override fun onBubbleClick() {
    }

    override fun onUpdateView() {
        adapter.notifyDataSetChanged()
    }
}
