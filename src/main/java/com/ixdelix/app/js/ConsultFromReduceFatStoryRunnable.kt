/*
 * Starts a consultation tagged with a caller-supplied source string. Minor users see only the
 * under-age dialog. Everyone else gets a waiting dialog. When consultStat is 1, that is followed
 * by a consult-count check that can show a total-limit or daily-limit dialog instead of calling
 * consultLegacy.
 */
package com.ixdelix.app.js

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.widget.dialog.CancelDialog
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CoachConsultCountBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * sources is passed unchanged to every consultLegacy call made here.
 */
class ConsultFromReduceFatStoryRunnable(
    private val host: JS2Android,
    private val sources: String
) : Runnable {
    override fun run() {
        if (UserConfigProvider.getInstanceOrCreate().isMinorUser) {
            if (host.mUnderAgeMessageDialog == null) {
                host.mUnderAgeMessageDialog = CancelDialog(host.mActivity)
            }
            // Returning while the shared dialog is already visible stops a second show call.
            if (host.mUnderAgeMessageDialog != null && host.mUnderAgeMessageDialog!!.isShowing) {
                return
            }
            host.mUnderAgeMessageDialog!!.show()
            return
        }

        host.showWaitingDialog("咨询中请稍后...")
        // Other consultStat values consult directly, with no count check.
        if (ConsultRequest.getInstance().consultStat == 1) {
            // A failed count request falls back to consultLegacy, and the completion callback
            // hides the waiting dialog.
            IxdelixApi.NetApi.Factory.getApi()
                .getConsultCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseEntityResult: BaseEntity<CoachConsultCountBean> ->
                    if (baseEntityResult.code == 1) {
                        val bean = baseEntityResult.data
                        // Order matters: numOfLeftAll 0 with numOfLeftToday 2 shows the
                        // total-limit dialog, and numOfLeftAll 5 with numOfLeftToday 0 shows the
                        // daily one.
                        if (bean.numOfLeftAll <= 0) {
                            host.hideWaitingDialog()
                            host.showReplaceCoachUpperLimitAllDialog()
                        } else if (bean.numOfLeftToday <= 0) {
                            host.hideWaitingDialog()
                            host.showReplaceCoachUpperLimitTodayDialog()
                        } else {
                            ConsultRequest.getInstance()
                                .consultLegacy(sources) { host.hideWaitingDialog() }
                        }
                    } else {
                        // A non-1 code shows alertMsg and hides the waiting dialog without
                        // consulting.
                        ToastUtils.show(baseEntityResult.alertMsg)
                        host.hideWaitingDialog()
                    }
                }, { throwable: Throwable ->
                    ConsultRequest.getInstance()
                        .consultLegacy(sources) { host.hideWaitingDialog() }
                }, { host.hideWaitingDialog() })
        } else {
            // 咨询管理师
            ConsultRequest.getInstance()
                .consultLegacy(sources) { host.hideWaitingDialog() }
        }
    }
}
