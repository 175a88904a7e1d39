/*
 * Completion callback that does nothing, for subscriptions that need an Action.
 */
package com.ixdelix.loginmodule.ui.enter

import io.reactivex.functions.Action

object EmptyAction : Action {
    override fun run() {
        // no op
    }

}
