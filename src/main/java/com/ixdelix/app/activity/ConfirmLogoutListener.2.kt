package com.ixdelix.app.activity

import android.view.View
import com.ixdelix.dataserviceslibrary.provider.ProviderManager

object ConfirmLogoutListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ProviderManager.getLoginDataProvider()?.refreshToken()
    }
}
