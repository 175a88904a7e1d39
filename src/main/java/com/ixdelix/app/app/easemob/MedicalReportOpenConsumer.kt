/*
 * Opens a student's medical exam report from the user detail reply. The loading dialog is hidden
 * first, whatever the reply says. On success, a physicalReportId of 0 produces a report-deleted
 * toast. Otherwise the exam screen opens in user view when the id belongs to the current user and
 * in coach view for anyone else. An unsuccessful reply only hides the dialog.
 */
package com.ixdelix.app.app.easemob

import android.app.Activity
import com.ixdelix.app.activity.MedicalExamDetailActivity
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerGuideBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.dialog.utils.hideLoadingDialog
import io.reactivex.functions.Consumer

internal class MedicalReportOpenConsumer(val activity: Activity, val userId: String) : Consumer<CustomerGuideBean> {
    override fun accept(t: CustomerGuideBean) {
        activity.hideLoadingDialog()
        if (t.success) {
            if (t.guidance.physicalReport.physicalReportId != 0)
                // userId.toInt() below throws NumberFormatException if the id is not numeric.
                if (userId == UserConfigProvider.get().userId) {
                    MedicalExamDetailActivity.intentTo(
                        activity, userId.toInt(),
                        t.guidance.physicalReport.physicalReportId,
                        MedicalExamDetailActivity.MedicalExamModel.MODEL_USER_VIEW
                    )
                } else {
                    MedicalExamDetailActivity.intentTo(
                        activity, userId
                            .toInt(),
                        t.guidance.physicalReport.physicalReportId,
                        MedicalExamDetailActivity.MedicalExamModel.MODEL_COACH_VIEW
                    )
                }
            else {
                ToastUtils.show("体检报告已被删除")
            }
        }

    }

}
