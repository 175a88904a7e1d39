/*
 * Closes whatever warning dialog it is given; the ketone stop dialog uses it as its only action.
 */
package com.ixdelix.app.util

import com.dratavan.android.dialog.dialog.base.IWarningDialog

internal object DismissKetoneStopReduceWeightDialog : Function1<IWarningDialog, Unit> {
    override fun invoke(it: IWarningDialog) {
        it.dismiss()
    }
}
