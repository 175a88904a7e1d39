package com.ixdelix.dataserviceslibrary.bean.loginmodule

/**
 *
 * 完善信息 需要保存的信息
 */
data class ImproveUserBean (
        var isMale: Boolean?,
        var birthday: String?,
        var height: Int?,
        var weight: Float?,
        var planWeight: Float?,
        var coachPhone: String?,
        var nickName: String?)
