/*
 * Handles Hyphenate SDK message callbacks. Ordinary incoming messages become either in-app message
 * bars or system notifications. Command messages are dispatched by their action string: they
 * update stored orders, contacts and groups, patch cached user data, show dialogs or post refresh
 * signals. Most branches read message attributes, do database work on the shared ExecutorHelper
 * executor, then notify the constructor's listener lists, send local broadcasts or post EventBus
 * events. Many order-related actions first call reportPushCallback, which caches the message
 * timestamp and acknowledges its msgId to the server. The order helpers share one pattern: set
 * status 30, write the row back, tell consult listeners, then broadcast a consult-list refresh.
 */
package com.ixdelix.app.util

import android.content.Context
import android.content.Intent
import com.ixdelix.app.activity.ChatActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.util.ImManager.ChatMessageListener
import com.ixdelix.app.util.ImManager.ConsultListener
import com.ixdelix.app.util.ImManager.ContactChangeListener
import com.ixdelix.app.util.ImManager.GroupChangeListener
import com.ixdelix.app.util.ImManager.StateListener
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.event.CommonEvent
import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.commonlibrary.parseIntOrZero
import com.ixdelix.commonlibrary.parseLongOrZero
import com.ixdelix.commonlibrary.util.ExecutorHelper
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.dataserviceslibrary.DataApplication
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.IxdelixCoinBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.easemob.NoRecordNotifyBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.user.contacts.ContactNetBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.chat.ChatUiHelper
import com.ixdelix.dataserviceslibrary.common.utils.ImageLoader
import com.ixdelix.dataserviceslibrary.common.utils.CommonUtils
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.huanxin.domain.convertToContactsInfoData
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.manager.MessageBarManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.google.gson.Gson
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMGroupReadAck
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.exceptions.HyphenateException
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * The five listener lists are stored as the references passed in, so later additions or removals
 * by their owner are seen here. They are iterated both on the SDK callback thread and on executor
 * threads.
 */
