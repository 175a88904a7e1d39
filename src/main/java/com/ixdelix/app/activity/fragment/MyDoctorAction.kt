/*
 * Opens the doctor H5 page full screen and passes isBeauty as 1 for a beauty user, otherwise 0.
 * The clicked item is ignored.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls


internal object MyDoctorAction : Function1<MineItem, Unit> {
    override fun invoke(it: MineItem) {
        H5Urls.myDoctor.goToFullScreenWeb("isBeauty" to (if (UserConfigProvider.getInstance().getUserInfo().isBeautyUser()) 1 else 0))
    }
}
