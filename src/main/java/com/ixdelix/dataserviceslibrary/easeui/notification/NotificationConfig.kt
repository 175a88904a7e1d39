/*
 * Shows one system notification for incoming chat messages, with texts, icons and tap target
 * supplied by notificationProvider. Each notify call records the sender and counts the message
 * under a lock on fromUsers. It then rebuilds the notification and reposts it under the fixed
 * NOTIFY_ID, so it replaces the earlier one. init resets both counters and cancels the
 * notification, using the context remembered from the last notify.
 */
package com.ixdelix.dataserviceslibrary.easeui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.hyphenate.chat.EMMessage

/** The chat notification: the app's [notificationProvider] gives its texts, icons and the screen it opens. */
class NotificationConfig {
    var notificationProvider: NotificationProvider? = null
    /**
     * Holds the distinct senders since the last init; its monitor also guards messageCount.
     */
    private val fromUsers = HashSet<String>()
    private var messageCount = 0
    /**
     * Set by notify. Before the first notify, init cannot cancel anything and only resets the
     * counters.
     */
    private var context: Context? = null

    interface NotificationProvider {
        fun getTitle(message: EMMessage): String?
        fun getLaunchIntent(message: EMMessage): Intent?
        fun getDisplayedText(message: EMMessage): String?
        fun getLatestText(message: EMMessage, fromUsersNum: Int, messageNum: Int): String?
        fun getSmallIcon(message: EMMessage): Int
        fun getLargeIcon(message: EMMessage): Int
    }

    /** Counts afresh and takes the notification away: the user is reading the chat. */
    fun init() {
        synchronized(fromUsers) {
            fromUsers.clear()
            messageCount = 0
        }
        (context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(NOTIFY_ID)
    }

    fun notify(context: Context, message: EMMessage) {
        // Without a provider, nothing is counted or shown.
        val provider = notificationProvider ?: return
        this.context = context
        // The counter update and the snapshot happen under one lock. For example, three messages
        // from two senders give users 2 and count 3, which are passed to getLatestText.
        val (users, count) = synchronized(fromUsers) {
            fromUsers.add(message.from)
            messageCount++
            fromUsers.size to messageCount
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Required on Android 8 and later; creating it again with the same id does not add a
            // second channel.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH))
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(provider.getSmallIcon(message))
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, provider.getLargeIcon(message)))
            .setContentTitle(provider.getTitle(message))
            .setTicker(provider.getDisplayedText(message))
            .setContentText(provider.getLatestText(message, users, count))
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
        provider.getLaunchIntent(message)?.let {
            // NOTIFY_ID also serves as the request code, and FLAG_UPDATE_CURRENT puts the latest
            // message's intent extras into the existing pending intent.
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        manager.notify(NOTIFY_ID, builder.build())
    }

    private companion object {
        const val CHANNEL_ID = "chat_message"
        const val NOTIFY_ID = 341
    }
}
