/*
 * Sends a test-result link message to one chat. When invoked with a chat ID, it picks a message
 * type and a notice text from testType. It decodes the content with UrlUtils.decrypt. It then
 * passes these, with resultUrl and the chat's group info, to EaseMobIMSendHelper.sendUrlLink.
 */
package com.ixdelix.app.js

import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.chat.DiabetesTestNames
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.UrlUtils

internal class AntiAgingSendMessageLambda(
    private val testType: String?,
    private val content: String?,
    private val resultUrl: String?
) : (String) -> Unit {

    override fun invoke(chatId: String) {
        // Pair of (type sent with the link, notice text). A null testType falls back to the
        // antiAgingTest pair. Any unlisted value keeps its own name, and its display name is
        // looked up in DiabetesTestNames.testNameMap.
        val testTypeName = when (testType) {
            "antiAgingTest" -> "antiAgingTest" to "您已发送抗衰测试结果"
            "diabetesTest" -> "diabetesTest" to "您已发送糖尿病测试结果"
            // Besides choosing the text, this case marks hasDoneBasicInfo in the stored
            // invite-consult info. It saves that info back and posts setUserHasDoneBasicInfo, all
            // before the message is sent.
            DiabetesTestNames.basicInfoKey -> DiabetesTestNames.basicInfoKey to run {
                UserConfigProvider.getInstance().getInviteConsultInfo().also {
                    it.hasDoneBasicInfo = true
                    UserConfigProvider.getInstance().setInviteConsultInfo(it)
                    BEvents.setUserHasDoneBasicInfo.postEvent()
                }
                "已发送基本信息测试给糖脂代谢管理师"
            }
            null -> "antiAgingTest" to "您已发送抗衰测试结果"
            else -> testType to "已成功发送${DiabetesTestNames.testNameMap[testType]}给糖脂代谢管理师"
        }
        val messageContent = UrlUtils.decrypt(content)
        // resultUrl must be non-null here; otherwise !! throws NullPointerException and nothing is
        // sent.
        val uri = resultUrl!!
        // Null when getByChatId finds no entry for this chat; the helper receives it as is.
        val sendGroupBean: SendGroupBean? = GroupChatInfoData.getByChatId(chatId)?.sendGroupBean
        EaseMobIMSendHelper.sendUrlLink(
            chatId,
            testTypeName.second,
            messageContent,
            "查看详情",
            uri,
            testTypeName.first,
            sendGroupBean,
            sendType = 1
        )
    }
}
