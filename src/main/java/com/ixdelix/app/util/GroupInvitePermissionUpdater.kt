/*
 * Writes a stored invite-permission value into a group's info object, sends that object to the
 * contacts repository for an update subscribed on the IO scheduler, then posts a group event
 * carrying the group id.
 */
package com.ixdelix.app.util

import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely

import io.reactivex.schedulers.Schedulers

class GroupInvitePermissionUpdater(
    private val groupInvitePermissions: Int,
    private val groupId:String
) :
    Function1<GroupChatInfoData, Unit> {
    override fun invoke(data: GroupChatInfoData) {
        data.invitePermissions = groupInvitePermissions
        val observable = RepositoryFactory.contactsRepository.updateGroupChat(data).subscribeOn(Schedulers.io())
        observable.observeSafely().abortExceptionSubscribe()
        // Posted right after subscribing, without waiting for the update to finish.
        BEvents.groupInvitePermissions.postEvent(groupId)
    }

}
