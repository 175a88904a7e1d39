/*
 * Handles a click on one hot topic: it shows the activity's loading indicator and then asks the
 * web repository for the URL of the topic's id. On success it opens MockHelpTimeRecordWebActivity,
 * and on failure it hides loading and clears the cache. The subscription joins the activity's
 * urlDisposables.
 */
package com.ixdelix.app.app.suggest

import android.view.View
import com.ixdelix.app.web.MockHelpTimeRecordWebActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.hotClass
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely

internal class HotItemClickListener(val hotItem: hotClass, val activity: HelpSuggestActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showLoading()

        observeSafely(RepositoryFactory.getWebRepository().getUrlByType(hotItem.id)).subscribe({ finalUrl ->
            activity.hideLoading()
            MockHelpTimeRecordWebActivity.start(activity, finalUrl, hotItem.id.toString())
        }) {
            activity.hideLoading()
            RepositoryFactory.getWebRepository().clearCache()
        }.also { activity.urlDisposables.add(it) }
    }
}
