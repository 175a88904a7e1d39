/*
 * Builds a two-button prompt that shows a coach name in green inside a fixed message, and reports
 * the tapped button's view id to an optional listener after the dialog closes itself.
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

class CoachBindDialog (
    coach_name: String,
    context: Context,
    listener: ((Int) -> Unit)?
) : Dialog(context, R.style.CustomDialog) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_coach_bind)
        findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            dismiss()
            listener?.invoke(findViewById<Button>(R.id.cancel_btn)!!.id)
        }
        findViewById<Button>(R.id.i_know_btn).setOnClickListener {
            dismiss()
            listener?.invoke(findViewById<Button>(R.id.i_know_btn)!!.id)
        }

        val builder = SpannableStringBuilder()
        // Names over 8 characters are cut to their first 8, so a 10-character name shows only its
        // first 8 characters before the fixed text.
        var coach = coach_name
        if(coach.length > 8){
            coach = coach.substring(0, 8)
        }
        val value = "您已成为" + coach + "管理师的\n学员多日,管理师是否已开始为您\n提供减脂服务？"
        builder.append(value)
        // The green span is placed at the first match of the shortened name in the built message,
        // searched from index 0.
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.common_green
                )
            ), builder.indexOf(coach,0,false), builder.indexOf(coach,0,false)+coach.length, coach.length
        )
        findViewById<TextView>(R.id.user_message_tv)!!.text = builder
    }


}
