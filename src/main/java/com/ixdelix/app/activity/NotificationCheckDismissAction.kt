/*
 * Dialog action that only dismisses the dialog it is given.
 */
package com.ixdelix.app.activity

import com.dratavan.android.dialog.dialog.base.IWarningDialog

object NotificationCheckDismissAction : (IWarningDialog) -> Unit {
    override fun invoke(iWarningDialog: IWarningDialog) {
        iWarningDialog.dismiss()
    }
}
