/*
 * Converts network and list beans into the app's contact and group records, and adds two small
 * helpers: an infix that grows a Pair into a Triple, and a gender-to-default-avatar lookup. Each
 * converter builds a new target with apply and copies fields across; receiver fields are reached
 * through the this@ label because the target has properties with the same names. Fields the source
 * does not supply are filled with fixed defaults. The functions share no state and can be called
 * in any order.
 */
@file:JvmName("ContactConvertersKt")

package com.ixdelix.dataserviceslibrary.huanxin.domain

import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.bean.user.contacts.ChatGroupBean
import com.ixdelix.dataserviceslibrary.bean.user.contacts.ContactNetBean
import com.ixdelix.dataserviceslibrary.bean.user.contacts.GroupMemberBean
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean

/**
 * Lets `a to b to c` build a Triple: the first `to` makes Pair(a, b), then this Pair overload
 * combines it with c into Triple(a, b, c); ContactsSyncHelper builds its return value this way.
 */
infix fun <A, B, C> Pair<A, B>.to(c: C):Triple<A, B, C>{
    return Triple(first, second, c)
}

fun OrderTakingListBean.convertToContactsInfoData(): ContactsInfoData {
    return ContactsInfoData().apply {
        // 基本信息
        huanxinID = imId
        // Converted with toLong to match the type of the target's ixdelixID.
        ixdelixID = userId.toLong()
        nickUrl = imageUrl
        nickName = this@convertToContactsInfoData.nickName
        
        // 联系人状态
        isDealer = (is_dealer == 1 || is_dealer == 2 || is_dealer == 3)
        remark = this@convertToContactsInfoData.remark
        
        // 业务属性
        dealer = is_dealer
        vqualified = is_vqualified
    }
}

/**
 * Copies a ContactNetBean field for field. Unlike the order-taking variant, isDealer is taken as
 * is rather than derived from is_dealer, and buddyType and is_doctor are carried over.
 */
fun ContactNetBean.convertToContactsInfoData(): ContactsInfoData {
    return ContactsInfoData().apply {
        // 基本信息
        ixdelixID = userId
        huanxinID = imId
        nickName = this@convertToContactsInfoData.nickName
        nickUrl = imagePic
        
        // 联系人状态
        isDealer = this@convertToContactsInfoData.isDealer
        remark = this@convertToContactsInfoData.remark
        buddyType = this@convertToContactsInfoData.buddyType
        
        // 业务属性
        dealer = is_dealer
        vqualified = is_vqualified
        is_doctor = this@convertToContactsInfoData.is_doctor
    }
}


/**
 * Turns an existing contact into a new member of groupId. Only identity, avatar, nickname, dealer
 * and vqualified carry over; remark is dropped. The member starts with no owner or manager role
 * and with both shield flags off.
 */
fun ContactsInfoData.convertToNewGroupMemberContactInfo(groupId: String): GroupContactsInfoData {
    return GroupContactsInfoData().apply {
        // 基本信息
        huanxinID = this@convertToNewGroupMemberContactInfo.huanxinID
        ixdelixID = this@convertToNewGroupMemberContactInfo.ixdelixID
        nickUrl = this@convertToNewGroupMemberContactInfo.nickUrl
        nickName = this@convertToNewGroupMemberContactInfo.nickName
        
        // 群组角色状态（默认普通成员）
        dealer = this@convertToNewGroupMemberContactInfo.dealer
        vqualified = this@convertToNewGroupMemberContactInfo.vqualified
        isOwner = false
        isManager = false
        
        // 群组设置状态（默认关闭）
        isShieldMsg = false
        isShieldOfflineMsg = false
        
        // 群组归属
        this.groupId = groupId
    }
}

/**
 * 群聊信息数据转换
 * 将群聊信息Bean转换为应用内部使用的GroupChatInfoData对象
 */
fun ChatGroupBean.convertToGroupChatInfoData(): GroupChatInfoData {
    return GroupChatInfoData().apply {
        // 基本群聊信息
        groupID = groupId
        groupName = this@convertToGroupChatInfoData.groupName
        groupNotice = this@convertToGroupChatInfoData.groupNotice
        maxUser = maxUsers
        
        // 群聊设置
        isAllowInvites = false
        isOpenGroup = false
        groupDesc = descript
        groupOwnerID = this@convertToGroupChatInfoData.ownerUserId
        
        // 群聊特有信息
        groupImagePic = this@convertToGroupChatInfoData.groupImagePic
        maxManager = this@convertToGroupChatInfoData.maxManager
        groupType = this@convertToGroupChatInfoData.groupType
        activityId = this@convertToGroupChatInfoData.activityId
        openType = this@convertToGroupChatInfoData.openType
        remindNumber = this@convertToGroupChatInfoData.remindNumber
        isOpenToPay = this@convertToGroupChatInfoData.isOpenToPay
        bannedStatus = this@convertToGroupChatInfoData.bannedStatus
        chatEndTime = this@convertToGroupChatInfoData.chatEndTime
        // Only the exact string "1" gives 1. Null, "0", "2" or any other text gives 0.
        invitePermissions = if (this@convertToGroupChatInfoData.invitePermissions == "1") 1 else 0
    }
}

/**
 * 群成员信息数据转换
 * 将群成员信息Bean转换为应用内部使用的GroupContactsInfoData对象
 */
fun GroupMemberBean.convertToGroupContactsInfoData(
    isOwner: Boolean,
    groupId: String
): GroupContactsInfoData {
    // isOwner comes from the caller because it depends on the group; ContactsListConverter works
    // it out by comparing ids. isMsgNoSound is always reset to "0", not read from the bean.
    return GroupContactsInfoData().apply {
        // 基本成员信息
        this.isOwner = isOwner
        huanxinID = imId
        ixdelixID = userId
        nickUrl = imagePic
        nickName = this@convertToGroupContactsInfoData.nickName
        
        // 群组角色信息
        this.groupId = groupId
        isManager = this@convertToGroupContactsInfoData.isManager
        isShieldMsg = this@convertToGroupContactsInfoData.isShieldMsg
        isShieldOfflineMsg = this@convertToGroupContactsInfoData.isShieldOfflineMsg
        groupLabel = this@convertToGroupContactsInfoData.groupLabel
        groupNickName = this@convertToGroupContactsInfoData.groupNickName
        isMsgNoSound = "0" // 默认开启消息提示音
        
        // 群组状态信息
        bannedStatus = this@convertToGroupContactsInfoData.bannedStatus
        openTime = this@convertToGroupContactsInfoData.openTime
        chatIdentity = this@convertToGroupContactsInfoData.chatIdentity
        
        // 业务属性
        vqualified = this@convertToGroupContactsInfoData.is_vqualified
        dealer = this@convertToGroupContactsInfoData.is_dealer
    }
}

/**
 * 获取默认头像资源ID
 * 根据性别返回对应的默认头像资源ID
 * 
 * @param gender 性别标识：m=男性，f=女性
 * @return 对应的默认头像资源ID
 */
fun getDefaultAvatarRes(gender: String?): Int {
    // The match is exact and case-sensitive: "m" gives the male avatar and "f" the female one,
    // while null, "M" or any other value gives the placeholder.
    return when (gender) {
        "m" -> R.drawable.common_default_male
        "f" -> R.drawable.common_default_female
        else -> R.drawable.common_home_placeholder_avatar
    }
}
