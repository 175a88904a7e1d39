/*
 * Opens the service order list H5 page full screen with user flags.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls


internal class ServiceOrderAction(private val parent: ServiceOrderClick, private val managerType: Int) : Function0<Unit> {
    override fun invoke() {
        // isBeauty and isDoctor are sent as 1 or 0. A managerType of -1 sends close=1 in its
        // place, while 2 sends managerType=2.
        H5Urls.serviceOrderList.goToFullScreenWeb("isBeauty" to (if (UserConfigProvider.getInstance().getUserInfo().isBeautyUser()) 1 else 0),
            "isDoctor" to (if (parent.fragment.isDoctor) 1 else 0),
            if (managerType != -1) "managerType" to managerType else "close" to "1"
        )
    }
}
