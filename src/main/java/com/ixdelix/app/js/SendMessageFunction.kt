/*
 * When invoked with a chat id, sends the bean's titles, result URL and test type through
 * EaseMobIMSendHelper.sendUrlLink with sendType 1, so it fits the (String) -> Unit shape
 * GroupChatReplyConsumer expects.
 */
package com.ixdelix.app.js

import com.ixdelix.dataserviceslibrary.bean.JsUrlLinkBean
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper

class SendMessageFunction(private val bean: JsUrlLinkBean) : (String) -> Unit {
    override operator fun invoke(chatId: String) {
        bean.run {
            // The group bean is looked up per chat id, and null is passed when no
            // GroupChatInfoData matches.
            EaseMobIMSendHelper.sendUrlLink(
                chatId,
                currentShowTitle,
                receiverShowTitle,
                operationTitle,
                resultUrl,
                testType,
                GroupChatInfoData.getByChatId(chatId)?.sendGroupBean,
                sendType = 1
            )
        }
    }
}
