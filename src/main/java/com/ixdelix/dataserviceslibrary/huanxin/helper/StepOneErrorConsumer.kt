/*
 * Error callback of the step-one URL request; the throwable is accepted and not used.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import io.reactivex.functions.Consumer

/**
 *
 * @desc 发送第一步测试状态
 *
 */
object StepOneErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

}
