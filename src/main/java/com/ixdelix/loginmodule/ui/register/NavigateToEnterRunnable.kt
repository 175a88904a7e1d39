/*
 * After a successful sign-up, clears the login data provider's session when a provider exists,
 * then asks the application to finish the other activities except NewEnterActivity.
 */
package com.ixdelix.loginmodule.ui.register

import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.loginmodule.ui.enter.NewEnterActivity

internal object NavigateToEnterRunnable : Runnable {

    override fun run() {
        ProviderManager.getLoginDataProvider()?.clearSession()
        App.getApplicationInstance().finishOthersExceptClass(NewEnterActivity::class.java)
    }
}
