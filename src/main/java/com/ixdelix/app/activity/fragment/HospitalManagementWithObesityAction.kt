/*
 * Click handler that passes the recommend-fat link to goToFullScreenWeb; the clicked item itself
 * is not read.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

internal object HospitalManagementWithObesityAction : (MineItem) -> Unit {

    /**
     * ##代谢管理模块
     * （6）推荐减脂医院的管理
     */
    override fun invoke(it: MineItem) {
        // The isBeauty flag is evaluated on every click from the current user info: 1 or 0.
        H5Urls.blhtml_link_recommend_fat.goToFullScreenWeb("isBeauty" to if (UserConfigProvider.getInstance().getUserInfo().isBeautyUser()) 1 else 0)
    }
}
