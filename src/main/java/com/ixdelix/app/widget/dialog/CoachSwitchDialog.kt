/*
 * Shows a two-button confirmation whose message embeds a caller-supplied name in the primary
 * colour. The init block wires the buttons, then renders the text through showConfirmMessage,
 * which can be called again later to replace it.
 */
package com.ixdelix.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixdelix.app.R

class CoachSwitchDialog (
    message: String,
    context: Context,
    listener: ((Int) -> Unit)?
) : Dialog(context, R.style.CustomDialog) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_coach_switch)
        // Each button dismisses first and then passes its own view id, so the listener tells
        // cancel_btn from i_know_btn by comparing ids.
        findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            dismiss()
            listener?.invoke(findViewById<Button>(R.id.cancel_btn)!!.id)
        }
        findViewById<Button>(R.id.i_know_btn).setOnClickListener {
            dismiss()
            listener?.invoke(findViewById<Button>(R.id.i_know_btn)!!.id)
        }
        showConfirmMessage(message)
    }

    fun showConfirmMessage(message: String) {
        var val_message = "是否确认中断当前管理师咨询，\n申请成为" + message + "的学员"
        val mSpannable = SpannableStringBuilder()
        mSpannable.append(val_message)
        // 19 is the length of the text before the highlighted name
        mSpannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    top.dratavan.stethomodule.R.color.b_color_primary
                )
            ), 19, 19+message.length, 1
        )
        findViewById<TextView>(R.id.user_message_tv)!!.text = mSpannable
    }


}
