/*
 * Sends a health-evaluation result to the given chat through
 * EaseMobIMSendHelper.sendHealthEvaluate. The notice and body texts are fixed, and the chat's
 * group info is attached.
 */
package com.ixdelix.app.js

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper

internal class HealthEvaluateSendMessageLambda(
    private val resultUrl: String?,
    private val healthTestType: String?,
    private val testType: String?
) : (String) -> Unit {

    override fun invoke(chatId: String) {
        // resultUrl, healthTestType and testType must be non-null, and testType must parse as an
        // Int; otherwise this throws before anything is sent.
        EaseMobIMSendHelper.sendHealthEvaluate(
            chatId,
            "您已发送减脂测试结果",
            "我已经评测完啦，请管理师评估我的健康状况，为我制定减脂方案。",
            "查看详情",
            resultUrl!!,
            healthTestType!!,
            testType!!.toInt(),
            true,
            GroupChatInfoData.getByChatId(chatId)?.sendGroupBean
        )
    }
}
