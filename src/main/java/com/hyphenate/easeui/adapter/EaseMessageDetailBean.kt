/*
 * Pairs a message with a contact's basic info; userInfo is nullable though the constructor
 * requires one.
 */
package com.hyphenate.easeui.adapter

import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser
import com.hyphenate.chat.EMMessage

class EaseMessageDetailBean(userInfo: ContactBasicUser, message: EMMessage) {
    var userInfo: ContactBasicUser? = userInfo
    var message: EMMessage = message
}
