/*
 * Completion callback of the fat-loss review request that closes the loading dialog.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import com.ixdelix.commonlibrary.App
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import io.reactivex.functions.Action

/**
 *
 * @desc  [FatLossReviewSendConsumer]
 *
 */
object FatLossReviewDismissAction : Action {
    override fun run() {
        // Uses whichever activity is on top when the request completes; with none, nothing is
        // dismissed.
        App.getInstance().topActivity?.also {
            LoadingDialogUtils.dismiss(it)
        }
    }
}
