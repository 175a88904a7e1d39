/*
 * Does nothing when run; serves as the completion callback in delData's userHealthRecords branch.
 */
package com.ixdelix.app.activity

import io.reactivex.functions.Action

internal object UserHealthRecordsNoOpAction : Action {
    override fun run() {
    }
}
