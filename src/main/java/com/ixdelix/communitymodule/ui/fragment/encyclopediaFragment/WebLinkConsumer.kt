/*
 * RxJava consumer that opens each received string as a page through WebUrls.openPage; one shared
 * instance serves callers.
 */
package com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment

import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import io.reactivex.functions.Consumer

class WebLinkConsumer<T> : Consumer<String> {
    override fun accept(t: String?) {

        WebUrls.openPage(t)
    }

    companion object {
        val instance: WebLinkConsumer<Any> = WebLinkConsumer()
    }
}
