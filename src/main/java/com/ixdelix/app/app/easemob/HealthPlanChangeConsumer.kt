/*
 * Second step of the health plan change flow: when checkStageNotice returns code 1, the
 * changeHealthPlanUrl from the original skipBody is opened. Any other code shows the server's
 * alertMsg as a toast.
 */
package com.ixdelix.app.app.easemob

import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.dratavan.android.lib.extension.safeString
import io.reactivex.functions.Consumer
import org.json.JSONObject

internal class HealthPlanChangeConsumer(val skipBody: JSONObject) : Consumer<BaseEntity<Any>> {
    override fun accept(t: BaseEntity<Any>) {
        if (t.code == 1) {
            val changeHealthPlanUrl = skipBody.safeString("changeHealthPlanUrl")
            EaseMobIMClickHelper.startWebActivity(changeHealthPlanUrl)
        } else {
            t.alertMsg.showToast()
        }
    }
}
