/*
 * Shows a small dialog that can be closed by its cancel button, the back key or a tap outside, and
 * whose suggestion text gets a colored hint added at the end.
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

class ManualInputWeightDialog(context: Context) : Dialog(context, com.hyphenate.easeui.R.style.CustomDialog) {

    init {
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        this.setContentView(com.ixdelix.app.R.layout.dialog_manual_input_weight)
        this.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }

        appendSuggestHint(context)
    }

    private fun appendSuggestHint(context: Context) {
        val suggestTv = findViewById<TextView>(R.id.suggest_tv)
        val suggestText = suggestTv.text
        val builder = SpannableStringBuilder()
        // The hint goes after the layout's existing text; e.g. if that text has 8 characters, the
        // hint starts at index 8 and the span covers 8 to 20.
        builder.append("${suggestText}请使用体脂秤进行数据检测。")
        // Colors the appended hint up to, but not including, the final full stop
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, top.dratavan.stethomodule.R.color.b_color_primary)), suggestText.length, suggestText.length + 12, 1)
        findViewById<TextView>(R.id.suggest_tv).text = builder
    }

}
