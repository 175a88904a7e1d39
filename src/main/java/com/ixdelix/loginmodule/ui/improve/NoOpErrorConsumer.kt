/*
 * An Rx error consumer that ignores every throwable, shared through one INSTANCE because it holds
 * no state.
 */
package com.ixdelix.loginmodule.ui.improve

import io.reactivex.functions.Consumer

class NoOpErrorConsumer<T> private constructor() : Consumer<Throwable> {
    companion object {
        val INSTANCE = NoOpErrorConsumer<Any>()
    }

    override fun accept(t: Throwable?) {
    }
}
