/*
 * Opens the privacy policy URL titled 隐私政策 through the app provider; does nothing when no provider
 * is registered.
 */
package com.ixdelix.app.activity

import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls

object PrivacySpanAction : () -> Unit {
    override fun invoke() {
        ProviderManager.getIxdelixProvider()?.showConversation(WebUrls.privacyUrl(), false, true, "隐私政策")
    }
}
