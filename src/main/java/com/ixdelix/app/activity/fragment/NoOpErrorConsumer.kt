/*
 * Consumer that silently discards any Throwable passed to it.
 */
package com.ixdelix.app.activity.fragment

import io.reactivex.functions.Consumer

internal object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = Unit
}
