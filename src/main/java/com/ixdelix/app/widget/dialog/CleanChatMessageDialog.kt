/*
 * A confirmation dialog for clearing chat messages: one button only closes it, and the other runs
 * the callback from setOnConfirm and then closes.
 */
package com.ixdelix.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.ixdelix.app.R

/**
 * 清除聊天消息的对话框
 */
class CleanChatMessageDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    private var onConfirm: (() -> Unit)? = null

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_clean_chat_message)
        findViewById<Button>(R.id.i_know_btn).setOnClickListener { this.dismiss() }
        // This button, not i_know_btn, is the one that fires onConfirm; with no callback set it
        // only dismisses the dialog.
        findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            onConfirm?.invoke()
            this.dismiss()
        }
    }

    fun setOnConfirm(listener: (() -> Unit)?) {
        this.onConfirm = listener
    }
}
