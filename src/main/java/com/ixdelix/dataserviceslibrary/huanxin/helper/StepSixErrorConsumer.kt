/*
 * Error callback of the step-six URL request; the throwable is accepted and not used.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import io.reactivex.functions.Consumer

/**
 *
 * @desc  [StepSixSendConsumer]
 *
 */
object StepSixErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
    }

}
