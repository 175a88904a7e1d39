/*
 * RxJava error consumer that swallows each Throwable without acting on it.
 */
package com.ixdelix.app.activity.fragment

import io.reactivex.functions.Consumer

internal object ThrowableNoOpConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
