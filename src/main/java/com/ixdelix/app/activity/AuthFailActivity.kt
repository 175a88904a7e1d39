/*
 * Screen shown when authentication fails, which tapping outside cannot dismiss. It registers a
 * LogoutCallback with the application and sends confirm clicks to ConfirmLogoutListener. Pressing
 * back closes every activity and then asks the login data provider, if there is one, to refresh
 * the token.
 */
package com.ixdelix.app.activity

import android.os.Bundle
import com.ixdelix.app.R
import com.ixdelix.app.os.IxdelixApplication
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import kotlinx.android.synthetic.main.activity_auth_fail.*

class AuthFailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_fail)
        setFinishOnTouchOutside(false)
        IxdelixApplication.setLogoutListener(LogoutCallback())
        confirm.setOnClickListener(ConfirmLogoutListener)
    }

    override fun onBackPressed() {
        finish()
        App.getApplicationInstance().finishAllActivities()
        ProviderManager.getLoginDataProvider()?.also {
            it.refreshToken()
        }

    }

}
