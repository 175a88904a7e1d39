/*
 * Whenever current-user IM info arrives, null or not, it starts IM login through the provider, if
 * one is registered.
 */
package com.ixdelix.loginmodule.ui.enter

import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager

import io.reactivex.functions.Consumer

object ImInfoConsumer : Consumer<IMInfoBean?> {
    override fun accept(t: IMInfoBean?) {
        ProviderManager.getIxdelixProvider()
            ?.loginIM()
    }

}
