/*
 * Loads a customer's info by user ID and, when found, opens NewCustomerGuideFragment in a wrapper
 * activity. It passes a TangbaUserInfo built from that info, with CustomerUserTag 2, then writes a
 * log line. Being a suspend function, it must be called from a coroutine. A null result skips both
 * navigation and logging.
 */
package com.ixdelix.app.js

import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo
import com.ixdelix.dataserviceslibrary.repositories.coach.CoachRepository
import com.dratavan.android.lib.extension.NumberUtils
import com.dratavan.android.lib.extension.UrlUtils
import unnamed.RoleLabels
import unnamed.reportLogI

internal suspend fun gotoDiabeteUserManager(studentUserId: Int) {
    CoachRepository.getCustomerInfo(studentUserId)
        ?.run {
            BRouters.navigationWrapActivity(
                BRouters.NewCustomerGuideFragment,
                mapOf(
                    "UserInfo" to TangbaUserInfo(
                        if (gender != "m") 1 else 0,
                        UrlUtils.decrypt(imageUrl),
                        UrlUtils.decrypt(nickname),
                        NumberUtils.safe(id),
                        NumberUtils.safe(age)
                    ),

                    "CustomerUserTag" to 2
                )
            )
            "跳转到执行页面".reportLogI(RoleLabels.CUSTOMER)
        }
}
