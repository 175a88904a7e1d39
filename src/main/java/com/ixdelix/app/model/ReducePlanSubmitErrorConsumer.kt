/*
 * Any error on the plan-submit stream becomes a constant retry-later message for onFail.
 */
package com.ixdelix.app.model

import io.reactivex.functions.Consumer

internal class ReducePlanSubmitErrorConsumer(
    private val onFail: ((String) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        onFail?.invoke("请求失败，请稍后再试")
    }

}
