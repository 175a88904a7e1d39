/*
 * Handles the coach consult-count response before starting a consult for targetId. A code-1
 * response is checked against the remaining total and daily counts, and the consult goes ahead
 * only when both are above zero. Every other path hides the home page loading directly, after
 * showing a limit dialog or toasting the response's alertMsg.
 */
package com.ixdelix.app.activity

import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CoachConsultCountBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal class ReduceFatConsultConsumer(private val page: HomePage, private val targetId: String) : Consumer<BaseEntity<CoachConsultCountBean>> {
    override fun accept(coachConsultCountBeanBaseEntity: BaseEntity<CoachConsultCountBean>) {
        if (coachConsultCountBeanBaseEntity.code == 1) {
            val coachConsultCountBean = coachConsultCountBeanBaseEntity.data
            // The total is checked first, so numOfLeftAll 0 with numOfLeftToday 3 shows the
            // all-time limit dialog, not the daily one.
            if (coachConsultCountBean.numOfLeftAll <= 0) {
                page.hideLoading()
                page.showReplaceCoachUpperLimitAllDialog()
            } else if (coachConsultCountBean.numOfLeftToday <= 0) {
                page.hideLoading()
                page.showReplaceCoachUpperLimitTodayDialog()
            } else {
                // Loading is not hidden here; the consult callback hides it.
                ConsultRequest.getInstance().consult(targetId) { page.hideLoading() }
            }
        } else {
            ToastUtils.show(coachConsultCountBeanBaseEntity.alertMsg)
            page.hideLoading()
        }
    }
}
