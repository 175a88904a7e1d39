/*
 * Dialog action that records in local data that the agreement and privacy policy were accepted,
 * then dismisses the dialog.
 */
package com.ixdelix.app.activity

import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.dratavan.android.dialog.dialog.base.IWarningDialog

object AgreementPrivacyAcceptAction : (IWarningDialog) -> Unit {
    override fun invoke(it: IWarningDialog) {
        AppLocalData.isAgreementPrivacyPolicy = true
        it.dismiss()
    }
}
