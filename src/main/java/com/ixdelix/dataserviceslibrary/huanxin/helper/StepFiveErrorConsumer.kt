/*
 * Error callback of the step-five URL request; the throwable is accepted and not used.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import io.reactivex.functions.Consumer

/**
 *
 * @desc [StepFiveSendConsumer ]
 *
 */
object StepFiveErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

}
