/*
 * Shows the sugar-finish layout in a full-width, content-height dialog that closes on an outside
 * tap or on its close icon.
 */
package com.ixdelix.tangba.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.ImageView
import com.ixdelix.tangba.R

class SugarFinishDialog(ctx: Context) : Dialog(ctx, R.style.TbAlertDialog) {

    init {
        setupWindow()
    }

    fun setupWindow() {
        setContentView(R.layout.dialog_sugar_finish)
        setCanceledOnTouchOutside(true)
        // Zero decor padding, together with MATCH_PARENT width, lets the content reach both screen
        // edges.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp

        bindCloseButton()
    }

    private fun bindCloseButton() {
        // findViewById works here because setContentView ran first.
        findViewById<ImageView>(R.id.sugar_finish_iv_close).setOnClickListener {
            dismiss()
        }
    }

}
