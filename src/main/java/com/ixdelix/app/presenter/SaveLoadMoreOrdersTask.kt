/*
 * Does the same write as SaveFirstPageOrdersTask: it casts entity.data to order rows and inserts
 * or replaces them in one transaction. loadMoreOrders queues it after each successful page.
 */
package com.ixdelix.app.presenter

import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager

internal class SaveLoadMoreOrdersTask(private val entity: BaseEntity<*>) : Runnable {
    override fun run() {
        DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplaceInTx(entity.data as Iterable<OrderTakingListBean>)
    }
}
