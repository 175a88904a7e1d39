/*
 * Error callback of the step-four URL request; the throwable is accepted and not used.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import io.reactivex.functions.Consumer

/**
 *
 * @desc [StepFourSendConsumer]
 *
 */
object StepFourErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

}
