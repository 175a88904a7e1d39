/*
 * Opens the web page for a knowledge item's topic when its row is clicked.
 */
package com.ixdelix.app.app.homepage.modules

import android.view.View
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.KnowledgeBean
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls

internal class TopicClickListener constructor(private val bean: KnowledgeBean) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Converts the topic id to a string before asking WebUrls for its source page.
        val page = WebUrls.topicSourceUrl(bean.topicId.toString())
        WebUrls.openPage(page)
    }
}
