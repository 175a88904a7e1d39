/*
 * Shared click handler that asks the login data provider, when one exists, to refresh the token.
 */
package com.ixdelix.app.activity

import android.view.View
import com.ixdelix.dataserviceslibrary.provider.ProviderManager

internal object ConfirmLogoutListener : View.OnClickListener {
    override fun onClick(v: View?) {

        ProviderManager.getLoginDataProvider()?.also {
            it.refreshToken()
        }

    }

}
