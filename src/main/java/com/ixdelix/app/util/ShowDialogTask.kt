/*
 * Shows the record-ketone dialog on the current activity and throws NullPointerException when no
 * activity is current.
 */
package com.ixdelix.app.util

import com.ixdelix.app.app.helper.BDialogHelper
import com.ixdelix.commonlibrary.App

internal object ShowDialogTask : Runnable {
    override fun run() {
        (App.getInstance().currentActivity
            ?: throw NullPointerException()).also { ctx ->
            BDialogHelper.showRecordKetoneDialog(ctx)
        }
    }
}
