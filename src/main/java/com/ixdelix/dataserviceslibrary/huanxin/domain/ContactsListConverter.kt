/*
 * Reads the chatGroups of one ContactsListBean. getGroupChats maps each group to a
 * GroupChatInfoData, and getGroupContacts flattens every group's members into one list, each
 * member tagged with its group's id.
 */
package com.ixdelix.dataserviceslibrary.huanxin.domain

import com.ixdelix.dataserviceslibrary.bean.user.contacts.ContactsListBean
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData

/**
 * 联系人列表转换器：群聊&群联系人列表
 * 将联系人列表数据中的群聊转换为应用内部使用的GroupChatInfoData与GroupContactsInfoData对象列表
 */
class ContactsListConverter(private val data:ContactsListBean) {
    // 群聊列表
    fun getGroupChats(): List<GroupChatInfoData> = data.chatGroups.orEmpty().map { bean ->
        bean.convertToGroupChatInfoData()
    }

    // 群成员列表
    fun getGroupContacts(): List<GroupContactsInfoData> = data.chatGroups.flatMap { bean ->
        bean.members.map { member ->
            val isOwner = bean.ownerUserId == member.userId
            // A member is the owner when its userId equals the group's ownerUserId; for example,
            // owner 42 and member 42 give true.
            member.convertToGroupContactsInfoData(isOwner, bean.groupId)
        }
    }
}
