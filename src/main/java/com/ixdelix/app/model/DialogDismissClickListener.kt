/*
 * Click handler that only dismisses the given dialog and runs no callback.
 */
package com.ixdelix.app.model

import android.app.Dialog
import android.view.View

internal class DialogDismissClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
