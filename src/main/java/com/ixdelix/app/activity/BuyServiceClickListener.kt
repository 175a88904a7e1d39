package com.ixdelix.app.activity

import android.view.View
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls

/** "购买服务" on the service page: opens the mart's service page. */
internal class BuyServiceClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        WebUrls.openPage(WebUrls.martServiceUrl())
    }

    companion object {
        val instance: BuyServiceClickListener by lazy { BuyServiceClickListener() }
    }
}
