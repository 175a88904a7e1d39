/*
 * Receives the step-five URL and sends it as a chat link keyed by chdRiskTestKey.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.chat.DiabetesTestNames
import io.reactivex.functions.Consumer

/**
 *
 * @desc 第五步 心血管评分
 *
 */
class StepFiveSendConsumer(
    private val toChatUserImId: String,
    private val bean: SendGroupBean?
) : Consumer<String> {
    override fun accept(t: String) {
        // This key takes the default template branch of sendLinkByType.
        EaseMobIMSendHelper.sendLinkByType(toChatUserImId, t, DiabetesTestNames.chdRiskTestKey, bean)
    }

}
