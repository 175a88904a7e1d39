/*
 * Immutable result holding a message, a success flag and an Int type; all fields have defaults, so
 * ResPrompt() gives success false and type 0.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.userinfo

data class ResPrompt(
    val msg: String = "",
    val success: Boolean = false,
    val type: Int = 0
) {

    companion object {
        /**
         * Builds a fixed sample prompt from constant text, with success false and type 0.
         */
        fun mockCanChange(): ResPrompt {
            return ResPrompt(
                msg = "你更换的该手机号码，是云创管理师身份，登录后账号将切换为管理师用户，是否确定更换",
                success = false,
                type = 0
            )
        }
    }
}
