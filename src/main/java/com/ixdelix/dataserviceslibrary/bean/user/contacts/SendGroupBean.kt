/*
 * Sorts a group's members by chatIdentity into student, coach and doctor slots, and checks the
 * signed-in user against them by comparing each ixdelixID as text with UserConfigProvider's
 * userId. fromMembers fills both the slots and list. The constructor alone leaves list empty, so
 * the user lookups then find no member. Service checks are delegated to GroupChatInfoData.
 */
package com.ixdelix.dataserviceslibrary.bean.user.contacts

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.orDefault
import com.dratavan.android.lib.ktx.toMillis

data class SendGroupBean(
        val student: GroupContactsInfoData?,
        val coach: GroupContactsInfoData?,
        val doctor: GroupContactsInfoData?,
        val groupChatInfoData: GroupChatInfoData
) {
    var list: List<GroupContactsInfoData> = arrayListOf()

    companion object {
        // Returns null only for a null list, and an empty list gives a bean with every role null.
        // When identities repeat, the earliest member wins: with two identity-1 members, the first
        // becomes coach.
        fun fromMembers(list: List<GroupContactsInfoData>?, groupChatInfoData: GroupChatInfoData): SendGroupBean? {
            if (list == null) {
                return null
            }
            // chatIdentity: 0 学员, 1 教练, 2 医生
            val groupIM = SendGroupBean(list.firstOrNull { it.chatIdentity == 0 },
                    list.firstOrNull { it.chatIdentity == 1 },
                    list.firstOrNull { it.chatIdentity == 2 },
                    groupChatInfoData)
            groupIM.list = list
            return groupIM
        }
    }

    fun currentUser(): GroupContactsInfoData? = list.firstOrNull { it.ixdelixID.toString() == UserConfigProvider.get().userId }

    /**
     * If the signed-in user is not in list, this uses the stored profile nickname instead.
     */
    fun currentUserNickName(): String {
        return list.firstOrNull { it.ixdelixID.toString() == UserConfigProvider.get().userId }
                ?.let { it.groupNickName.orDefault(it.nickName).orDefault(it.ixdelixID.toString()) }
                ?: UserConfigProvider.get().userInfo.nickname
    }

    fun imCoach() = coach?.ixdelixID?.toString() == UserConfigProvider.get().userId

    fun imDoctor() = doctor?.ixdelixID?.toString() == UserConfigProvider.get().userId


    fun imStudent() = student?.ixdelixID?.toString() == UserConfigProvider.get().userId

    fun isServiceEnd() = groupChatInfoData.isServiceEnd()


    fun isSlimServiceGroup(): Boolean = groupChatInfoData.isSlimServiceGroup()

    fun isTangServiceGroup(): Boolean = groupChatInfoData.isTangServiceGroup()


}

fun GroupChatInfoData.isServiceEnd(): Boolean {
    // Parses chatEndTime in the given pattern, so the service counts as ended only once the
    // current time is strictly past it.
    return System.currentTimeMillis() > chatEndTime.toMillis("yyyy-MM-dd HH:mm:ss")
}


/**
 * Yields an empty string when info or its groupNickName is null; otherwise orDefault falls back to
 * nickname, then to the ID text or huanxinID.
 */
fun showName(info: GroupContactsInfoData?): String {
    return info?.groupNickName?.orDefault(info.nickName)?.orDefault(info.ixdelixID.toString().orDefault(info.huanxinID)) ?: ""
}
