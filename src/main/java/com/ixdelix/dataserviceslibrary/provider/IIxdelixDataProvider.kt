/*
 * ARouter service contract for the instant-messaging session, covering login, logout, reconnect
 * and restart, along with unread counts, notices, conversations, and the chat and profile screens.
 */
package com.ixdelix.dataserviceslibrary.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.hyphenate.chat.EMMessage
import io.reactivex.Observable

interface IIxdelixDataProvider : IProvider{
     fun init2()
     fun logoutIM()
     fun removeContact(userId: String)
     fun disconnectIM()
     fun reconnect()
     /**
      * The default false only helps Kotlin callers, since no JvmOverloads is present and Java must
      * pass the flag.
      */
     fun loginIM(forceReconnect: Boolean=false)

     fun openUserProfile(target: String)


    /**
     * The callback is nullable, so a caller may ask for the count without receiving it.
     */
    fun queryUnreadCount(ownerId:String, operation:((unRead:Int)-> Unit)?)

    fun sendNotice(target:String?, noticeDetail: String, needPush:Boolean)
    fun showConversation(target:String?, addToList:Boolean, needPush:Boolean, noticeDetail: String)

    /**
     * If title and moduleFlag are left out, they take null and -1.
     */
    fun goChatActivity(chatType: EMMessage.ChatType, id:String?, title: String? = null, moduleFlag: Int = -1)
    fun observeLoginState(): Observable<Boolean>
    /**
     * The element type is a star projection, so subscribers have to cast each item.
     */
    fun observeMessages(): Observable<*>
    fun setCurrentChat(id:String?)
    fun checkUnread()
    fun setUnreadCount(count:Int)
    fun restartIM()

    fun onResume()
}
