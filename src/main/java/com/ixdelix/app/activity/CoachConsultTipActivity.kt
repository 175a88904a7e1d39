/*
 * Shows a dialog-styled prompt that closes on an outside tap or on the close icon. The consult
 * button starts a consultation request, and the prompt closes once that request's callback runs.
 */
package com.ixdelix.app.activity

import android.os.Bundle
import com.ixdelix.app.R
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.util.TextColorUtils
import kotlinx.android.synthetic.main.dialog_coach_consult_tip.*

class CoachConsultTipActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(true)
        setContentView(R.layout.dialog_coach_consult_tip)
        // Colors the last three characters of the message green.
        TextColorUtils.setPartTextColor(dialog_msg_tv, "#1dce5a", dialog_msg_tv.text.toString().length-3,
                dialog_msg_tv.text.toString().length)

        close_iv.setOnClickListener { finish() }

        consult_now_btn.setOnClickListener {
           startConsult()
        }
    }
    private fun startConsult() {
        showLoading()
        // The loading indicator stays visible until this callback hides it and finishes the
        // activity.
        ConsultRequest.getInstance().consultLegacy("10"){
            hideLoading()
            finish()
        }
    }
}
