/*
 * Shows a notice dialog that closes from its button or the back key but not from a tap outside,
 * with its width sized to the screen.
 */
package com.ixdelix.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.ScreenUtils

class ReplaceCoachUpperLimitDialog(context: Context) : Dialog(context, com.hyphenate.easeui.R.style.CustomDialog) {
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_replace_coach_upper_limit)
        findViewById<Button>(R.id.i_know_btn).setOnClickListener {
            dismiss()
        }
        val params = window!!.attributes
        // The width is the screen width less 120 dp; e.g. on a 1080 px screen at density 3 this
        // gives 1080 − 360 = 720 px.
        params.width = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 120f)
        window!!.attributes = params
    }

    /**
     * Each read looks the view up again, so callers fill in the message text after the dialog is
     * constructed.
     */
    val msgText: TextView
        get() = findViewById(R.id.dialog_msg_tv)

    val msg2Text: TextView
        get() = findViewById(R.id.dialog_msg_2_tv)
}
