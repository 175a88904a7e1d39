/*
 * Receives the step-two URL and sends it as a chat link keyed by treatmentKey.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.chat.DiabetesTestNames
import io.reactivex.functions.Consumer

/**
 *
 * @desc 第二步治疗 状态
 *
 */
class StepTwoSendConsumer(
    private val toChatUserImId: String,
    private val bean: SendGroupBean?
) : Consumer<String> {

    /**
     * treatmentKey takes the template branch, so the title carries the mapped test name.
     */
    override fun accept(t: String) {
        // 第二步治疗情况
        EaseMobIMSendHelper.sendLinkByType(toChatUserImId, t, DiabetesTestNames.treatmentKey, bean)
    }

}
