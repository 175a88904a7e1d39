/*
 * Turns any failure of the phone-edit request into a fixed message passed to onError.
 */
package com.ixdelix.app.model

import io.reactivex.functions.Consumer

internal class EditDealerPhoneErrorCallback(
    private val onError: ((String) -> Unit)?,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onError?.invoke("修改失败，请稍后再试")
    }
}
