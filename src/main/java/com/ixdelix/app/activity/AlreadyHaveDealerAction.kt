/*
 * Dialog button callback: records a popup entry in PopupRepository with fixed arguments, then
 * dismisses the dialog passed in.
 */
package com.ixdelix.app.activity

import com.ixdelix.app.model.PopupRepository
import com.dratavan.android.dialog.dialog.base.IWarningDialog

internal object AlreadyHaveDealerAction : Function1<IWarningDialog, Unit> {
    override fun invoke(btn1: IWarningDialog) {
        PopupRepository.addPopup(7, 20, 0, "")
        btn1.dismiss()
    }
}
