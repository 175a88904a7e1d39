/*
 * Consumer that drops every Throwable it receives, doing nothing with it.
 */
package com.ixdelix.app.activity.evaluate

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
