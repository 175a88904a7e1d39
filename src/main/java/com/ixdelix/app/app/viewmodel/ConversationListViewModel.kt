/*
 * Holds the IM conversation list and connection state as LiveData for the UI. SDK and ImManager
 * callbacks call refreshConversations, which queries on a worker executor. The query keeps only
 * conversations with messages, marks read and deletes those idle 15 days or more unless the peer
 * is a system user, sorts the rest newest first, and moves tip conversations to the front.
 * Received-message batches are throttled to one refresh per second with one trailing run, while
 * the other triggers refresh at once. Connection state comes from connect and disconnect callbacks
 * and from sticky EventBus ImStateBean events. The EventBus registration made in init is undone in
 * onCleared.
 */
package com.ixdelix.app.app.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.app.util.ImManager
import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ImStateBean
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Comparator

class ConversationListViewModel : ViewModel(), ImManager.MessageReceiver, ImManager.ChatMessageListener,
    ImManager.GroupChangeListener, EMConnectionListener, EMMessageListener {

    /**
     * Fed from two paths: postValue from the connection callbacks on any thread, and setValue from
     * the EventBus handler on the main thread.
     */
    val imStateLiveData = MutableLiveData<ImStateBean>()
    val conversationsLiveData = MutableLiveData<Resource<List<EMConversation>>>()
    /**
     * 3,600,000 ms per hour × 24 × 15 = 1,296,000,000 ms (15 days), which still fits in an Int.
     */
    private val staleThresholdMillis = 3600_000 * 24 * 15
    /**
     * Starts at 0, so the first throttled call always runs at once, because now minus 0 exceeds
     * 1000.
     */
    private var lastRefreshTime: Long = 0
    private val throttleHandler = Handler(Looper.getMainLooper())
    /**
     * True while one delayed trailing run is queued, so at most one is ever queued.
     */
    private var trailingPending = false

    init {
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any queued trailing refresh so it cannot run after the view model is cleared.
        throttleHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Locks the view model, so refreshes started by several callbacks query one at a time;
     * runThrottled uses the same monitor.
     */
    @Synchronized
    @WorkerThread
    private fun queryConversations(): List<EMConversation> {
        val chatManager = EMClient.getInstance().chatManager()
        // A null conversation map yields an empty list, which refreshConversations posts as
        // Resource.empty.
        val localConversations = chatManager.allConversations ?: return arrayListOf()
        // 基于最后一条消息的时间排序
        var localSortList = localConversations.filter {
            // Only conversations with at least one loaded message pass; the later reads of
            // lastMessage.msgTime rely on this.
            it.value != null && !it.value.allMessages.isNullOrEmpty()
        }.toList()
            .mapNotNull { pair ->
                // 移除超过15天的会话
                pair.second.run {
                    // System users are kept whatever their age; any other conversation past the
                    // threshold is read-marked, announced through EventBus and deleted.
                    if (isStaleConversation(this) && !ContactUtils.isSystemUser(conversationId())) {
                        // 移除超过一定时间的对话前先把消息置为已读
                        markAllMessagesAsRead()
                        // 通知刷新消息数
                        EventBus.getDefault().post("RefreshMessageNumber")
                        EMClient.getInstance().chatManager().deleteConversation(conversationId(), false)
                        // Returning null drops the deleted conversation from the mapped list.
                        return@mapNotNull null
                    }
                }
                // The last message time becomes the sort key.
                pair.second.lastMessage.msgTime to pair.second
            }
        if (localSortList.isEmpty()) return arrayListOf()
        try {
            // If sorting throws, the error is only printed and the list keeps its unsorted order.
            localSortList = sortConversations(localSortList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pinTopConversations(localSortList)
    }

    /**
     * The query runs on the shared executor, and results are posted back with postValue: an empty
     * list becomes Resource.empty, anything else Resource.success.
     */
    fun refreshConversations() {
        ThreadFactory.getInstance().executor.execute {
            queryConversations()
                .let {
                    if (it.isEmpty()) {
                        conversationsLiveData.postValue(Resource.empty(it))
                    } else {
                        conversationsLiveData.postValue(Resource.success(it))
                    }
                }
        }
    }

    /**
     * sortedWith is stable, so conversations with equal timestamps keep their earlier order.
     */
    private fun sortConversations(localSortList: List<Pair<Long, EMConversation>>): MutableList<Pair<Long, EMConversation>> {
        // 排序
        return localSortList
            .sortedWith(ConversationTimeComparator.BY_TIME_DESC).toMutableList()
    }

    private fun pinTopConversations(localSortList: List<Pair<Long, EMConversation>>): List<EMConversation> {
        val sortList = arrayListOf<EMConversation>()
        localSortList.forEach { pair ->
            pair.second.apply {
                // 置顶提示会话放在第一位
                if ("TOP_CONVERSATION_TIP" == extField) {
                    // Each tip is inserted at index 0, so with several tips the last one seen ends
                    // up first. For example, tips at times 5 and 3 come out as [tip 3, tip 5, …].
                    sortList.add(0, pair.second)
                    return@forEach
                }
                sortList.add(pair.second)
            }
        }
        return sortList
    }

    private fun isStaleConversation(conversation: EMConversation): Boolean {
        // A conversation idle exactly 15 days counts as stale, because the comparison is ≥.
        return System.currentTimeMillis() - conversation.lastMessage.msgTime >= staleThresholdMillis
    }

    /**
     * Commands, message changes, deliveries, reads and recalls do not refresh the list.
     */
    override fun onCmdMessageReceived(p0: MutableList<EMMessage>?) {
    }

    override fun onMessageChanged(p0: EMMessage?, p1: Any?) {
    }

    override fun onMessageDelivered(p0: MutableList<EMMessage>?) {
    }

    override fun onMessageReceived(p0: MutableList<EMMessage>?) {
        // Only this batch callback is throttled; every other trigger below refreshes immediately.
        runThrottled { refreshConversations() }
    }

    override fun onMessageRead(p0: MutableList<EMMessage>?) {
    }

    override fun onMessageRecalled(p0: MutableList<EMMessage>?) {
    }

    override fun onMessageReceived2(p0: EMMessage?) {
        refreshConversations()
    }

    override fun onConnected() {
        // postValue is used because SDK connection callbacks may arrive off the main thread.
        imStateLiveData.postValue(ImStateBean(ImStateBean.imState.IM_CONNECTED))
    }

    override fun onDisconnected(p0: Int) {
        imStateLiveData.postValue(ImStateBean(ImStateBean.imState.IM_DISCONNECTED))
    }

    override fun onGroupContactsInfoChanged(p0: Long?) {
        refreshConversations()
    }

    override fun onGroupCreated(p0: String?) {
        refreshConversations()
    }

    override fun onGroupDescChanged(p0: String?, p1: String?) {
        refreshConversations()
    }

    override fun onGroupDestroyed(p0: String?, p1: String?) {
        refreshConversations()
    }

    override fun onGroupImageChanged(p0: String?) {
        refreshConversations()
    }

    override fun onGroupNameChanged(p0: String?, p1: String?) {
        refreshConversations()
    }

    override fun onManagerAdd(p0: String?, p1: String?) {
        refreshConversations()
    }

    override fun onManagerDelete(p0: String?, p1: String?) {
        refreshConversations()
    }

    override fun onNoticeChanged(p0: String?, p1: String?) {
        refreshConversations()
    }

    override fun onUserAdd(p0: String?, p1: String?) {
        refreshConversations()
    }

    override fun onUserDelete(p0: String?, p1: String?) {
        refreshConversations()
    }

    override fun onUserGroupNickNameChanged(p0: String?, p1: String?) {
        refreshConversations()
    }

    /**
     * Being sticky, it receives the latest posted ImStateBean as soon as init registers. MAIN mode
     * is required because setValue must run on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onHandleEvent(imStateBean: ImStateBean) {
        imStateLiveData.value = imStateBean
    }

    private class ConversationTimeComparator : Comparator<Pair<Long, EMConversation>> {
        companion object {
            val BY_TIME_DESC = ConversationTimeComparator()
        }

        /**
         * Orders by descending time: for o1 = 200 and o2 = 100 it returns -1, so o1 comes first.
         */
        override fun compare(o1: Pair<Long, EMConversation>, o2: Pair<Long, EMConversation>): Int {
            return when {
                o1.first == o2.first -> 0
                o1.first > o2.first -> -1
                else -> 1
            }
        }
    }

    /**
     * Example: a run at 10,000 ms and a message at 10,400 ms give a gap of 400, so a trailing run
     * is queued after 1000 − 400 + 1 = 601 ms. At 11,001 ms the gap is 1001 and the action runs.
     * Messages that arrive while a trailing run is pending are dropped, because that later query
     * reads the fresh state anyway.
     */
    @Synchronized
    private fun runThrottled(action: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastRefreshTime > 1000) { // 每秒最多执行一次
            lastRefreshTime = now
            action()
        } else if (!trailingPending) {
            trailingPending = true
            throttleHandler.postDelayed({
                // Inside the lambda, this is the view model, so the flag is reset under the same
                // monitor as the @Synchronized methods.
                synchronized(this) { trailingPending = false }
                runThrottled(action)
            }, 1000 - (now - lastRefreshTime) + 1)
        }
    }

    override fun onChatMessage(msg: EMMessage?) {
        refreshConversations()
    }
}
