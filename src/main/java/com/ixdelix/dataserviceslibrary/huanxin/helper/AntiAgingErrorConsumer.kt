/*
 * Error callback of the anti-aging questionnaire request; the throwable is accepted and not used.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import io.reactivex.functions.Consumer

/**
 *
 * @desc 抗衰 测试题
 *
 */
object AntiAgingErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

}
