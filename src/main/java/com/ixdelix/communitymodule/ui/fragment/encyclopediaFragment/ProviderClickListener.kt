/*
 * Click listener that turns its topic id into a topic source URL and passes it to setCurrentChat,
 * when a provider exists.
 */
package com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment

import android.view.View
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls

class ProviderClickListener constructor(private val topicId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.topicSourceUrl(topicId.toString()))
    }
}
