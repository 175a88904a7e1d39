/*
 * Carries one url string and inherits whatever BaseBean defines.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import com.ixdelix.dataserviceslibrary.domain.BaseBean

data class UserAvatarBean(

        val url: String

) : BaseBean()
