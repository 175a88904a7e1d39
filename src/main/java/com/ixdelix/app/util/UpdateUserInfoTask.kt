/*
 * Writes upperDealerRole and purchaseFromMall into the cached user info, then posts a homepage
 * refresh event.
 */
package com.ixdelix.app.util

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import org.greenrobot.eventbus.EventBus

internal class UpdateUserInfoTask(private val upperDealerRole: Int, private val purchaseFromMall: Int) :
    Runnable {
    override fun run() {
        AppJsonCache.userInfo.also {
            it?.upperDealerRole = upperDealerRole
        }.also {
            it?.purchaseFromMall = purchaseFromMall
        }.also {
            // Assigning the object back stores the change in the cache; with no cached user
            // nothing is stored, but the event is still posted.
            if (it != null) {
                AppJsonCache.userInfo = it
            }
        }
        EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_USER_REFRESH_HOMEPAGE_SERVICE))
    }
}
