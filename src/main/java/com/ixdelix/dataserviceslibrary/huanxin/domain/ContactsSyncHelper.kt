/*
 * Syncs a contacts response in one call. It first records a cache timestamp, then converts
 * buddies, groups and group members, then saves each list through DataServiceManager, and finally
 * returns all three lists. Every conversion finishes before the first save, so an exception during
 * conversion writes nothing to storage. The saves run in a fixed order: contacts, then groups,
 * then group members.
 */
package com.ixdelix.dataserviceslibrary.huanxin.domain

import com.ixdelix.dataserviceslibrary.bean.user.contacts.ContactsListBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.ktx.log

/**
 * 通讯录同步工具类
 * 提供通讯录数据转换和存储逻辑
 */
object ContactsSyncHelper {
    
    /**
     * 同步完整的通讯录数据（单聊、群聊、群成员）
     * 
     * @param bean 联系人列表数据
     * @return Triple<完整的联系人列表, 群聊列表, 群成员列表>
     */
    fun syncContacts(bean: ContactsListBean): Triple<List<ContactsInfoData>, List<GroupChatInfoData>, List<GroupContactsInfoData>> {
        // 记录联系人缓存时间
        val userInfo = UserConfigProvider.getInstance().userInfo
        // Falls back to "-1" when there is no user info or its timestamp is null. It is written
        // before conversion, so it stays set even if a later step throws.
        AppLocalData.contactCacheTimeTemp = userInfo?.timestamp ?: "-1"
        
        log(bean, "-------------------")

        // 转换所有联系人数据
        val contactList = bean.buddyLists.orEmpty().map { it.convertToContactsInfoData() }.toMutableList()
        
        // 转换群聊和群成员数据
        val groupChatList = ContactsListConverter(bean).getGroupChats()
        val groupContactsList = ContactsListConverter(bean).getGroupContacts()

        // 保存数据
        DataServiceManager.getInstance().saveAllContacts(contactList)
        DataServiceManager.getInstance().saveGroupChats(groupChatList)
        DataServiceManager.getInstance().saveGroupAllContacts(groupContactsList)
        
        // Groups left to right: the first `to` makes a Pair, and the Pair overload in
        // ContactConvertersKt adds the third list to form the Triple.
        return contactList to groupChatList to groupContactsList
    }
}
