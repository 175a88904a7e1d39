/*
 * Receives the step-four URL and sends it as a chat link keyed by saccharifyTestKey.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.chat.DiabetesTestNames
import io.reactivex.functions.Consumer

/**
 *
 * @desc 第四步 自抽血化验报告 糖化测试
 *
 */
class StepFourSendConsumer(
    private val toChatUserImId: String,
    private val bean: SendGroupBean?
) : Consumer<String> {

    /**
     * This key takes the default template branch, so the title holds the mapped test name.
     */
    override fun accept(t: String) {
        // 第四步化验结果
        EaseMobIMSendHelper.sendLinkByType(toChatUserImId, t, DiabetesTestNames.saccharifyTestKey, bean)
    }

}
