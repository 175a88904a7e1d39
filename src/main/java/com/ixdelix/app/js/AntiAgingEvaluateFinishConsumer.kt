/*
 * Rx consumer that passes the groupID of each GroupChatInfoData it receives to the sendMessage
 * callback given at construction.
 */
package com.ixdelix.app.js

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData

import io.reactivex.functions.Consumer

class AntiAgingEvaluateFinishConsumer<in T>(
        private val sendMessage:(String)->Unit
) : Consumer<GroupChatInfoData> {

    override fun accept(t: GroupChatInfoData) {
        sendMessage(t.groupID)
    }

}
