/*
 * Activity shown as a logout notice. On creation it logs out through IxdelixApplication and waits
 * for the confirm button. If a login screen is already open, it closes at once instead.
 */
package com.ixdelix.app.activity

import android.os.Bundle
import android.widget.Button
import com.ixdelix.app.R
import com.ixdelix.app.os.IxdelixApplication
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.loginmodule.ui.login.NewLoginActivity

class LogoutDialogActivity : BaseActivity() {
    /**
     * Back closes this screen and every other activity, then asks the login provider, if one
     * exists, to refresh its token.
     */
    override fun onBackPressed() {
        finish()
        App.getApplicationInstance().finishAllActivities()
        ProviderManager.getLoginDataProvider()?.refreshToken()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The early return means no layout is shown and no logout runs while a login screen is
        // open.
        if (App.getApplicationInstance().hasActivity(NewLoginActivity::class.java)) {
            finish()
            return
        }
        setContentView(R.layout.activity_logout_dialog)
        // Touches outside the window do not finish this activity.
        this.setFinishOnTouchOutside(false)


        // Both callbacks are empty, so this screen ignores whether the logout succeeded or failed.
        IxdelixApplication.logout(object : IxdelixApplication.LogoutListener {
            override fun logoutSuccess() {
            }

            override fun logoutFail(code: Int) {
            }
        })

        findViewById<Button>(R.id.confirm).setOnClickListener(ConfirmLogoutListener)
    }
}