class MyEmMessageListener(
    val mContext: Context,
    private val mConsultListeners: MutableList<ConsultListener>,
    private val mGroupChangeListeners: MutableList<GroupChangeListener>,
    private val mRetractMsgListeners: MutableList<ChatMessageListener>,
    private val mConstactChangeListeners: MutableList<ContactChangeListener>,
    private val mGagChangeListeners: MutableList<StateListener>
) : EMMessageListener {

    /**
     * Defers all handling by 500 ms on the main handler, so the unread-count event and every
     * notification call run on the main thread rather than on the SDK's callback thread.
     */
    override fun onMessageReceived(messages: List<EMMessage>) {
        App.getMainHandler().postDelayed(object : Runnable {
            override fun run() {
                EventBus.getDefault().post("RefreshMessageNumber")
                // The second list uses the negated shouldShowBar predicate, so a message goes
                // either to the in-app bar path or to the system notification path.
                val ixdelixBarMessages = messages.filter { MessageBarManager.shouldShowBar(it) }
                val otherMessages = messages.filter { !MessageBarManager.shouldShowBar(it) }

                // Caps in-app bars at two per batch. With five bar messages, take(2) shows the
                // first two and drops the other three; with one, the else branch shows it.
                // Ordinary messages are never capped.
                if (ixdelixBarMessages.size >= 2) {
                    ixdelixBarMessages.take(2).forEach { message ->
                        showIxdelixMessageNotification(message)
                    }
                } else {
                    ixdelixBarMessages.forEach { message ->
                        showIxdelixMessageNotification(message)
                    }
                }
                otherMessages.forEach { message ->
                    showEaseNotification(message)
                }
            }
        }, 500)
    }

    /**
     * Handles each command message in turn; one failing message can stop the rest of the batch,
     * because only a few branches catch exceptions.
     */
    override fun onCmdMessageReceived(list: List<EMMessage>) {
        loop@ for (em in list) {
            // Every message in the list must carry a command body; otherwise the cast throws
            // ClassCastException and the loop ends.
            val smallCmdBody = em.body as EMCmdMessageBody
            LogUtils.error(
                "EaseuiHelper" + String.format(
                    "透传消息：action:%s,message:%s",
                    (em.body as EMCmdMessageBody).params,
                    em.toString()
                ) + em.ext()
            )
            // The action selects a branch below. toId is used as the group id by the group
            // nickname, name and notice branches, and huanxinId is the sender id used by the
            // recall and notice branches.
            val action = smallCmdBody.action()
            val toId = em.to
            val huanxinId = em.from
            "收到透传消息:$action".logWithHint("预约相关")


            // An action that matches no branch is ignored; each branch handles only the current
            // message and then the loop continues.
            when (action) {
                "deal_success_common" -> {
                    // Acknowledges the push, then queues a delete task keyed by the userId
                    // attribute, which is empty when the attribute is absent.
                    reportPushCallback(em)
                    val userId = em.getStringAttribute("userId", "")
                    ExecutorHelper.getInstance().executor.execute(DeleteOrderTakingTask(userId))
                }

                "deal_success_coach" -> {
                    reportPushCallback(em)
                    val userId = em.getStringAttribute("userId", "")
                    // Same acknowledgement as the branch above, but it queues a consult-list
                    // refresh for the userId instead of a delete.
                    ExecutorHelper.getInstance().executor.execute(RefreshConsultListTask(userId))
                }

                "dealer_refuse_common" -> {
                    EventBus.getDefault().post(MessageBean(MessageBean.EVENT_COACH_CHANGE_REFRESH))
                }

                "dealer_change_common" -> {
                    // The coach-change event is posted before any attribute check, so listeners
                    // refresh even when the attributes below are absent.
                    EventBus.getDefault().post(MessageBean(MessageBean.EVENT_COACH_CHANGE_REFRESH))
                    reportPushCallback(em)
                    val consultId = em.getStringAttribute("consultId", null)
                    val imId = em.getStringAttribute("dealerUserId", null)
                    // Both consultId and dealerUserId must be present for the background work and
                    // the user refetch; dealerUserId only gates this block. The fill-dealer-code
                    // broadcast after the block fires either way.
                    if (consultId != null && imId!=null) {
                        ExecutorHelper.getInstance().executor.execute(Runnable {
                            // Opens the fixed conversation id ixdelix_dealer with the create flag
                            // set, then deletes it together with its stored messages.
                            var conversation = EMClient.getInstance().chatManager()
                                .getConversation(
                                    "ixdelix_dealer", CommonUtils.toConversationType(1), true
                                )

                            if (conversation != null) {
                                EMClient.getInstance().chatManager()
                                    .deleteConversation(conversation.conversationId(), true)
                            }

                            // Loads the order row by primary key (the parsed consultId), sets
                            // status 30, writes it back and reports a replacement to the consult
                            // listeners with mode 2.
                            var orderTakingListBean = DataServiceManager.getInstance().session
                                .orderTakingListBeanDao.load(consultId.parseLongOrZero())
                            if (orderTakingListBean != null) {
                                orderTakingListBean.status = 30
                                DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplace(orderTakingListBean)
                                for (consultListener in mConsultListeners) {
                                    consultListener.onConsultUserReplace(em, orderTakingListBean.imId, 2)
                                }
                            }

                        })
                        // Refetches the current user with the true flag; this call does not use
                        // the result.
                        RepositoryFactory.getUsrRepository().getUser(true).observeSafely().abortExceptionSubscribe()
                    }
                    BroadcastManager.sendBroadcast(mContext, Intent(), "BROADCAST_ACTION_USER_FILL_DEALER_CODE")
                }

                "dealer_change_coach" -> {
                    reportPushCallback(em)
                    val consultId = em.getStringAttribute("consultId", null)
                    if (consultId != null) {
                        // updateOrderByConsultId does the row update and broadcasts on the
                        // executor; this broadcast is sent right away, and only when consultId
                        // exists.
                        updateOrderByConsultId(em, consultId)
                        BroadcastManager.sendBroadcast(mContext, Intent(), "BROADCAST_ACTION_USER_FILL_DEALER_CODE")
                    }
                }

                "order-haved-rab" -> {
                    // The order list event is posted first. The order row is then deleted
                    // synchronously on the callback thread, keyed by the parsed consultId, before
                    // the rob-failure and consult-list broadcasts.
                    EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_V_CERTIFICATION_ORDER_LIST))
                    reportPushCallback(em)
                    val consultId = em.getStringAttribute("consultId", "")
                    DataServiceManager.getInstance().session.orderTakingListBeanDao.deleteByKey(consultId.parseLongOrZero())
                    BroadcastManager.sendBroadcast(mContext, Intent(), "BROADCAST_ACTION_ROB_ORDER_FAIL")
                    BroadcastManager.sendBroadcast(mContext, Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                }

                "sendto-dealer-consultInfo", "sendto-dealer-userinfo" -> {
                    reportPushCallback(em)

                    //用户发送的订单信息
                    ExecutorHelper.getInstance().executor.execute(Runnable {
                        // Serializes the ext map to JSON and parses it back as
                        // OrderTakingListBean, so ext keys fill bean fields by Gson's name
                        // matching and unknown keys are dropped. insertOrReplace overwrites any
                        // row with the same key.
                        val gson = Gson()
                        val bean = gson.fromJson<OrderTakingListBean>(
                            gson.toJson(em.ext()),
                            OrderTakingListBean::class.java
                        )
                        if (bean != null) {
                            DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplace(bean)
                            for (consultListener in mConsultListeners) {
                                consultListener.onConsultUserInfo(em, bean)
                            }
                        }
                    })
                }

                "v-switch-dealer" -> {
                    reportPushCallback(em)
                    val consultId = em.getStringAttribute("consultId", "")
                    ExecutorHelper.getInstance().executor.execute(Runnable {
                        // Finds the row by its ConsultId column, compared as a long; unique()
                        // yields null when nothing matches, and then no broadcast, event or
                        // listener call happens.
                        val unique = DataServiceManager.getInstance().session
                                .orderTakingListBeanDao
                                .queryBuilder()
                                .where(OrderTakingListBeanDao.Properties.ConsultId.eq(consultId.parseLongOrZero()))
                                .unique()

                        if (unique != null) {
                            unique.status = 30

                            DataServiceManager.getInstance().session
                                    .orderTakingListBeanDao
                                    .insertOrReplace(unique)

                            BroadcastManager.sendBroadcast(
                                    App.getAppContext(),
                                    Intent(),
                                    "BROADCAST_ACTION_REFRESH_CONSULT_LIST"
                            )
                            BroadcastManager.sendBroadcast(
                                    App.getAppContext(),
                                    Intent(),
                                    "BROADCAST_ACTION_REFRESH_ORDER_LIST"
                            )
                            EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_V_CERTIFICATION_ORDER_LIST))
                            EventBus.getDefault().post(CommonEvent(0, "REFEESH_CONTACT_LIST"))

                            // This path reports replacement mode 1, while the other replacement
                            // paths pass 2.
                            for (consultListener in mConsultListeners) {
                                consultListener.onConsultUserReplace(em, unique.imId, 1)
                            }
                        }
                    })
                }

                "sendto-user-dealerinfo" -> {
                    // Acknowledges the push, then hands the whole message to InsertOrderTakingTask
                    // on the executor.
                    reportPushCallback(em)
                    //发送给用户的顾问信息
                    ExecutorHelper.getInstance().executor
                        .execute(InsertOrderTakingTask(em))
                }

                "service_sendto_dealer_userinfo" -> {
                    // contactInfo defaults to "{}", so an absent attribute parses into an empty
                    // ContactNetBean instead of null before it is converted and stored.
                    val gson = Gson()
                    val netBean = gson.fromJson(
                        em.getStringAttribute("contactInfo", "{}"),
                        ContactNetBean::class.java
                    )

                    RepositoryFactory.getContactsRepository()
                        .updateContact(netBean.convertToContactsInfoData())
                        .observeSafely()
                        .abortExceptionSubscribe()

                    // Sends the same four refresh signals as the v-switch-dealer branch, but
                    // without changing any order row.
                    BroadcastManager.sendBroadcast(
                        App.getAppContext(),
                        Intent(),
                        "BROADCAST_ACTION_REFRESH_CONSULT_LIST"
                    )
                    BroadcastManager.sendBroadcast(
                        App.getAppContext(),
                        Intent(),
                        "BROADCAST_ACTION_REFRESH_ORDER_LIST"
                    )
                    EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_V_CERTIFICATION_ORDER_LIST))
                    EventBus.getDefault().post(CommonEvent(0, "REFEESH_CONTACT_LIST"))

                }

                "service_sendto_user_dealerinfo" -> {
                    val gson = Gson()
                    val netBean = gson.fromJson(
                        em.getStringAttribute("contactInfo", "{}"),
                        ContactNetBean::class.java
                    )

                    // Same contact update as the dealer-side branch; afterwards the user is
                    // refetched and the cached user info is patched locally.
                    RepositoryFactory.getContactsRepository()
                        .updateContact(netBean.convertToContactsInfoData())
                        .observeSafely()
                        .abortExceptionSubscribe()

                    RepositoryFactory.getUsrRepository().getUser(true).observeSafely().abortExceptionSubscribe()

                    // Patches AppJsonCache.userInfo in place: dealer code from the attribute
                    // (empty if absent), the fill flag "1" and the dealer role from the parsed
                    // bean. The object is then assigned back so the cache stores it.
                    var userInfo = AppJsonCache.userInfo
                    if (userInfo != null) {
                        userInfo.dealer_code = em.getStringAttribute("dealerCode", "")
                        userInfo.is_fill_dealer_code = "1"
                        userInfo.setUpperDealerRole(netBean.is_dealer)
                    }
                    AppJsonCache.userInfo = userInfo
                    //刷新联系人列表
                    EventBus.getDefault().post(CommonEvent(0, "REFEESH_CONTACT_LIST"))
                }

                "sendto_user_notify_record" -> {
                    // Only stores a NoRecordNotifyBean built from both attributes in AppJsonCache;
                    // nothing is shown here.
                    val recordId = em.getStringAttribute("recordId", "")
                    val descriptionContent =
                        em.getStringAttribute("descriptionContent", "")
                    AppJsonCache.noRecordNotifyBean =
                        NoRecordNotifyBean(recordId, descriptionContent)
                }

                "notice_user_refresh_homepage" -> {
                    // Missing attributes fall back to 1 for the role and 0 for the mall flag
                    // before the refresh task is queued.
                    val upperDealerRole = em.getIntAttribute("upperDealerRole", 1)
                    val purchaseFromMall = em.getIntAttribute("purchaseFromMall", 0)
                    ExecutorHelper.getInstance().executor
                        .execute(RefreshHomepageTask(upperDealerRole, purchaseFromMall))
                }

                "groupInvitePermissionsChange" -> {
                    "收到透传预约时间到".logWithHint("三人群相关")
                    // em.to is taken as the group id. Group info is fetched on the io scheduler
                    // and handed with the permission value (default 0) to
                    // UpdateGroupInvitePermissionsConsumer.
                    val groupId = em.to
                    val invitePermission = em.getIntAttribute("groupInvitePermissions", 0)
                    RepositoryFactory.getContactsRepository()
                        .getGroupInfo(groupId).subscribeOn(Schedulers.io())
                        .abortExceptionSubscribe(UpdateGroupInvitePermissionsConsumer(invitePermission, groupId))
                }

                "REVOKE_FLAG" -> {
                    LogUtils.info("REVOKE_FLAG")
                    // msgId names the chat message being recalled; it is matched against stored
                    // messages, not against this command's own id.
                    val msgId = em.getStringAttribute("msgId", "")
                    if (msgId != null) {
                        val id = msgId.toString()
                        // Looks for the local conversation under the recipient id first, then
                        // under the sender id. If neither exists, nothing is removed, no alert is
                        // stored and no listener is told.
                        var conversation: EMConversation? = EMClient.getInstance().chatManager().getConversation(em.to)
                        if (conversation == null) {
                            conversation = EMClient.getInstance().chatManager().getConversation(em.from)
                        }

                        if (conversation != null) {
                            //删除本地消息
                            conversation.removeMessage(id)

                            // If the current user sent the recall, the alert uses the first-person
                            // text; otherwise the nickName attribute is prefixed.
                            // getStringAttribute without a default throws HyphenateException when
                            // the attribute is absent. The catch then uses the contact's show name
                            // from ImageLoader.getContactUser, or an empty string.
                            val content: String = try {
                                if (EMClient.getInstance().currentUser == huanxinId) {
                                    "你撤回了一条消息"
                                } else {
                                    em.getStringAttribute("nickName") + "撤回了一条消息"
                                }
                            } catch (e: HyphenateException) {
                                ImageLoader.getContactUser(huanxinId, em.to)?.let { it.getShowName() + "撤回了一条消息" } ?: ""
                            }

                            // Builds a local alert in the recalled message's place. It is created
                            // as an outgoing text, flipped to RECEIVE and given the original
                            // to/from. It is tagged type group_retract_alert and marked read. A
                            // random UUID id keeps it from colliding with the removed message, and
                            // the copied time sorts it where that message was. saveMessage stores
                            // it locally only.
                            val xmMessage = EMMessage.createTxtSendMessage(content, huanxinId)
                            xmMessage.setDirection(EMMessage.Direct.RECEIVE)
                            xmMessage.to = em.to
                            xmMessage.from = em.from
                            xmMessage.setAttribute("type", "group_retract_alert")
                            xmMessage.addBody(EMTextMessageBody(content))
                            xmMessage.isUnread = false
                            xmMessage.msgId = UUID.randomUUID().toString()
                            xmMessage.msgTime = em.msgTime
                            xmMessage.chatType = em.chatType
                            EMClient.getInstance().chatManager().saveMessage(xmMessage)

                            // 通知消息已被撤回
                            synchronized(ImManager::class.java) {
                                for (chatMessageListener in mRetractMsgListeners) {
                                    chatMessageListener.onChatMessage(em)
                                }
                            }
                        }
                    }
                }

                "edit_users_action" -> {
                    val userId = em.getStringAttribute("userId", "")
                    val nickName = em.getStringAttribute("nickName", "")
                    val imagePic = em.getStringAttribute("imagePic", "")
                    val timestamp = em.getStringAttribute("timestamp", "")
                    // Runs only when the timestamp differs from the cached contact time, and saves
                    // the new time first. With a cached "100", a command carrying "100" is
                    // skipped, while "101" is processed and becomes the cached value.
                    if (timestamp != null && DataApplication.getApplicationInstance().isCacheTimeDifferent(timestamp.toString())
                        && userId != null) {
                        DataApplication.getApplicationInstance().saveContactCacheTime(timestamp.toString())
                        ExecutorHelper.getInstance().executor.execute(Runnable {
                            // userId must be a decimal number; Long.valueOf throws
                            // NumberFormatException otherwise, on the executor thread, which skips
                            // both the contact and group-contact updates.
                            val contactsInfoData = DataServiceManager.getInstance()
                                .getContactByIxdelixId(java.lang.Long.valueOf(userId.toString()))
                            if (contactsInfoData != null) {
                                // Both fields are overwritten with the attribute values; an absent
                                // attribute yields its empty-string default.
                                if (nickName != null) {
                                    contactsInfoData.nickName = nickName.toString()
                                }
                                if (imagePic != null) {
                                    contactsInfoData.nickUrl = imagePic.toString()
                                }
                                DataServiceManager.getInstance().saveContact(contactsInfoData)
                                // Inside this lambda, this is the MyEmMessageListener instance, so
                                // this lock differs from the ImManager class lock taken by the
                                // recall and ban branches.
                                synchronized(this) {
                                    for (listener in mConstactChangeListeners) {
                                        listener.onContactInfoChanged(userId.parseLongOrZero())
                                    }
                                }
                            }
                            // Applies the same name and avatar change to the sender's member row
                            // in group em.to, then tells the group listeners.
                            val groupContact = DataServiceManager.getInstance()
                                .getGroupContactByIxdelixIdAndGroup(java.lang.Long.valueOf(userId.toString()), em.to)
                            if (groupContact != null) {
                                if (nickName != null) {
                                    groupContact.nickName = nickName.toString()
                                }
                                if (imagePic != null) {
                                    groupContact.nickUrl = imagePic.toString()
                                }
                                DataServiceManager.getInstance().saveGroupContact(groupContact)
                                synchronized(this) {
                                    for (listener in mGroupChangeListeners) {
                                        listener.onGroupContactsInfoChanged(java.lang.Long.valueOf(userId.toString()))
                                    }
                                }
                            }
                        })
                    }
                }

                "label" -> {
                    // ownerUserId is read with its own default; the branch only needs groupId and
                    // updateUserId.
                    val groupId = em.getStringAttribute("groupId", "")
                    val ownerUserId = em.getStringAttribute("ownerUserId", "0")
                    val updateUserId = em.getStringAttribute("updateUserId", "")
                    val labelCode = em.getStringAttribute("labelCode", "")
                    if (groupId != null && updateUserId != null) {
                        // updateUserId must be a decimal number, or toLong throws
                        // NumberFormatException on the callback thread and ends processing of the
                        // batch.
                        val groupContact = DataServiceManager.getInstance().getGroupContactByIxdelixIdAndGroup(updateUserId.toLong(), groupId)
                        if (groupContact != null) {
                            // The label is stored synchronously on the callback thread, and no
                            // listener is notified.
                            groupContact.groupLabel = labelCode
                            DataServiceManager.getInstance().saveGroupContact(groupContact)
                        }
                    }
                }

                "groupNickName" -> {
                    val noName = em.getStringAttribute("value", "")
                    ExecutorHelper.getInstance().executor.execute(Runnable {
                        // The member row is found by the sender's id within group em.to. Listeners
                        // get the group id from toId and the new nickname.
                        val contactsInfoData = DataServiceManager.getInstance().getGroupContactByHuanxinId(em.from, em.to)
                        if (contactsInfoData != null) {
                            contactsInfoData.groupNickName = noName
                            DataServiceManager.getInstance().saveGroupContact(contactsInfoData)
                            synchronized(this) {
                                for (listener in mGroupChangeListeners) {
                                    listener.onUserGroupNickNameChanged(toId, noName)
                                }
                            }
                        }
                    })
                }

                "groupName" -> {
                    val groupName = em.getStringAttribute("value", "")
                    ExecutorHelper.getInstance().executor.execute(Runnable {
                        // toId and em.to name the same group here; the stored group row gets the
                        // new name and listeners receive that id.
                        val chatInfoData = DataServiceManager.getInstance().getGroupChat(toId)
                        if (chatInfoData != null) {
                            chatInfoData.groupName = groupName
                            DataServiceManager.getInstance().saveGroupChat(chatInfoData)
                            synchronized(this) {
                                for (listener in mGroupChangeListeners) {
                                    listener.onGroupNameChanged(toId, groupName)
                                }
                            }
                        }
                    })
                }
                "descript" -> {
                    val desc = em.getStringAttribute("value", "")
                    ExecutorHelper.getInstance().executor.execute(Runnable {
                        val groupChat = DataServiceManager.getInstance().getGroupChat(em.to)
                        if (groupChat != null) {
                            groupChat.groupDesc = desc
                            DataServiceManager.getInstance().saveGroupChat(groupChat)
                            synchronized(this) {
                                for (listener in mGroupChangeListeners) {
                                    // Listeners receive the group id stored on the row, not em.to.
                                    listener.onGroupDescChanged(groupChat.groupID, desc)
                                }
                            }
                        }
                    })
                }
                "groupNotice" -> {
                    val noticeText = em.getStringAttribute("value", "")
                    val userhx = em.getStringAttribute("operationUserId", "")
                    // Skips notices whose operator id is contained in the sender id. For example,
                    // sender "abc123" with operator "123" is skipped. continue@loop moves straight
                    // to the next message in the batch, not just out of the when.
                    if (huanxinId.contains(userhx)) {
                        continue@loop
                    }
                    // Stores the notice and tells group listeners without taking a lock, unlike
                    // the neighbouring group branches.
                    ExecutorHelper.getInstance().executor.execute(Runnable {
                        val groupChat = DataServiceManager.getInstance().getGroupChat(em.to)
                        if (groupChat != null) {
                            groupChat.groupNotice = noticeText
                        }
                        DataServiceManager.getInstance().saveGroupChat(groupChat)
                        for (listener in mGroupChangeListeners) {
                            listener.onNoticeChanged(toId, noticeText)
                        }
                    })
                }
                "groupImagePic" -> {
                    val imageUrl = em.getStringAttribute("value", "")
                    ExecutorHelper.getInstance().executor.execute(Runnable {
                        val groupChat = DataServiceManager.getInstance().getGroupChat(em.to)
                        if (groupChat != null) {
                            groupChat.groupImagePic = imageUrl
                            DataServiceManager.getInstance().saveGroupChat(groupChat)
                            synchronized(this) {
                                for (listener in mGroupChangeListeners) {
                                    // Listeners get only the group id; they must read the new
                                    // image from the saved group row.
                                    listener.onGroupImageChanged(groupChat.groupID)
                                }
                            }
                        }
                    })
                }

                "group_ban" -> {
                    LogUtils.info("group_ban")
                    // Only HyphenateException and JSONException are caught. Any other exception
                    // leaves onCmdMessageReceived and ends processing of the remaining messages.
                    try {
                        val operationType = em.getStringAttribute("operationType", "")
                        val banType = em.getStringAttribute("banType", "")
                        val groupId = em.getStringAttribute("groupId", "")
                        val operationUserString = em.getStringAttribute("operationUser", "{}")
                        val membersStr = em.getStringAttribute("members", "")
                        val banTimeLong = em.getStringAttribute("banTime", "")
                        val msgNoticeText = em.getStringAttribute("banTimeMessage", "")
                        // operationUser must be JSON with userId and userName; the constructor or
                        // getString throws JSONException otherwise, and the whole ban update is
                        // dropped.
                        val operationUser = JSONObject(operationUserString)
                        val userId = operationUser.getString("userId")
                        val userIdNickname = operationUser.getString("userName")
                        // Only the whole-group ban type is handled; any other banType is parsed
                        // and then ignored.
                        if ("all" == banType) {
                            val groupChat = DataServiceManager.getInstance().getGroupChat(groupId)
                            if (groupChat != null) {
                                // operationType "ban" stores "1"; any other value, including an
                                // empty one, stores "0".
                                groupChat.bannedStatus = if ("ban" == operationType) "1" else "0"
                            }
                            DataServiceManager.getInstance().saveGroupChat(groupChat)
                            // Uses the first-person form when the operator is the current user,
                            // and the operator's nickname otherwise; the text quotes that name.
                            val m = if (UserConfigProvider.getInstanceOrCreate().userId == userId) "你" else userIdNickname
                            // Builds a local, read, receive-direction alert addressed to the
                            // group, tagged group_gag_state and timed like the command. It is
                            // saved locally, then each gag listener is told true for a ban or
                            // false otherwise, under the ImManager class lock.
                            val msg = EMMessage.createTxtSendMessage(if ("ban" == operationType) "\"" + m + "\" 发起禁言" else "\"" + m + "\" 解除禁言", groupId)
                            msg.setDirection(EMMessage.Direct.RECEIVE)
                            msg.setAttribute("type", "group_gag_state")
                            msg.isUnread = false
                            msg.msgId = UUID.randomUUID().toString()
                            msg.msgTime = em.msgTime
                            msg.chatType = em.chatType
                            EMClient.getInstance().chatManager().saveMessage(msg)
                            synchronized(ImManager::class.java) {
                                for (gagListener in mGagChangeListeners) {
                                    gagListener.onStateChanged(groupId, "ban" == operationType)
                                }
                            }
                        }
                    } catch (e: HyphenateException) {
                        e.printStackTrace()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                "member_info_vip_update" -> {
                    // Refreshes the user module with the false flag; no attribute of the message
                    // is read.
                    PreloadDataLoader.refreshUserModule(false)
                }
                "edit_dealer_code_action" -> {
                    //修改营养顾问码， 教练码

                    val timestamp = em.getStringAttribute("timestamp", "")
                    val dealerCode = em.getStringAttribute("dealerCode", "")
                    val dealerUserId = em.getStringAttribute("dealerUserId", "")
                    val isVqualified = em.getStringAttribute("is_vqualified", "")
                    val isDealer = em.getStringAttribute("is_dealer", "")
                    val upperDealerRole = em.getIntAttribute("upperDealerRole", 0)
                    //检测是否需要更新讨论组
                    if (timestamp != null && timestamp.isNotEmpty()) {
                        val bol =
                            DataApplication.getApplicationInstance().isCacheTimeDifferent(timestamp.toString())
                        DataApplication.getApplicationInstance().setCacheTime(timestamp.toString())
                        if (bol) {
                            ImManager.getInstance().syncContacts()
                            DataApplication.getApplicationInstance().saveContactCacheTime(timestamp.toString())
                        }
                    }

                    // Resets the weight-forbidden flag, then refetches module restrictions. The
                    // result goes to CacheForbiddenModulesConsumer and any error to
                    // IgnoreErrorConsumer.
                    AppLocalData.isWeightForbidden = false
                    ApiRepository.fetchModuleForbidden()
                        .compose(BaseEntityTransformer())
                        .subscribe(CacheForbiddenModulesConsumer, IgnoreErrorConsumer)

                    // The dealer code counts as removed when ext has no dealerCode key or its
                    // value is empty. For example, {"dealerCode": ""} takes the removal path,
                    // while {"dealerCode": "A1"} takes the update path.
                    val contains = em.ext().containsKey("dealerCode")
                    if (!contains || dealerCode.isNullOrEmpty()) {
                        //删除讨论组
                        RepositoryFactory.getContactsRepository().getConsultBean(ContactUtils.parseUserId(em.from))
                            .observeSafely()
                            .abortExceptionSubscribe()

                        RepositoryFactory.getContactsRepository().deleteContact(ContactUtils.parseUserId(em.from))
                            .observeSafely()
                            .abortExceptionSubscribe()

                        if (UserConfigProvider.getInstanceOrCreate().isCoachService) {
                            EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_V_CERTIFICATION_ORDER_LIST))
                            BroadcastManager.sendBroadcast(
                                App.getAppContext(),
                                Intent(),
                                "BROADCAST_ACTION_REFRESH_CONSULT_LIST"
                            )
                            BroadcastManager.sendBroadcast(
                                App.getAppContext(),
                                Intent(),
                                "BROADCAST_ACTION_REFRESH_ORDER_LIST"
                            )
                            EventBus.getDefault().post(CommonEvent(0, "REFEESH_CONTACT_LIST"))
                        } else if (UserConfigProvider.getInstanceOrCreate().isCoachSale || UserConfigProvider.getInstanceOrCreate().isVerifiedCoach) {
                            EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_V_CERTIFICATION_ORDER_LIST))
                            BroadcastManager.sendBroadcast(
                                App.getAppContext(),
                                Intent(),
                                "BROADCAST_ACTION_REFRESH_CONSULT_LIST"
                            )
                            BroadcastManager.sendBroadcast(
                                App.getAppContext(),
                                Intent(),
                                "BROADCAST_ACTION_REFRESH_ORDER_LIST"
                            )
                            EventBus.getDefault().post(CommonEvent(0, "REFEESH_CONTACT_LIST"))
                        }

                    } else {
                        //刷新user info
                        var userInfo = UserConfigProvider.getInstanceOrCreate().userInfo
                        // The update path patches the provider's user info with the new code, the
                        // fill flag and the role (default 0), then saves it with the false flag.
                        if (userInfo != null) {
                            userInfo.dealer_code = dealerCode
                            userInfo.is_fill_dealer_code = "1"
                            userInfo.setUpperDealerRole(upperDealerRole)
                        }
                        UserConfigProvider.getInstanceOrCreate().saveUserInfo(userInfo, false)

                        //消息通知
                        val imId = ContactUtils.buildImId(dealerUserId.parseIntOrZero())
                        updateOrdersByImId(em, imId)
                        BroadcastManager
                            .sendBroadcast(
                                mContext,
                                Intent(),
                                "BROADCAST_ACTION_USER_FILL_DEALER_CODE")
                    }
                    // Posted on both the removal and the update paths.
                    EventBus.getDefault().post(MessageBean(MessageBean.EVENT_COACH_CHANGE_REFRESH))
                }

                "blsystem_alert_addketonuria" -> {
                    // In the foreground the dialog task runs on the main thread. Otherwise only
                    // the needShowRecordeKetoneDialog flag is set, and no dialog is shown here.
                    if (App.getApplicationInstance().isForeground()) {
                        App.runOnMainThread(ShowDialogTask)
                    } else {
                        AppLocalData.needShowRecordeKetoneDialog = true
                    }
                }

                "blsystem_alert_makeHealthPlan" -> {
                    val healthPlawUrl = em.getStringAttribute("healthPlanUrl", "")
                    // Completable.complete() finishes at once, so observeOn plus subscribe runs
                    // the action exactly once on the main thread; this hop is used for each dialog
                    // below.
                    Completable.complete().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShowHealthPlanMadeDialog(healthPlawUrl))
                }

                "blsystem_ketone_stopReduceWeight" -> {
                    // The attribute key highTitileText is read exactly as spelled; all three texts
                    // default to empty.
                    val highTitleText = em.getStringAttribute("highTitileText", "")
                    val allTitleText = em.getStringAttribute("allTitleText", "")
                    val detailText = em.getStringAttribute("detailText", "")
                    Completable.complete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShowKetoneStopReduceWeightDialog( allTitleText, highTitleText, detailText))
                }

                "blsystem_ketone_changeHealthPlan" -> {
                    val highTitleText = em.getStringAttribute("highTitileText", "")
                    val allTitleText = em.getStringAttribute("allTitleText", "")
                    val detailText = em.getStringAttribute("detailText", "")
                    val healthPlanUrl = em.getStringAttribute("healthPlanUrl", "")
                    Completable.complete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ShowKetonePlanChangedDialog(
                                allTitleText,
                                highTitleText,
                                detailText,
                                healthPlanUrl
                            )
                        )
                }

                "blsystem_weigh_changeHealthPlan" -> {
                    val healthPlawUrl = em.getStringAttribute("healthPlanUrl", "")
                    val highTitileText = em.getStringAttribute("highTitileText", "")
                    val allTitleText = em.getStringAttribute("allTitleText", "")
                    val detailText = em.getStringAttribute("detailText", "")
                    // Splits the comma-separated tips: "a,b,c" becomes three items, and text
                    // without commas becomes a one-item list.
                    val tip = highTitileText.split(",")
                    Completable.complete().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShowWeighPlanChangedDialog(allTitleText, tip, detailText, healthPlawUrl))
                }


                "days_Update_Reduce_Scheme" -> EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_DAYS_UPDATE_REDUCE_SCHEME))
                "days_Update_AntiSugar_Scheme" -> {
                    BEvents.updateAntiSugarScheme.postEvent()
                }

                "days_Update_AntiAging_Scheme" -> {
                    BEvents.updateAntiAgingScheme.postEvent()
                }

                "days_bloodPressure_record" -> {
                    BEvents.addBloodPressureRecord.postEvent()
                }

                "appointmentStartChat" -> {
                    // getStringAttribute without a default throws HyphenateException when groupId
                    // is absent. Nothing catches it here, so the batch stops; the same holds for
                    // the two appointment branches below.
                    val groupId = em.getStringAttribute("groupId")
                    "收到透传预约开始沟通".logWithHint("预约相关")
                    BEvents.reservationStartChat.postEvent(groupId)
                }
                "appointmentEndChat" -> {
                    val groupId = em.getStringAttribute("groupId")
                    "收到透传预约结束沟通".logWithHint("预约相关")
                    BEvents.reservationEndChat.postEvent(groupId)
                }
                "appointmentAnswerTimeOut" -> {
                    val groupId = em.getStringAttribute("groupId")
                    "收到透传预约时间到".logWithHint("预约相关")
                    BEvents.reachReservationAnswerTime.postEvent(groupId)
                }
                "blsystem_deal_greenbean" -> {
                    // A missing current count becomes -1 and a missing change becomes 0; both are
                    // serialized as an IxdelixCoinBean JSON broadcast.
                    val ixdelixBeanCount = em.getIntAttribute("currentBeanNum", -1)
                    val changeIxdelixBeanCount = em.getIntAttribute("currentChangeNum", 0)
                    BroadcastManager.sendJsonBroadcast(mContext, Gson()
                        .toJson(IxdelixCoinBean(changeIxdelixBeanCount, ixdelixBeanCount)),
                        "BROADCAST_ACTION_REFRESH_V_COIN_INFO")
                }

                "change_of_reduce_stage" -> EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_CHANGE_OF_REDUCE_STAGE))
                "serve_of_step_info_update" -> EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_OF_SERVE_STEP_INFO))
            }
        }
    }

    /**
     * Both the user's global message toggle and ImManager.shouldNotify must allow the message
     * before the chat UI notifier gets it.
     */
    private fun showEaseNotification(message: EMMessage) {
        if (AppLocalData.enableMessageNotification && ImManager.getInstance().shouldNotify(message)) {
            val easeUI = ChatUiHelper.getInstance()
            easeUI.notifier.onNewMsg(message)
        }
    }

    /**
     * Shows a bar only when bars are enabled and a top activity exists that is neither
     * ChatActivity nor WeightExperimentActivity. Otherwise the message gets no notification at
     * all, because bar messages never fall back to showEaseNotification.
     */
    private fun showIxdelixMessageNotification(message: EMMessage) {
        if (AppLocalData.enableIxdelixNotification) {
            val activity = App.getApplicationInstance().topActivity
            if (activity != null &&  activity !is ChatActivity && activity !is WeightExperimentActivity) {
                MessageBarManager.showMessageBar(activity, message,
                    ShowIxdelixMessageBarCallback(activity, message))
            }
        }
    }

    /**
     * Read, delivery, recall and change callbacks are deliberate no-ops; SDK recalls are not
     * handled here, only the REVOKE_FLAG command.
     */
    override fun onMessageRead(list: List<EMMessage>) {}
    override fun onMessageDelivered(list: List<EMMessage>) {}
    override fun onMessageRecalled(messages: List<EMMessage>) {}
    override fun onMessageChanged(message: EMMessage, o: Any) {}


    /**
     * Both group read-ack callbacks only delegate to the interface's default implementations.
     */
    override fun onGroupMessageRead(list: List<EMGroupReadAck>) {
        super.onGroupMessageRead(list)
    }

    override fun onReadAckForGroupMessageUpdated() {
        super.onReadAckForGroupMessageUpdated()
    }


    /**
     * 缓存咨询时间戳，并回传透传消息的msgId
     */
    private fun reportPushCallback(message: EMMessage) {
        // Reads msgId and timestamp straight from the ext map, so any value type works through
        // toString. The timestamp is parsed to a long and kept as the temporary consult cache
        // time.
        var msgId = message.ext()["msgId"]
        val timestamp = message.ext()["timestamp"]
        if (timestamp != null) {
            AppLocalData.consultCacheTimeTemp = timestamp.toString().parseLongOrZero()
        }

        // Posts the acknowledgement only when msgId exists. The body is {"msgId": value}; if
        // building it throws JSONException, the method returns without posting. The request runs
        // on io and its result reaches AlertMessageObserver on the main thread.
        if (msgId != null) {
            val json = JSONObject()
            try {
                json.put("msgId", msgId.toString())
            } catch (e: JSONException) {
                return
            }

            IxdelixApi.NetApi.Factory.getApi().postEaseMobPushCallback(RetrofitClient.toRequestBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AlertMessageObserver())
        }
    }

    private fun updateOrdersByImId(message: EMMessage, imId: String) {
        // Loads every order row and filters in memory. For rows with imId X, Y, X and imId X, the
        // two X rows get status 30 and are written in one transaction. The also block runs even
        // for an empty list, so listeners and the broadcast fire when nothing matched.
        ExecutorHelper.getInstance().executor.execute {
            DataServiceManager.getInstance()
                .session.orderTakingListBeanDao
                    .loadAll()
                    .filter{
                        it.imId == imId
                    }.map {
                        // map mutates the loaded row objects themselves and returns them, so the
                        // written list holds the same instances.
                        it.status = 30
                        return@map it
                    }.also {
                        DataServiceManager.getInstance()
                            .session
                            .orderTakingListBeanDao
                            .insertOrReplaceInTx(it)
                        for (consultListener in mConsultListeners) {
                            consultListener.onConsultUserReplace(message, imId, 2)
                        }
                        BroadcastManager.sendBroadcast(
                            mContext,
                            Intent(),
                            "BROADCAST_ACTION_REFRESH_CONSULT_LIST"
                        )
                    }
        }
    }

    private fun updateOrderByConsultId(message: EMMessage, consultId: String) {
        // Unlike updateOrdersByImId, listeners and the broadcast fire only when a row matches. The
        // ConsultId column is compared with the string as received, while the v-switch-dealer
        // branch parses it to a long.
        ExecutorHelper.getInstance().executor.execute(Runnable {
            val unique = DataServiceManager.getInstance().session
                    .orderTakingListBeanDao
                    .queryBuilder()
                    .where(OrderTakingListBeanDao.Properties.ConsultId.eq(consultId))
                    .unique()

            if (unique != null) {
                unique.status = 30
                DataServiceManager.getInstance().session
                        .orderTakingListBeanDao
                        .insertOrReplaceInTx(unique)
                for (consultListener in mConsultListeners) {
                    consultListener.onConsultUserReplace(message, unique.imId, 2)
                }

                BroadcastManager.sendBroadcast(
                        mContext,
                        Intent(),
                        "BROADCAST_ACTION_REFRESH_CONSULT_LIST"
                )
            }
        })
    }

}
