/*
 * Reports any failure of the reduce-plan request to onError with one fixed message.
 */
package com.ixdelix.app.model

import io.reactivex.functions.Consumer

internal class ReducePlanErrorCallback(
    private val onError: ((String) -> Unit)?,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onError?.invoke("请求失败，请稍后再试")
    }
}
