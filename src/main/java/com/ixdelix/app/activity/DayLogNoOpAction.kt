/*
 * Does nothing when run; serves as the completion callback in delData's dayLogsBean branch.
 */
package com.ixdelix.app.activity

import io.reactivex.functions.Action

internal object DayLogNoOpAction : Action {
    override fun run() {
    }
}
