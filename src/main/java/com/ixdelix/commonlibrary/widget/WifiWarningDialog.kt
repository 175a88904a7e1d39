/*
 * Dialog that reports the user's choice through callback: the cancel button passes false and the
 * i_know button passes true, each after dismissing the dialog.
 */
package com.ixdelix.commonlibrary.widget

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.ixdelix.commonlibrary.R

class WifiWarningDialog(context: Context, callback: ((Boolean) -> Unit)?) : Dialog(context, R.style.CustomDialog) {

    init {
        setCancelable(true)
        // Back can still close the dialog, but no cancel listener is set here, so that path never
        // calls callback. Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.common_dialog_is_no_wifi_waring)
        findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            dismiss()
            callback?.invoke(false)
        }
        findViewById<Button>(R.id.i_know_btn).setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }

    }


}
