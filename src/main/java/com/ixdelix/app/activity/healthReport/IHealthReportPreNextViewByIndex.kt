/*
 * Callback that reports a page position with the log IDs around it.
 */
package com.ixdelix.app.activity.healthReport

interface IHealthReportPreNextViewByIndex {
    fun callBackPreAndNextLogId(currentPosition: Int, preLogId: String?, nextLogId: String?)
}
