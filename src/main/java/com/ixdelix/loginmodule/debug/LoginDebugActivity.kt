/*
 * Shows the login debug layout.
 */
package com.ixdelix.loginmodule.debug

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixdelix.loginmodule.R

class LoginDebugActivity : AppCompatActivity() {
	@SuppressLint("CheckResult")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.login_debug_activity_main)

		val intent = intent
		val action = intent.action

		// Closes itself at once only when launched as the launcher entry (MAIN action with the
		// LAUNCHER category). Any other launch keeps it open.
		if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
			finish()
		}
	}

}
