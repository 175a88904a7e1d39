/*
 * Click listener that passes its fixed URL to the provider's setCurrentChat. It does nothing when
 * no provider is returned.
 */
package com.ixdelix.app.activity.healthReport

import android.view.View
import com.ixdelix.dataserviceslibrary.provider.ProviderManager

internal class UrlClickListener(private val url: String) : View.OnClickListener {
    override fun onClick(v: View) {
        ProviderManager.getIxdelixProvider()?.setCurrentChat(url)
    }
}
