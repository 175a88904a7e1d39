/*
 * Holds a dealer's name, phone number and user id; name and phone may be null.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class YunChuangDealerBean(
        var dealerUserName: String? = null,
        var dealerPhoneNumber: String? = null,
        var dealerUserId: Int = 0
)
