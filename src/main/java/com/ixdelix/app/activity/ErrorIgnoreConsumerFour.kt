/*
 * Rx error callback that discards every Throwable it receives and does nothing.
 */
package com.ixdelix.app.activity

import io.reactivex.functions.Consumer

internal object ErrorIgnoreConsumerFour : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) = Unit
}
