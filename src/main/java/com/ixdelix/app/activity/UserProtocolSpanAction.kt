/*
 * Opens the user agreement URL titled 用户协议 through the app provider; does nothing when no provider
 * is registered.
 */
package com.ixdelix.app.activity

import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls

object UserProtocolSpanAction : () -> Unit {
    override fun invoke() {
        ProviderManager.getIxdelixProvider()?.showConversation(WebUrls.userProtocolUrl(), false, true, "用户协议")
    }
}
