/*
 * Error callback of the fat-loss review URL request; the throwable is accepted and not used.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import io.reactivex.functions.Consumer

/**
 *
 * @desc [FatLossReviewSendConsumer]
 *
 */
object FatLossReviewErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

}
