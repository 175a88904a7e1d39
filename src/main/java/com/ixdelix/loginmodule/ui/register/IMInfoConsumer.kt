/*
 * Whatever IM info value arrives, including null, is ignored; receiving it only triggers an IM
 * login.
 */
package com.ixdelix.loginmodule.ui.register

import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import io.reactivex.functions.Consumer

internal object IMInfoConsumer : Consumer<IMInfoBean?> {
    override fun accept(imInfoBean: IMInfoBean?) {
        // If getIxdelixProvider returns null, the safe call skips the login.
        ProviderManager.getIxdelixProvider()?.loginIM()
    }
}
