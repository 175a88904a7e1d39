/*
 * Shows a one-button dialog that back press or an outside tap can also close, and only the button
 * runs the optional callback.
 */
package com.ixdelix.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button

class CancelDialog(context:Context,listener:(()->Unit)?=null) : Dialog(context, com.hyphenate.easeui.R.style.CustomDialog) {
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(com.ixdelix.app.R.layout.cancel_dialog)
        (findViewById(com.ixdelix.app.R.id.cancel_btn) as Button).apply {
            setOnClickListener {
                // Dismissing first means the callback runs after the dialog has begun closing, so
                // it can open another dialog or finish the screen.
                dismiss()
                listener?.invoke()
            }
        }
    }
}
