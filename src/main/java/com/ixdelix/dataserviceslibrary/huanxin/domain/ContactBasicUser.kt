package com.ixdelix.dataserviceslibrary.huanxin.domain

/**
 * A chat contact as the contact list and the chat pages show it, made from a contact, a group member,
 * a consult or the user by the adapters beside it; [source] keeps the object it was made from.
 */
open class ContactBasicUser(var username: String) {
    var nickname: String? = null
    var avatar: String? = null
    var ixdelixId: Int = 0
    var realName: String? = null
    var remark: String? = null
    var groupNickName: String? = null
    var isDealer: Int = 0
    var isVQualified: Int = 0
    var consultStatus: Int = -1
    var gender: String? = null
    var defaultAvatar: Int = 0
    var chatIdentity: Int = 0
    var initialLetter: String? = null

    @JvmField
    var source: Any? = null

    fun getShowName(): String = getShowName(false, true)

    /** The remark first (when [useRemark]), then the group nickname (when [useGroupNickName]), the nickname, the IM id. */
    fun getShowName(useGroupNickName: Boolean, useRemark: Boolean): String = when {
        useRemark && !remark.isNullOrEmpty() -> remark!!
        useGroupNickName && !groupNickName.isNullOrEmpty() -> groupNickName!!
        !nickname.isNullOrEmpty() -> nickname!!
        else -> username
    }
}
