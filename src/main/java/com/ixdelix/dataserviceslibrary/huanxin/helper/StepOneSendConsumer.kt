/*
 * Receives the step-one URL and sends it as a chat link keyed by inspectionReportKey.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.chat.DiabetesTestNames
import io.reactivex.functions.Consumer

/**
 *
 * @desc 发送第一步测试状态
 *
 */
class StepOneSendConsumer(
    private val toChatUserImId: String,
    private val bean: SendGroupBean?
) : Consumer<String> {

    override fun accept(url: String) {
        // That key selects the fixed report-upload phrase for the title in sendLinkByType.
        EaseMobIMSendHelper.sendLinkByType(toChatUserImId, url, DiabetesTestNames.inspectionReportKey, bean)
    }

}
