/*
 * Wraps a GroupContactsInfoData and builds a ContactBasicUser keyed by its huanxinID, carrying the
 * group nickname and chatIdentity. remark and realName are blank and consultStatus is -1. gender
 * is fixed to "m", so defaultAvatar is always the male resource.
 */
package com.ixdelix.dataserviceslibrary.huanxin.domain

import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData

// GroupContactsInfoData到ContactBasicUser的适配器（使用包装模式）
class GroupContactBasicUserAdapter(private val groupContact: GroupContactsInfoData) {

    fun toBasicUser(): ContactBasicUser {
        return ContactBasicUser(groupContact.huanxinID).apply {
            nickname = groupContact.nickName
            avatar = groupContact.nickUrl
            ixdelixId = groupContact.ixdelixID.toInt()
            realName = ""
            remark = ""
            groupNickName = groupContact.groupNickName
            //是否是分销商
            isDealer = groupContact.dealer
            isVQualified = groupContact.vqualified
            consultStatus = -1
            gender = "m"
            defaultAvatar = getDefaultAvatarRes(gender)
            chatIdentity = groupContact.chatIdentity
        }
    }
}
