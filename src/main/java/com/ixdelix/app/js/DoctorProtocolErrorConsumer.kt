/*
 * Rx error consumer that shows each throwable's message as a toast; a null message is shown as the
 * text "null".
 */
package com.ixdelix.app.js

import com.ixdelix.commonlibrary.extension.showToast

import io.reactivex.functions.Consumer

object DoctorProtocolErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        showToast(t.message.toString())
    }
}
