/*
 * Runnable that finds the order-taking row for one userId, saves it as a contact and broadcasts
 * refreshes of the consult and order lists. The row itself stays in the database. When no row
 * matches, nothing is saved or sent.
 */
package com.ixdelix.app.util

import android.content.Intent
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.huanxin.domain.convertToContactsInfoData
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager

internal class RefreshConsultListTask(private val userId: String) : Runnable {
    override fun run() {
        // unique() yields null when no row matches, so the save and both broadcasts are skipped
        // together.
        DataServiceManager.getInstance().session.orderTakingListBeanDao.queryBuilder().run {
            where(OrderTakingListBeanDao.Properties.UserId.eq(userId))
        }.unique()?.run {
            val contactsInfoData = this.convertToContactsInfoData()
            DataServiceManager.getInstance().saveContact(contactsInfoData)
            BroadcastManager
                .sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
            BroadcastManager
                .sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_ORDER_LIST")

        }
    }
}
