/*
 * Shows a two-button dialog: one button only closes it, and the other closes it and then runs the
 * optional callback.
 */
package com.ixdelix.app.widget.dialog

import android.content.Context
import android.widget.Button

class ConfirmKnowDialog(context:Context,listener:(()->Unit)?) : android.app.Dialog(context,
    com.hyphenate.easeui.R.style.CustomDialog) {

    init {
        setCancelable(true)
        // An outside tap does not close it, but the back key still does, and neither of these runs
        // the callback.
        setCanceledOnTouchOutside(false)
        setContentView(com.ixdelix.app.R.layout.confirm_know_layout)
        (findViewById(com.ixdelix.app.R.id.cancel_btn) as Button).apply {
            setOnClickListener {
                dismiss()
            }
        }

        (findViewById(com.ixdelix.app.R.id.i_know_btn) as Button).apply {
            setOnClickListener {
                dismiss()
                listener?.invoke()
            }
        }
    }
}
