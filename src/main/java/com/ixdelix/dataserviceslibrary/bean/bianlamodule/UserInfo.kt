/*
 * Mutable user record whose every property has a default, so it can be built with no arguments.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class UserInfo(
        var userId: Int = 0,  //userId
        var logId: Int = 0,   //logId
        var imageUrl: String = "",
        var nickname: String = "",
        var isDelete: Boolean = false,
        var state: Int = 0)  //用户助手状态
