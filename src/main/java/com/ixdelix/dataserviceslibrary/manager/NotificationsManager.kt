/*
 * Builds and posts the app's system notifications on four channels: download progress, sports,
 * chat messages and reminders. On API 26 and up, the init block registers all four channels the
 * first time the object is used, and every builder is tied to one of them. Below that, builders
 * use the message channel id and set priority, sound and vibration themselves. The sports and
 * download builders are created once and reused, so each call overwrites their text and reposts
 * under a fixed id, while reminders get a fresh builder per call.
 */
package com.ixdelix.dataserviceslibrary.manager

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.R

object NotificationsManager {
    /**
     * Channel ids are the class's simple name plus a suffix, for example
     * "NotificationsManager.sports". Android keys a user's channel settings by this id, so
     * changing it creates a new channel.
     */
    private val SPORTS_CHANNEL_ID = NotificationsManager::class.java.simpleName + ".sports"
    private val MESSAGE_CHANNEL_ID = NotificationsManager::class.java.simpleName + ".message"
    private val REMIND_CHANNEL_ID = NotificationsManager::class.java.simpleName + ".remind"
    private val DOWNLOAD_CHANNEL_ID = NotificationsManager::class.java.simpleName + ".download"
    /**
     * Created on the first showNotification call and kept. Later calls overwrite its title, text
     * and content intent before building again.
     */
    private var sportsBuilder: NotificationCompat.Builder? = null
    /**
     * Follows the same pattern as sportsBuilder, created on the first updateDownloadProgress call.
     */
    private var downloadBuilder: NotificationCompat.Builder? = null
    /**
     * Fixed id 100 is shared by showNotification and cancelSportsNotification, so each new sports
     * notification replaces the previous one and cancel removes it.
     */
    val notificationId: Int
        get() = 100
    /**
     * Fetched on first use from App.getInstance(), so the application object must exist before
     * anything here posts or cancels.
     */
    private val notificationManagerLazy: Lazy<NotificationManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        //            LazyThreadSafetyMode.SYNCHRONIZED：同步锁（默认），同一时刻只允许一个线程对Lazy的实例进行初始化。
        //            LazyThreadSafetyMode.PUBLICATION：同一时刻允许多个线程对Lazy的实例进行初始化，但只有第一次初始化返回结果对外可见，保证取值的一致性。
        //            LazyThreadSafetyMode.NONE：线程不安全，只适用于使用单线程的情况，或者确保多个线程使用Lazy实例时，在同一时刻只能有一个线程对其进行初始化。

