/*
 * Starts a consultation for the JS2Android host. Minor users only get the under-age dialog.
 * Everyone else first sees a waiting dialog. When ConsultRequest's consultStat is 1, the remaining
 * consult counts are fetched on the IO scheduler and checked on the main thread before
 * consultLegacy is called with source "40". Every path hides the waiting dialog, either directly
 * or through the callback given to consultLegacy.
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

class ConsultBuyRunnable(private val host: JS2Android) : Runnable {
    override fun run() {
        // Minor users never reach the waiting dialog or the network call. The under-age dialog is
        // created lazily on the host and then reused, so this field is shared with the other
        // handlers that set mUnderAgeMessageDialog.
        if (UserConfigProvider.getInstanceOrCreate().isMinorUser) {
            if (host.mUnderAgeMessageDialog == null) {
                host.mUnderAgeMessageDialog = CancelDialog(host.mActivity)
            }
            // Checking isShowing stops repeated calls from showing an already visible dialog
            // again.
            if (!host.mUnderAgeMessageDialog!!.isShowing) {
                host.mUnderAgeMessageDialog!!.show()
            }
            return
        }

        host.showWaitingDialog("咨询中请稍后...")
        // Any consultStat other than 1 skips the count check and goes straight to consultLegacy.
        if (ConsultRequest.getInstance().consultStat == 1) {
            // If the count request fails, the error callback still calls consultLegacy, so a
            // failed check does not block the consultation. The completion callback also hides the
            // waiting dialog.
            IxdelixApi.NetApi.Factory.getApi()
                .getConsultCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseEntityResult: BaseEntity<CoachConsultCountBean> ->
                    if (baseEntityResult.code == 1) {
                        val bean = baseEntityResult.data
                        // The total limit is checked before the daily one. With numOfLeftAll 0 and
                        // numOfLeftToday 3, the total-limit dialog is shown.
                        if (bean.numOfLeftAll <= 0) {
                            host.hideWaitingDialog()
                            // 展示咨询总次数已达上限对话框
                            host.showReplaceCoachUpperLimitAllDialog()
                        } else {
                            if (bean.numOfLeftToday <= 0) {
                                host.hideWaitingDialog()
                                // 展示今日咨询次数已达上限对话框
                                host.showReplaceCoachUpperLimitTodayDialog()

                            } else {
                                // 咨询管理师
                                ConsultRequest.getInstance()
                                    .consultLegacy("40") { host.hideWaitingDialog() }
                            }
                        }
                    } else {
                        // A code other than 1 shows the server's alertMsg and ends without
                        // consulting.
                        ToastUtils.show(baseEntityResult.alertMsg)
                        host.hideWaitingDialog()
                    }
                }, { throwable: Throwable ->
                    // 咨询管理师
                    ConsultRequest.getInstance()
                        .consultLegacy("40") { host.hideWaitingDialog() }
                }) { host.hideWaitingDialog() }
        } else {
            // 咨询管理师
            ConsultRequest.getInstance()
                .consultLegacy("40") { host.hideWaitingDialog() }
        }
    }
}
