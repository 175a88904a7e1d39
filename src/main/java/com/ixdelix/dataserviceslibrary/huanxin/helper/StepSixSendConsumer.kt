/*
 * Receives the step-six URL and sends it as a chat link keyed by healthStatusKey.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.chat.DiabetesTestNames
import io.reactivex.functions.Consumer

/**
 * 是否有自觉症状
 */
class StepSixSendConsumer(
    private val toChatUserImId: String,
    private val bean: SendGroupBean?
) : Consumer<String> {

    override fun accept(isDeail: String) {
        // isDeail carries the emitted URL, which becomes the link's linkUrl.
        EaseMobIMSendHelper.sendLinkByType(toChatUserImId, isDeail, DiabetesTestNames.healthStatusKey, bean)
    }
}
