/*
 * Turns contacts, group members, consult orders and the user's own data into ContactBasicUser
 * objects, each through its own adapter class. The overloads are static for Java callers, and the
 * argument's compile-time type picks the adapter.
 */
package com.ixdelix.dataserviceslibrary.huanxin.domain

import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.domain.UserBean

/**
 * Makes a [ContactBasicUser] from each kind of contact data through its adapter.
 */
object ContactUserConvertUtils {

    @JvmStatic
    fun asBasicUser(contact: ContactsInfoData): ContactBasicUser = ContactInfoUserAdapter(contact).toBasicUser()

    @JvmStatic
    fun asBasicUser(groupContact: GroupContactsInfoData): ContactBasicUser =
        GroupContactBasicUserAdapter(groupContact).toBasicUser()

    @JvmStatic
    fun asBasicUser(order: OrderTakingListBean): ContactBasicUser = OrderTakingBasicUserAdapter(order).toBasicUser()

    @JvmStatic
    fun asBasicUser(user: UserBean): ContactBasicUser = UserInfoBasicUserAdapter(user).toBasicUser()
}
