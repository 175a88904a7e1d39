/*
 * Passes the inviteDoctor link to goToFullScreenWeb with the current user id.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

/**
 * Implements () -> Unit, so it is invoked without a MineItem.
 */
internal object InviteEarnDoctorAction : () -> Unit {

    /**
     *邀请赚》进入医生端邀请码页面
     */
    override fun invoke() {
        H5Urls.inviteDoctor.goToFullScreenWeb( ""  to UserConfigProvider.getInstance().getUserId())
    }
}
