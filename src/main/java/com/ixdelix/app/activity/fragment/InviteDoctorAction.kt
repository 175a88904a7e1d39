/*
 * Click handler that passes the inviteDoctorByCoach link to goToFullScreenWeb together with the
 * current user id.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

internal object InviteDoctorAction : (MineItem) -> Unit {

    /**
     * ##我的模块
     * （8）推荐医生的管理
     * ##推荐医生的管理
     * 运营商用户点击此选项直接进入h5页面
     */
    override fun invoke(it: MineItem) {
        // The user id is read from UserConfigProvider at click time rather than stored in this
        // object.
        H5Urls.inviteDoctorByCoach.goToFullScreenWeb(""  to UserConfigProvider.getInstance().getUserId())
    }
}
