/*
 * Any error while loading tags becomes a constant retry-later message for onFail.
 */
package com.ixdelix.app.model

import io.reactivex.functions.Consumer

internal class UserTagsErrorConsumer(
    private val onFail: (String) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onFail("获取失败，请稍后再试")
    }

}
