package com.ixdelix.app.activity

import android.view.View
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls

internal class BuyServiceClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        WebUrls.dealerUrl(WebUrls.aboutUrl())
    }

    companion object {
        val instance: BuyServiceClickListener by lazy { BuyServiceClickListener() }
    }
}
