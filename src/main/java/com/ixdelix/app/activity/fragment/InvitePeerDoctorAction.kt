/*
 * Passes the recommend-doctor link to goToFullScreenWeb with no parameters.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

/**
 * Takes no MineItem, so callers invoke it with no arguments.
 */
internal object InvitePeerDoctorAction : () -> Unit {

    /**
     * ##我的模块
     * （7）推荐同行医生并了解升级下单方式
     * ##推荐同行医生并了解升级下单方式
     * 点击此选项直接进入h5页面
     */
    override fun invoke() {
        H5Urls.blhtml_link_recommend_doctor.goToFullScreenWeb()
    }
}
