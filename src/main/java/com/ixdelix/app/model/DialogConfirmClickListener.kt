/*
 * Confirm-button handler that runs the optional callback first and then dismisses the dialog, so
 * the dialog closes even when no callback is given.
 */
package com.ixdelix.app.model

import android.app.Dialog
import android.view.View

internal class DialogConfirmClickListener(
    private val onConfirm: (() -> Unit)?,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (onConfirm != null) {
            onConfirm?.invoke()
        }
        dialog.dismiss()
    }

}
