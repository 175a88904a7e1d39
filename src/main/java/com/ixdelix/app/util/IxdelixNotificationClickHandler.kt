/*
 * Handles a tap on a message bar for an incoming chat message by running the message delegate's
 * click handling; in its callback it opens the chat screen unless the click was a notification
 * click, then logs an analytics event and dismisses the bar either way.
 */
package com.ixdelix.app.util

import android.app.Activity

import com.ixdelix.app.activity.ChatActivity
import com.ixdelix.app.app.easemob.EmMessageDelegate
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.hyphenate.chat.EMMessage
import com.cytaro.messagebar.MessageBar

class IxdelixNotificationClickHandler(
    private val activity: Activity,
    private val message: EMMessage
):Function2<MessageBar, EMMessage, Unit> {
    override fun invoke(messageBar: MessageBar, msg: EMMessage) {
        EmMessageDelegate(message).messageClick { _, isNotifyClick ->
            if (!isNotifyClick) {
                activity.startActivity(
                    ChatActivity.getChatIntent(
                        activity,
                        message
                    )
                )
            }
            MobclickBean.onEvent("version393_IM_click_to_view")
            messageBar.dismiss()
        }
    }

}
