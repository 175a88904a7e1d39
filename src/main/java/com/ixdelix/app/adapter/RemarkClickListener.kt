/*
 * Opens the routed message-submit screen for one customer, passing a type code and that customer's
 * id in a bundle.
 */
package com.ixdelix.app.adapter

import android.os.Bundle
import android.view.View
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerSearchReshultBean

/**
 * The adapter builds a new listener on each bind, so it always carries the bean that row shows.
 */
class RemarkClickListener(private val bean: CustomerSearchReshultBean.ManagedUsersBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putInt("type", 200)
        bundle.putInt("userId", bean.userId)
        BRouters.CommonActivitySubmitMessageActivity.navigation(null, -1, null, bundle)
    }

}
