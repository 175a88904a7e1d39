/*
 * Click handler for the call-coach button. When a relation exists it opens a one-to-one chat with
 * the inviter's imId; otherwise it shows a toast saying the coach has not yet approved.
 */
package com.ixdelix.app.activity

import android.view.View
import com.ixdelix.dataserviceslibrary.domain.InviterInfo
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.dratavan.android.lib.extension.toast
import com.hyphenate.chat.EMMessage

internal class CallCoachClickListener(private val info: InviterInfo) : View.OnClickListener {
    override fun onClick(v: View) {
        if (info.hasRelation) {
            // If there is no provider, the click does nothing.
            ProviderManager.getIxdelixProvider()
                ?.goChatActivity(EMMessage.ChatType.Chat, info.imId)
        } else {
            "请等待邀请您的管理师审核通过".toast()
        }
    }
}
