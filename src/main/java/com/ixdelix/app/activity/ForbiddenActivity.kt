/*
 * Shows a blocking screen where confirming or pressing back finishes every activity, logs out
 * through the login provider and closes this screen. A logout listener with empty callbacks is
 * registered, so the logout result is ignored here.
 */
package com.ixdelix.app.activity

import android.os.Bundle

import com.ixdelix.app.R
import com.ixdelix.app.os.IxdelixApplication
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.dataserviceslibrary.provider.ProviderManager

import kotlinx.android.synthetic.main.activity_forbidden.*

class ForbiddenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forbidden)
        IxdelixApplication.setLogoutListener(object : IxdelixApplication.LogoutListener {
            override fun logoutSuccess() {}
            override fun logoutFail(code: Int) {}
        })
        confirm1.setOnClickListener {
            App.getApplicationInstance().finishAllActivities()
            ProviderManager.getLoginDataProvider()?.logout()
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        App.getApplicationInstance().finishAllActivities()
        ProviderManager.getLoginDataProvider()?.logout()
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Suppresses the transition animation when this screen leaves.
        overridePendingTransition(0, 0)
    }
}
