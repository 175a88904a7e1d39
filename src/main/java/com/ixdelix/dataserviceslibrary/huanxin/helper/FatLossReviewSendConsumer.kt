/*
 * Turns the fetched fat-loss questionnaire URL into a health-evaluation chat message, recording
 * the "ME_reviews" event first.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import io.reactivex.functions.Consumer

/**
 *
 * @desc 减脂测试问卷
 *
 */
class FatLossReviewSendConsumer(
    private val toChatId: String,
    private val bean: SendGroupBean?
) : Consumer<String> {

    override fun accept(t: String) {
        MobclickBean.onEvent("ME_reviews")
        // Sends with healthTestType "1" and a passive send (sendType 0). In groups, other members
        // see a title prefixed with the sender's nickname.
        EaseMobIMSendHelper.sendHealthEvaluate(
            toChatId, "您已发送减脂测试给用户",
            "为了您的健康减脂，请您务必完成该份身体健康评测问卷", "", t, "1", isPush = false,
            sentGroupBean = bean, otherUserShowTitle = "${bean?.currentUserNickName()}已发送减脂测试给用户"
        )
    }

}
