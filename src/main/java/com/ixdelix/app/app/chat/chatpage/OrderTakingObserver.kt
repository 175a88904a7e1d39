/*
 * Handles a successful order-taking lookup by showing a notice dialog. The order's userId is
 * passed to a GiveUpConsultingDialogListener so the dialog's button can start the evaluation flow.
 * Errors and subscription are ignored, so a failed lookup shows nothing.
 */
package com.ixdelix.app.app.chat.chatpage

import com.ixdelix.app.widget.dialog.NoticeDialog
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class OrderTakingObserver internal constructor(private val fragment: ChatFragment) : SingleObserver<OrderTakingListBean> {
    override fun onSuccess(orderTakingListBean: OrderTakingListBean) {
        val toUserId = orderTakingListBean.userId
        NoticeDialog(fragment.requireActivity(), GiveUpConsultingDialogListener(fragment, toUserId)).show()
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
    }
}
