/*
 * Completion callback that does nothing, for subscriptions whose completion needs no handling.
 */
package com.ixdelix.app.activity

import io.reactivex.functions.Action

internal object NoOpAction : Action {
    override fun run() {
        // ignore
    }
}
