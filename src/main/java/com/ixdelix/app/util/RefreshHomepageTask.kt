package com.ixdelix.app.util

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import org.greenrobot.eventbus.EventBus

/** The server changed the user's coach role or mall origin: the cached user takes them and the home page reloads its service. */
internal class RefreshHomepageTask(
    private val upperDealerRole: Int,
    private val purchaseFromMall: Int
) : Runnable {
    override fun run() {
        AppJsonCache.userInfo?.let {
            it.setUpperDealerRole(upperDealerRole)
            it.purchaseFromMall = purchaseFromMall
            AppJsonCache.userInfo = it
        }
        EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_USER_REFRESH_HOMEPAGE_SERVICE))
    }
}
