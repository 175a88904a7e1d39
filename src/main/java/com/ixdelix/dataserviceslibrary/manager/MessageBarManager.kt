/*
 * Shows in-app alert bars for incoming chat messages, one at a time. showMessageBar builds a bar
 * only for messages that pass shouldShowBar, filled with the message text, the sender's nickname
 * and a blurred snapshot of the top of the screen, then queues it. The head of the queue is the
 * bar on screen. A new bar shows at once only when the queue was empty, and each bar's dismiss
 * callback removes the head and shows the next.
 */
package com.ixdelix.dataserviceslibrary.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.dpToPx
import com.ixdelix.commonlibrary.parseJsonObject
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.chat.ChatUiHelper
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.hyphenate.chat.EMMessage
import com.cytaro.messagebar.MessageBar
import java.util.concurrent.ConcurrentLinkedQueue

object MessageBarManager {

    /**
     * The head is the bar on screen, and entries leave only through a bar's onDismissed callback.
     * It is a concurrent queue, so messages may be enqueued from any thread.
     */
    private val pendingBars = ConcurrentLinkedQueue<Pair<MessageBar, EMMessage>>()

    @SuppressLint("StaticFieldLeak")
    private var currentBar: MessageBar? = null

    /**
     * 为三天内接收的 alertlevel 等于 2 的消息创建提示条，不满足条件时返回 null。
     */
    private fun createMessageBar(activity: Activity,
                                 message: EMMessage,
                                 block: (MessageBar, EMMessage) -> Unit): MessageBar? {
        // Read before the checks. A missing attribute falls back to "{}", which has no text field,
        // so the label is set to null.
        val content = message.getStringAttribute("data", "{}")
            ?.parseJsonObject()
            ?.getAsJsonPrimitive("text")?.asString

        if (shouldShowBar(message)) {
            val user = ContactUtils.createBasicUser(message.from)
            val window = activity.window
            //设定 alert 提示语句
            val messageBar = MessageBar.make(window.decorView, R.layout.message_bar_layout, 0)
            // Snapshots the top of the window, screen width by 130 dp, for the background. If the
            // capture or the blur returns null, the layout's own background stays.
            val bitmap = BitmapSaver.captureView(window.decorView,
                ScreenUtils.getScreenWidth(activity),
                dpToPx(130))
            if (bitmap != null) {
                val bitmap1 = BitmapUtils.blurBitmap(activity, bitmap, 20, 0.03f)
                if (bitmap1 != null) {
                    val drawable =
                        RoundedBitmapDrawableFactory.create(activity.resources, bitmap1)
                    drawable.cornerRadius = dpToPx(8).toFloat()
                    messageBar.contentView.background = drawable
                }
            }
            val tvState = messageBar.contentView.findViewById<TextView>(R.id.tv_notification_content)
            tvState.text = content
            messageBar.contentView
                .setOnClickListener {
                    block(messageBar,message)
                }
            val tvName = messageBar.contentView.findViewById<TextView>(R.id.tv_notification_title)
            tvName.text = user.nickname
            val btnLook = messageBar.contentView.findViewById<Button>(R.id.btn_notification_detail)
            btnLook.setOnClickListener {
                block(messageBar,message)
            }

            return messageBar
        }
        return null
    }

    /**
     * 显示最新的提示语句
     */
    private fun showNextBar() {
        if (pendingBars.isEmpty()) {
            return
        }
        // element() peeks without removing, so the head stays queued while visible. That keeps
        // hasRoomForBar false until its dismissal polls it.
        val (nextBar, barMessage) = pendingBars.element()
        currentBar = nextBar
        // Showing the bar and playing the vibration and tone are posted to the main thread.
        App.getMainHandler().post {
            currentBar?.show()
            ChatUiHelper.getInstance().notifier.vibrateAndPlayTone(barMessage)
        }
    }

    /**
     * 移除当前的通知
     */
    private fun removeHeadBar() {
        pendingBars.poll()
    }

    private fun dismissAndShowNext() {
        removeHeadBar()
        showNextBar()
    }

    fun showMessageBar(activity: Activity?,
                       message: EMMessage?,
                       block: (MessageBar, EMMessage) -> Unit) {
        if (activity == null || message == null) {
            return
        }
        val messageBar = createMessageBar(activity, message,block)
        enqueueBar(messageBar, message)
    }

    fun shouldShowBar(message: EMMessage): Boolean {
        // 只展现最近三天的消息
        val diff = System.currentTimeMillis() - message.msgTime
        // LIMIT_TIME is 259,200,000 ms. A message exactly 72 hours old gives a diff equal to it
        // and is rejected.
        if (diff >= LIMIT_TIME) {
            return false
        }
        val alertLevel = message.getIntAttribute("alertlevel", 0)
        return alertLevel == 2 && message.getStringAttribute("data", null) != null
    }

    private fun hasRoomForBar(): Boolean {
        return pendingBars.size < MESSAGE_BAR_COUNT
    }


    private fun enqueueBar(bar: MessageBar?, message: EMMessage): MessageBarManager {
        if (bar != null) {
            bar.addCallback(object : MessageBar.Callback() {
                override fun onDismissed(messageBar: MessageBar?, event: Int) {
                    dismissAndShowNext()
                }
            })
            pendingBars.add(bar to message)
            // Checked after adding, so with MESSAGE_BAR_COUNT 2 only a bar entering an empty queue
            // shows at once. The first bar makes size 1 and shows; the second makes size 2 and
            // waits for the first one's dismissal.
            if (hasRoomForBar()) {
                showNextBar()
            }
        }
        return this
    }

    private const val MESSAGE_BAR_COUNT = 2

    // 三天
    private const val LIMIT_TIME = 3L * 24 * 60 * 60 * 1000
}
