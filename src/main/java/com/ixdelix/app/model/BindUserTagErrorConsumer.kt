/*
 * Turns any stream error into a constant retry-later message for onFail and ignores the throwable
 * itself.
 */
package com.ixdelix.app.model

import io.reactivex.functions.Consumer

internal class BindUserTagErrorConsumer(
    private val onFail: (String) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onFail("请求失败，请稍后再试")
    }

}
