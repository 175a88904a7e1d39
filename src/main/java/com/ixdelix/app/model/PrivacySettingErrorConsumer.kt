/*
 * Any stream error, even a null throwable, becomes a constant setting-failed message for onFail.
 */
package com.ixdelix.app.model

import io.reactivex.functions.Consumer

internal class PrivacySettingErrorConsumer(
    private val onFail: ((String) -> Unit)?
) : Consumer<Throwable?> {
    override fun accept(throwable: Throwable?) {
        onFail?.invoke("设置失败，请稍后再试")
    }

}
