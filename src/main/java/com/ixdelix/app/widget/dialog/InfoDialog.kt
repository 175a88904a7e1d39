/*
 * Fills a fixed layout with a caller-supplied title, message, button label and icon, and closes on
 * the button, the back key or an outside tap.
 */
package com.ixdelix.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class InfoDialog(context: Context, title: String, msg: String, btnMsg: String,iconRes:Int) : Dialog(context, com.hyphenate.easeui.R.style.CustomDialog) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(com.ixdelix.app.R.layout.info_layout)
        // The same button view is looked up again below to set its label, so its click handler and
        // its text both belong to btn_cancel.
        findViewById<Button>(com.ixdelix.app.R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(com.ixdelix.app.R.id.top_title_tv).text = title
        findViewById<TextView>(com.ixdelix.app.R.id.suggest_tv).let {
            it.text = msg
            // The message is centred by code, whatever gravity the layout gives it.
            it.gravity = Gravity.CENTER
        }
        findViewById<Button>(com.ixdelix.app.R.id.btn_cancel).text = btnMsg
        // iconRes must be a drawable resource id, because it is passed straight to
        // setImageResource.
        findViewById<ImageView>(com.ixdelix.app.R.id.top_icon_iv).setImageResource(iconRes)
    }
}
