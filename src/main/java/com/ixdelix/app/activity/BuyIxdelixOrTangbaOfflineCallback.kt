/*
 * Dialog callback that queues a popup through PopupRepository with fixed arguments and an empty
 * vararg list, then dismisses the dialog.
 */
package com.ixdelix.app.activity

import com.ixdelix.app.model.PopupRepository
import com.dratavan.android.dialog.dialog.base.IWarningDialog

class BuyIxdelixOrTangbaOfflineCallback : (IWarningDialog) -> Unit {
    override fun invoke(dialog: IWarningDialog) {
        PopupRepository.addPopup(6, 20, 0, "", *arrayOf())

        dialog.dismiss()
    }
}
