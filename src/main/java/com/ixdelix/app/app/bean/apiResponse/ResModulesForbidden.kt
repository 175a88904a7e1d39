/*
 * Two response flags; per their comments, forbidden also counts as limited.
 */
package com.ixdelix.app.app.bean.apiResponse

import java.io.Serializable

data class ResModulesForbidden(
        val weightIsForbidden: Boolean, //禁止
        val weightIsLimited: Boolean //权限受限 -- 禁止也是受限
) : Serializable
