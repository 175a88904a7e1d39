/*
 * Builds a ContactBasicUser from an order-taking entry, keyed by its imId. Unlike the other
 * adapters, it passes the entry's status as consultStatus and its sex as gender. The default
 * avatar therefore follows the entry: "f" gives the female resource and any unrecognised value the
 * placeholder.
 */
package com.ixdelix.dataserviceslibrary.huanxin.domain

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean

class OrderTakingBasicUserAdapter(private val orderTakingListBean: OrderTakingListBean) {
    fun toBasicUser(): ContactBasicUser {
        return ContactBasicUser(orderTakingListBean.imId).apply {
            nickname = orderTakingListBean.nickName
            avatar = orderTakingListBean.imageUrl
            ixdelixId = orderTakingListBean.userId
            realName = ""
            remark = orderTakingListBean.remark
            groupNickName = ""
            //是否是分销商
            isDealer = orderTakingListBean.is_dealer
            isVQualified = orderTakingListBean.is_vqualified
            consultStatus = orderTakingListBean.status
            gender = orderTakingListBean.sex
            defaultAvatar = getDefaultAvatarRes(gender)
        }
    }
}
