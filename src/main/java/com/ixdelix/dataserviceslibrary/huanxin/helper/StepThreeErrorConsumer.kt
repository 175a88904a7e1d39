/*
 * Error callback of the step-three URL request; the throwable is accepted and not used.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import io.reactivex.functions.Consumer

/**
 *
 * @desc [StepThreeSendConsumer]
 *
 */
object StepThreeErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

}
