/*
 * On receiving group chat info, passes its groupID to the supplied sendMessage function.
 */
package com.ixdelix.app.js

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData

import io.reactivex.functions.Consumer

class GroupChatReplyConsumer(private val sendMessage: (String) -> Unit) : Consumer<GroupChatInfoData> {
    override fun accept(it: GroupChatInfoData) = sendMessage(it.groupID)
}
