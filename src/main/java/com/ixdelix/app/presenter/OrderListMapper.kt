/*
 * Turns the taking endpoint's envelope into a list envelope by copying it with data replaced by
 * data.orderTakingList. loadOrders applies it to responses for non-coach users.
 */
package com.ixdelix.app.presenter

import com.ixdelix.dataserviceslibrary.bean.user.contacts.OrderTakingBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean

import io.reactivex.functions.Function

internal object OrderListMapper : Function<BaseEntity<OrderTakingBean>, BaseEntity<List<OrderTakingListBean>>> {
    override fun apply(it: BaseEntity<OrderTakingBean>): BaseEntity<List<OrderTakingListBean>> {
        return it.copy(it.data.orderTakingList)
    }
}
