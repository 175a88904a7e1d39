/*
 * Does nothing when run; serves as the completion callback in delData's healthLogsBean branch.
 */
package com.ixdelix.app.activity

import io.reactivex.functions.Action

internal object HealthLogsNoOpAction : Action {
    override fun run() {
    }
}
