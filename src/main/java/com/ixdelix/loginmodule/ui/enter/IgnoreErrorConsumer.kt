/*
 * Error callback that drops every Throwable it receives without acting on it.
 */
package com.ixdelix.loginmodule.ui.enter

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // no op
    }

}
