/*
 * RxJava Consumer that calls the given sendMessage function with the received GroupChatInfoData's
 * groupID, so a group lookup can drive a chat-ID sender.
 */
package com.ixdelix.app.js

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import io.reactivex.functions.Consumer

internal class HealthEvaluateGroupConsumer(private val sendMessage: (String) -> Unit) : Consumer<GroupChatInfoData> {

    override fun accept(groupChatInfoData: GroupChatInfoData) {
        groupChatInfoData.groupID.let(sendMessage)
    }
}
