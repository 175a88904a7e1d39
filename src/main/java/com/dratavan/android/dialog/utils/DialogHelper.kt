/*
 * Keeps a warning dialog class chosen by the app, and passes loading requests on to
 * LoadingDialogUtils with no delay and no cancel listener.
 */
package com.dratavan.android.dialog.utils

import android.app.Activity
import com.dratavan.android.dialog.dialog.TipDialog
import com.dratavan.android.dialog.dialog.base.IWarningDialog

object DialogHelper {
    /** The app's warning dialog implementation. */
    private var warningDialogClass: Class<out IWarningDialog>? = null

    fun setWarningDialogClass(dialogClass: Class<out IWarningDialog>) {
        warningDialogClass = dialogClass
    }

    /**
     * Returns null when the activity is null or finishing.
     */
    fun showLoading(activity: Activity?, message: String?, cancelable: Boolean = true): TipDialog? =
        LoadingDialogUtils.showLoading(activity, message, cancelable)
}
