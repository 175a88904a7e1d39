/*
 * Handles the launch-consult response. It hides the waiting dialog, then either shows the server's
 * alert message or, on success, sets the consult to status 20 and saves it. On success it also
 * shows a confirmation toast and opens a one-to-one chat using the consult's imId.
 */
package com.ixdelix.app.js

import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ConsultToDealerBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.hyphenate.chat.EMMessage
import io.reactivex.functions.Consumer

internal class ImmediatelyConsultAccept(private val step: ImmediatelyConsultStep) :
    Consumer<BaseEntity<ConsultToDealerBean>> {

    override fun accept(baseEntity: BaseEntity<ConsultToDealerBean>) {
        // Done first, so the dialog closes on both the failure and the success path.
        step.js2Android.hideWaitingDialog()
        // Any code other than 1 is treated as failure, and only alertMsg is shown.
        if (baseEntity.code != 1) {
            ToastUtils.showToast(baseEntity.alertMsg)
        } else {
            // Status 20 is the same value ImmediatelyConsultOrderMapper requires before it keeps
            // an order's imId.
            baseEntity.data.consultObj.status = 20
            RepositoryFactory.contactsRepository.updateConsult(baseEntity.data.consultObj)
                .observeSafely().abortExceptionSubscribe()
            ToastUtils.showToast("咨询成功，请耐心等待管理师的应答")
            ProviderManager.getIxdelixProvider()?.goChatActivity(
                EMMessage.ChatType.Chat,
                baseEntity.data.consultObj.imId
            )
        }
    }
}
