/*
 * Gives the friend's contact name. If the name is null or empty it gives the phone number, and for
 * a null friend or a null number it gives empty text.
 */
package com.ixdelix.app.app.slimcase

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean

/**
 * 减脂好友详情的文字：好友在通讯录里的名字，没有时用手机号
 */
object SlimTextFormatter {
    @JvmStatic
    fun contactInfoText(friend: SlimFriendsBean?): String =
            friend?.contactName?.takeIf { it.isNotEmpty() } ?: friend?.phoneNumber.orEmpty()
}
