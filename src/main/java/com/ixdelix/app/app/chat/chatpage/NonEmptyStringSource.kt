/*
 * Emits the given string and then completes. An empty string is reported as an error instead of a
 * value.
 */
package com.ixdelix.app.app.chat.chatpage

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class NonEmptyStringSource(private val str: String) : ObservableOnSubscribe<String> {
    override fun subscribe(it: ObservableEmitter<String>) {
        if (str.isEmpty()) {
            it.onError(Throwable(""))
        } else {
            it.onNext(str)
        }
        it.onComplete()
    }
}
