/*
 * Dialog offering two choices, test now or next step. Each button runs its optional callback and
 * then dismisses. Tapping outside or pressing back cancels without calling either callback.
 */
package com.ixdelix.loginmodule.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.ixdelix.loginmodule.R

class UserTestSelectDialog constructor(context: Context,
                                       testNowCallback: (() -> Unit)?,
                                       nextStepCallback: (() -> Unit)?) : Dialog(context, R.style.CustomDialog) {

	init {
		setCancelable(true)
		setCanceledOnTouchOutside(true)

		setContentView(R.layout.login_dialog_user_test_select)

		val tvSkip = findViewById<TextView>(R.id.next_step_tv)
		val paint = tvSkip.paint
		// Assigning flags replaces the paint's existing flag set with only the underline flag.
		paint.flags = Paint.UNDERLINE_TEXT_FLAG

		findViewById<TextView>(R.id.test_now_tv).setOnClickListener {
			// A null callback just dismisses the dialog.
			testNowCallback?.invoke()
			dismiss()
		}

		findViewById<TextView>(R.id.next_step_tv).setOnClickListener {
			nextStepCallback?.invoke()
			dismiss()
		}

	}
}
