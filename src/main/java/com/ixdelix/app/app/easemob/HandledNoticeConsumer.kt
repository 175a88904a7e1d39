/*
 * Reacts to the physical-examination alert reply: code 1 calls saveReceivedNotify with the
 * message's to and from accounts, code 6 shows an already-notified toast, and other codes do
 * nothing.
 */
package com.ixdelix.app.app.easemob

import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.hyphenate.chat.EMMessage
import io.reactivex.functions.Consumer

internal class HandledNoticeConsumer(val message: EMMessage) : Consumer<BaseEntity<Any>> {
    override fun accept(t: BaseEntity<Any>) {
        when (t.code) {
            1 -> EaseMobIMSendHelper.saveReceivedNotify(message.to, message.from, "已成功通知学员")
            6 -> "已经通知过该学员".showToast()
        }
    }

}
