/*
 * Error callback of the step-two URL request; the throwable is accepted and not used.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import io.reactivex.functions.Consumer

/**
 *
 * @desc [StepTwoSendConsumer]
 *
 */
object StepTwoErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

}