        val context = App.getInstance()
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Runs on first access to the object, so the channels exist before any builder posts to them.
     * Android keeps the sound and vibration of a channel id that is already registered, so edits
     * to the create methods below don't reach devices that have the channel.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
    }

    /**
     * 通知是否已被允许，见[androidx.core.app.NotificationManagerCompat.areNotificationsEnabled]。
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * 创建通知渠道。
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannels() {
        // Registers all four channels in one call. Each create method returns a new
        // NotificationChannel object with the same id every time.
        getNotificationManager().createNotificationChannels(listOf(createDownloadChannel(),
                createSportsChannel(),
                createMessageChannel(),
                createRemindChannel()))
    }

    /**
     * 创建消息构造器。
     */
    fun createMessageBuilder(context: Context): NotificationCompat.Builder {
        // On API 26 and up, a new message channel object is built only to take its id. Below that,
        // high priority plus default sound and vibration give the alert that channel importance
        // would otherwise give.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createBuilder(context, createMessageChannel())
        } else {
            NotificationCompat.Builder(context, MESSAGE_CHANNEL_ID)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
        }
        builder.setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources,
                R.drawable.umeng_push_notification_default_large_icon))
        builder.setTicker("悦行消息")
        builder.setAutoCancel(true)
        builder.setWhen(System.currentTimeMillis())
        // Public lock-screen visibility shows the content when the device is locked. The
        // full-screen intent wraps an empty Intent with request code 1, and FLAG_IMMUTABLE is
        // added only from API 23, where it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setFullScreenIntent(PendingIntent.getActivity(context, 1, Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0), false)
        }
        return builder
    }

    /**
     * 创建[androidx.core.app.NotificationCompat.Builder]消息构造器。
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createBuilder(context: Context, nc: NotificationChannel): NotificationCompat.Builder {
        // Only the channel's id is used; the channel itself is not registered here.
        return NotificationCompat.Builder(context, nc.id)
    }

    /**
     * 创建使用消息渠道的消息构造器（8.0以下）。
     */
    private fun createLegacyBuilder(context: Context): NotificationCompat.Builder {
        // The platform ignores channel ids below API 26, so the sports, download and reminder
        // paths all pass the message channel id here.
        return NotificationCompat.Builder(context, MESSAGE_CHANNEL_ID)
    }

    /**
     * 创建下载通知渠道。
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createDownloadChannel(): NotificationChannel {
        // Low importance, no sound and vibration turned off keep frequent progress updates silent.
        // The pattern holds only a 0 ms delay, so it has no buzz.
        val notificationChannel = NotificationChannel(DOWNLOAD_CHANNEL_ID, "悦行——下载通知", NotificationManager.IMPORTANCE_LOW)
        notificationChannel.setSound(null, null)
        notificationChannel.vibrationPattern = longArrayOf(0L)
        notificationChannel.setShowBadge(true) // 桌面launcher消息“小红点”
        notificationChannel.setBypassDnd(false) // 设置绕过免打扰模式
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(false)
        notificationChannel.description = "悦行——您的健康管理专家"
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        return notificationChannel
    }

    /**
     * 创建消息通知渠道。
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createMessageChannel(): NotificationChannel {
        // High importance with the default notification sound. The pattern starts at once,
        // vibrates 180 ms, pauses 80 ms, then vibrates 120 ms.
        val notificationChannel = NotificationChannel(MESSAGE_CHANNEL_ID, "悦行——消息通知", NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT)
        notificationChannel.vibrationPattern = longArrayOf(0L, 180L, 80L, 120L)
        notificationChannel.setShowBadge(true) // 桌面launcher消息“小红点”
        notificationChannel.setBypassDnd(true) // 设置绕过免打扰模式
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.description = "悦行——您的健康管理专家"
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        return notificationChannel
    }

    /**
     * 创建提醒通知渠道（提醒-我的提醒）
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createRemindChannel(): NotificationChannel {
        // Uses the alarm ringtone with notification usage. The pattern has a 0 ms delay, then ten
        // 1000 ms values alternating on and off, which gives five one-second buzzes over ten
        // seconds.
        val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        val notificationChannel = NotificationChannel(REMIND_CHANNEL_ID, "提醒——我的提醒", NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.setSound(defaultUri, AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
        notificationChannel.vibrationPattern = longArrayOf(0L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L)
        notificationChannel.setShowBadge(true) // 桌面launcher消息“小红点”
        notificationChannel.setBypassDnd(true) // 设置绕过免打扰模式
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.description = "悦行——您的健康管理专家"
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        return notificationChannel
    }

    /**
     * 显示运动通知。
     */
    fun showNotification(title: String, content: String, intent: PendingIntent?): Notification? {
        // The builder is made once. Each call then sets a new title, text and intent and reposts
        // under id 100, and a null intent leaves the notification with no tap action.
        if (sportsBuilder == null) {
            val context = App.getInstance()
            sportsBuilder = buildSportsBuilder(context)
        }
        sportsBuilder?.setContentTitle(title)
        sportsBuilder?.setContentText(content)
        sportsBuilder?.setContentIntent(intent)
        val notification = sportsBuilder?.build()
        // Because the builder sets setOnlyAlertOnce, reposting under the same id updates the shown
        // notification without alerting again. The built notification is also returned to the
        // caller.
        getNotificationManager().notify(notificationId, notification)
        return notification
    }

    /**
     * 创建运动通知渠道。
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createSportsChannel(): NotificationChannel {
        // Default importance with no sound, lights or vibration keeps the long-lived sports
        // notification quiet.
        val nc = NotificationChannel(SPORTS_CHANNEL_ID, "悦行——运动通知", NotificationManager.IMPORTANCE_DEFAULT)
        nc.setSound(null, null)
        nc.vibrationPattern = longArrayOf(0L)
        nc.setShowBadge(true) // 桌面launcher消息“小红点”
        nc.setBypassDnd(false) // 设置绕过免打扰模式
        nc.enableLights(false)
        nc.enableVibration(false)
        nc.description = "悦行——您的健康管理专家"
        nc.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        return nc
    }

    /**
     * 构造运动图标的通知。
     */
    private fun buildSportsBuilder(context: Context): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder
        // Below API 26, the legacy branch adds max priority, no sound and no vibration. The
        // settings after the branch apply to both cases.
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createBuilder(context, createSportsChannel())
        } else {
            createLegacyBuilder(context)
                    .setAutoCancel(false).setPriority(NotificationCompat.PRIORITY_MAX)
                    .setOnlyAlertOnce(true).setSound(null).setVibrate(longArrayOf(0L))
        }
        builder.setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources,
                R.drawable.umeng_push_notification_default_large_icon))
        builder.setAutoCancel(false) // 设置点击后是否清除通知
        builder.setOnlyAlertOnce(true) // 相同的通知仅出现一次
        builder.setTicker("悦行运动")

        return builder
    }

    /**
     * 取消运动消息通知。
     */
    fun cancelSportsNotification() {
        // Removes whatever showNotification last posted under id 100. Auto-cancel is off, so this
        // is how the sports notification goes away.
        getNotificationManager().cancel(notificationId)
    }

    /**
     * Posts under fixed id 101 with a bar whose maximum is 100, so progress is a percentage: 45
     * fills 45 of 100. The cached builder with setOnlyAlertOnce means repeated calls update one
     * notification without alerting each time.
     */
    fun updateDownloadProgress(title: String, content: String, progress: Int) {
        if (downloadBuilder == null) {
            val context = App.getInstance()
            downloadBuilder = buildDownloadNotification(context)
        }
        downloadBuilder?.setContentTitle(title)
        downloadBuilder?.setContentText(content)
        downloadBuilder?.setProgress(100, progress, false)
        val notificationManager = getNotificationManager()
        notificationManager.notify(101, downloadBuilder?.build())
    }

    private fun buildDownloadNotification(context: Context): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder

        // 兼容8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = createBuilder(context, createDownloadChannel())
        } else {
            builder = createLegacyBuilder(context)
                    .setAutoCancel(false)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setOnlyAlertOnce(true)
                    .setSound(null)
                    .setVibrate(longArrayOf(0L))
        }


        builder.setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources,
                R.drawable.umeng_push_notification_default_large_icon))
        // Placeholder title and text, which updateDownloadProgress overwrites before every post.
        builder.setContentTitle("正在下载悦行") // 内容
        builder.setContentText("悦行——您的健康管理专家") // 通知显示内容

        builder.setTicker("下载悦行")
        builder.setOnlyAlertOnce(true) // 相同的通知仅出现一次
        return builder
    }

    fun cancelDownloadNotification() {
        // Uses the same id 101 as updateDownloadProgress.
        getNotificationManager().cancel(101)
    }

    //提醒-我的提醒
    fun showRemindNotification(title: String?, text: String?) {
        // Builds a fresh builder every call and posts under id 102, so a new reminder replaces the
        // one before it. On API 26 and up, sound and vibration come from the remind channel and
        // the builder's own settings are ignored; they take effect only below that.
        val mContext = App.getAppContext()
        val builder: NotificationCompat.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createBuilder(App.getInstance(), createRemindChannel())
            } else {
                createLegacyBuilder(App.getInstance())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
            }
        //铃声
        val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)

        builder.setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
        builder.setLargeIcon(BitmapFactory.decodeResource(mContext.resources,
            R.drawable.umeng_push_notification_default_large_icon))
        builder.setTicker("提醒——我的提醒")
        builder.setAutoCancel(true)
        builder.setWhen(System.currentTimeMillis())
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setVibrate(longArrayOf(0L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L))
        builder.setSound(defaultUri)
        builder.setAutoCancel(true)
        builder.setOngoing(false)

        getNotificationManager().notify(102, builder.build())
    }

    //运动提醒
    fun showSportsNotification(notificationTitle: String?, openApp: String?, title: String?, activityClass: Class<out Activity>) {
        val mContext = App.getAppContext()
        val builder: NotificationCompat.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createBuilder(App.getInstance(), createRemindChannel())
            } else {
                createLegacyBuilder(App.getInstance())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
            }
        //铃声
        val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)

        builder.setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
        builder.setLargeIcon(BitmapFactory.decodeResource(mContext.resources,
            R.drawable.umeng_push_notification_default_large_icon))
        builder.setTicker("悦行——运动提醒")
        builder.setAutoCancel(true)
        builder.setWhen(System.currentTimeMillis())
        builder.setContentTitle(notificationTitle)
        builder.setSubText(openApp)
        builder.setContentText(title)
        builder.setVibrate(longArrayOf(0L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L, 1000L))
        builder.setSound(defaultUri)

        builder.setOngoing(false)
        // Tapping opens activityClass. Request code 0 with FLAG_UPDATE_CURRENT reuses and updates
        // one PendingIntent per target class.
        val pi = PendingIntent.getActivity(mContext, 0, Intent(mContext, activityClass), PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(pi)
        builder.setAutoCancel(true)
        getNotificationManager().notify(103, builder.build())
    }

    /**
     * Every post and cancel in this object goes through this accessor, which returns the cached
     * service.
     */
    private fun getNotificationManager(): NotificationManager {
        return notificationManagerLazy.value
    }
}
