package com.ixdelix.app.util

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager

/** Stores a group's new invite permission, told by a command message, on the group that the repository loaded. */
internal class UpdateGroupInvitePermissionsConsumer(
    private val invitePermissions: Int,
    private val groupId: String
) : (GroupChatInfoData?) -> Unit {
    override fun invoke(group: GroupChatInfoData?) {
        val data = group ?: DataServiceManager.getInstance().getGroupChat(groupId) ?: return
        data.invitePermissions = invitePermissions
        DataServiceManager.getInstance().saveGroupChat(data)
    }
}
