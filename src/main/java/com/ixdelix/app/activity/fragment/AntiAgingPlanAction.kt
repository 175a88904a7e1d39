/*
 * Handles a mine-screen item click by passing the antifadingPlan link to goToFullScreenWeb; the
 * clicked item is never read.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

internal object AntiAgingPlanAction : (MineItem) -> Unit {

    override fun invoke(it: MineItem) {
        // isBeauty is 1 for a beauty user, otherwise 0, read from the current user info on each
        // click.
        H5Urls.antifadingPlan.goToFullScreenWeb(
            "isBeauty" to if (UserConfigProvider.getInstance().getUserInfo().isBeautyUser()) 1 else 0
        )
    }
}
