/*
 * Callback for a view that receives a loaded log detail with its ID.
 */
package com.ixdelix.app.activity.healthReport

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthLogDetailRes

interface IHealthReportPreNextView {
    fun loadDone(logId: String, detail: HealthLogDetailRes)
}
