/*
 * Wraps a ContactsInfoData and builds a ContactBasicUser keyed by its huanxinID. realName and
 * groupNickName are left blank and consultStatus is -1.
 */
package com.ixdelix.dataserviceslibrary.huanxin.domain

import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData

// ContactsInfoData到ContactBasicUser的适配器（使用包装模式）
class ContactInfoUserAdapter(private val contact: ContactsInfoData) {

    fun toBasicUser(): ContactBasicUser {
        return ContactBasicUser(contact.huanxinID).apply {
            nickname = contact.nickName
            avatar = contact.nickUrl
            ixdelixId = contact.ixdelixID.toInt()
            realName = ""
            remark = contact.remark
            groupNickName = ""
            //是否是分销商
            isDealer = contact.dealer
            isVQualified = contact.vqualified
            consultStatus = -1
            gender = "m"
            // Because gender is fixed to "m" just above, this always picks the male default
            // avatar.
            defaultAvatar = getDefaultAvatarRes(gender)
        }
    }
}
