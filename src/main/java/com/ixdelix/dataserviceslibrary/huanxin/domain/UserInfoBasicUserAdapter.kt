/*
 * Builds a ContactBasicUser from a UserBean. Instead of reading a chat id, it derives one from the
 * user id through ContactUtils.buildImId, and the same parsed id also fills ixdelixId.
 */
package com.ixdelix.dataserviceslibrary.huanxin.domain

import com.ixdelix.commonlibrary.parseIntOrZero
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils

// UserInfo到ContactBasicUser的适配器（使用包装模式）
class UserInfoBasicUserAdapter(private val userInfo: UserBean){

    fun toBasicUser(): ContactBasicUser {
        // 由用户的 ixdelix_id 生成环信 ID
        val imId = ContactUtils.buildImId(userInfo.id.parseIntOrZero())
        return ContactBasicUser(imId).apply {
            nickname = userInfo.nickname
            avatar = userInfo.image_url
            ixdelixId = userInfo.id.parseIntOrZero()
            realName = ""
            remark = userInfo.remark
            groupNickName = ""
            //是否是分销商
            isDealer = userInfo.dealerRole
            // The Boolean flag becomes 1 or 0, the Int form the other adapters pass for
            // isVQualified.
            isVQualified = if (userInfo.isIs_vqualified) 1 else 0
            consultStatus = -1
            gender = userInfo.gender
            // gender comes from the user, so "m", "f" and other values pick different avatars.
            defaultAvatar = getDefaultAvatarRes(gender)
        }
    }
}
