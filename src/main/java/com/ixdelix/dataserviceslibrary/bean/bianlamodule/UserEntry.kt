/*
 * Pairs a user's data with a flag telling whether that user is currently consulting.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import com.ixdelix.dataserviceslibrary.domain.UserBean

data class UserEntry(
        /**
         * 用户信息
         */
        var userBean: UserBean,
        /**
         * 是否正在咨询
         */
        var isConsult: Boolean)
