/*
 * Handles RxJava errors by doing nothing with the received throwable.
 */
package com.ixdelix.app.app.chat.chatpage

import io.reactivex.functions.Consumer

internal object EmptyErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
