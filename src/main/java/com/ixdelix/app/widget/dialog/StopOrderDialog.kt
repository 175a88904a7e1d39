/*
 * Asks whether to stop an order; each button dismisses the dialog and then runs the callback
 * stored through its setter, and callbacks set after construction still apply because they are
 * read at click time.
 */
package com.ixdelix.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.ixdelix.app.R

/**
 * 终止订单提示dialog
 */
class StopOrderDialog(
    context: Context
) : Dialog(context, R.style.CustomDialog) {

    private var cancelListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null

    init {
        setCancelable(true)
        // Touching outside or pressing back closes the dialog without running cancelListener,
        // which only the button triggers.
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_stop_order)
        findViewById<Button>(R.id.btn_cancel_so).setOnClickListener {
            dismiss()
            cancelListener?.invoke()
        }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            dismiss()
            confirmListener?.invoke()
        }
    }


    fun setCancelListener(listener: (() -> Unit)?) {
        cancelListener = listener
    }

    fun setConfirmButtonListener(listener: (() -> Unit)?) {
        confirmListener = listener
    }


}
