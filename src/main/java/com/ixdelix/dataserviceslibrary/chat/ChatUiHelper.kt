package com.ixdelix.dataserviceslibrary.chat

import android.content.Context
import android.media.RingtoneManager
import android.os.Vibrator
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMOptions
import com.ixdelix.dataserviceslibrary.common.utils.CommonUtils
import com.ixdelix.dataserviceslibrary.easeui.notification.NotificationConfig
import com.ixdelix.dataserviceslibrary.huanxin.domain.AvatarStyle
import com.ixdelix.dataserviceslibrary.huanxin.domain.ChatUiOptions
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser

/**
 * The chat UI's shared parts: it starts the chat client and keeps what the app hands in (UI options, message
 * filter, notification texts, user and group providers); [notifier] alerts the user to new messages.
 */
class ChatUiHelper private constructor() {
    private var context: Context? = null
    var uiOptions: ChatUiOptions? = null
    var messageFilter: MessageFilter? = null
    var userProfileProvider: UserProfileProvider? = null
    var groupInfoProvider: GroupInfoProvider? = null
    val notificationConfig = NotificationConfig()
    val notifier = Notifier()

    interface MessageFilter {
        fun isNotifyAllowed(message: EMMessage?): Boolean
        fun isSoundAllowed(message: EMMessage?): Boolean
        fun isVibrateAllowed(message: EMMessage?): Boolean
        fun isAudioEnabled(): Boolean
    }

    fun interface UserProfileProvider {
        fun getUser(imUserName: String, groupId: String?): ContactBasicUser?
    }

    interface GroupInfoProvider {
        fun getGroupAvatarUrls(groupId: String): ArrayList<String>
        fun getGroupName(groupId: String): String
    }

    fun init(context: Context, options: EMOptions): Boolean {
        this.context = context.applicationContext
        EMClient.getInstance().init(context, options)
        return true
    }

    fun getConfig() = notificationConfig

    /** The avatar shape the UI options ask for; null before the app sets options. */
    fun getAvatarStyle(): AvatarStyle? = uiOptions?.let { AvatarStyle(shapeType = it.mode) }

    inner class Notifier {
        /** Shows the message in the notification bar, then vibrates and plays the tone, as the filter allows. */
        fun onNewMsg(message: EMMessage) {
            val ctx = context ?: return
            if (CommonUtils.isIgnoreNotification(message) || messageFilter?.isNotifyAllowed(message) == false) return
            notificationConfig.notify(ctx, message)
            vibrateAndPlayTone(message)
        }

        @Suppress("DEPRECATION")
        fun vibrateAndPlayTone(message: EMMessage) {
            val ctx = context ?: return
            val filter = messageFilter
            if (filter?.isVibrateAllowed(message) != false) {
                (ctx.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(longArrayOf(0, 180, 80, 120), -1)
            }
            if (filter == null || filter.isSoundAllowed(message) && filter.isAudioEnabled()) {
                RingtoneManager.getRingtone(ctx, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
            }
        }
    }

    companion object {
        private val shared by lazy { ChatUiHelper() }

        @JvmStatic
        fun getInstance(): ChatUiHelper = shared
    }
}
