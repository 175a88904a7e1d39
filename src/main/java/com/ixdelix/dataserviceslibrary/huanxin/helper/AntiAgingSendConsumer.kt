/*
 * Receives the fetched questionnaire URL and sends it to the chat as an "antiAgingTest" link.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import io.reactivex.functions.Consumer

/**
 *
 * @desc 抗衰 测试题
 *
 */
class AntiAgingSendConsumer(
    private val toChatUserImId: String,
    private val bean: SendGroupBean?
) : Consumer<String> {
    override fun accept(t: String) {
        // The bean decides group versus one-to-one chat downstream and enables the service-expiry
        // check.
        EaseMobIMSendHelper.sendLinkByType(toChatUserImId, t, "antiAgingTest", bean)
    }
}
