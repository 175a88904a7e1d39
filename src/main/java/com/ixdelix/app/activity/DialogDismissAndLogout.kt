/*
 * Action bound to one dialog at construction; invoking it dismisses that dialog first, then logs
 * out the application.
 */
package com.ixdelix.app.activity

import com.ixdelix.app.os.IxdelixApplication
import com.dratavan.android.dialog.dialog.base.IWarningDialog

class DialogDismissAndLogout(private val dialog: IWarningDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        IxdelixApplication.logout()
    }
}
