package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper

/** Sends the evaluation reminder to the chat with the given IM id. */
internal object CustomerGuideReminderAction : (String) -> Unit {
    override fun invoke(imId: String) {
        val bean = GroupChatInfoData.getByChatId(imId)
        EaseMobIMSendHelper.sendFatLossTest(imId, bean?.sendGroupBean)
    }
}
