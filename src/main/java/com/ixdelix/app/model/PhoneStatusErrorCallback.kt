/*
 * Reports any failure of the phone-status request to onError with one fixed message.
 */
package com.ixdelix.app.model

import io.reactivex.functions.Consumer

internal class PhoneStatusErrorCallback(
    private val onError: ((String) -> Unit)?,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onError?.invoke("加载失败，请稍后再试")
    }
}
