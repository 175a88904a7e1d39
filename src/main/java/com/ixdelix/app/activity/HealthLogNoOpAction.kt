/*
 * Does nothing when run; serves as the completion callback in delData's healthLogBean branch.
 */
package com.ixdelix.app.activity

import io.reactivex.functions.Action

internal object HealthLogNoOpAction : Action {
    override fun run() {
    }
}
