/*
 * Click listener that opens the privacy policy URL through the provider's showConversation;
 * nothing happens when no provider is registered.
 */
package com.ixdelix.loginmodule.ui.enter

import android.view.View

import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls

object PrivacyPolicyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ProviderManager.getIxdelixProvider()?.showConversation(
            WebUrls.privacyUrl(), false,
            true, "隐私政策"
        )
    }
}
