/*
 * Shows a fixed notice layout with two buttons; either button closes the dialog and then hands its
 * own view id to the listener, which is skipped when null, and back-press cancel is allowed.
 */
package com.ixdelix.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.ixdelix.app.R

class NoticeDialog (
    context: Context,
    listener: ((Int) -> Unit)?
) : Dialog(context, R.style.CustomDialog) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_user_notice)
        findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            dismiss()
            listener?.invoke(findViewById<Button>(R.id.cancel_btn)!!.id)
        }
        findViewById<Button>(R.id.i_know_btn).setOnClickListener {
            dismiss()
            listener?.invoke(findViewById<Button>(R.id.i_know_btn)!!.id)
        }
    }
}
