package com.ixdelix.app.util

import android.app.Activity
import com.cytaro.messagebar.MessageBar
import com.ixdelix.app.activity.ChatActivity
import com.hyphenate.chat.EMMessage

/** A tap on a message bar closes it and opens the chat the message came from. */
internal class ShowIxdelixMessageBarCallback(
    private val activity: Activity,
    private val message: EMMessage
) : (MessageBar, EMMessage) -> Unit {
    override fun invoke(bar: MessageBar, em: EMMessage) {
        bar.dismiss()
        ChatActivity.getChatIntent(activity, message)?.let { activity.startActivity(it) }
    }
}
